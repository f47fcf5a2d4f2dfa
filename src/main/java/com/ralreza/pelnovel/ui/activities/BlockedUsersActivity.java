/*
 * Runs the screen that lists users the current user has blocked. onCreate binds the views into
 * public fields, wires the back button, shows the loading overlay and queues a token-authenticated
 * GET for friends whose status is BLOCKED. BlockedUsersListener receives the Gson mapper, an empty
 * list and the presenter. Failures go through VolleyErrorMessenger, tagged getBlockedUsers, to
 * BlockedUsersErrorHandler with the same presenter, so BlockedUsersPresenter is the one object
 * that reacts to either outcome.
 */
package com.ralreza.pelnovel.ui.activities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BlockedUsersAdapter;

import clicks.ClickObservables;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui.VolleyErrorMessenger;

import java.util.ArrayList;

import app.ui.listeners.BlockedUsersBackListener;
import app.ui.listeners.BlockedUsersPresenter;
import app.ui.listeners.LocationTrackingActivity;

import app.pelnovel.network.ActivityHelper;
import app.pelnovel.network.BlockedUsersErrorHandler;
import app.pelnovel.network.BlockedUsersListener;
import app.pelnovel.network.TokenGetRequest;

public class BlockedUsersActivity extends LocationTrackingActivity {

    /**
     * Public so BlockedUsersPresenter, which is built with this activity, can reach the layouts,
     * overlay and adapter.
     */
    public FrameLayout emptyBlockedUsersLayout, blockedUsersLayout;
    public TextView loadingBackground, toolbarTitle;
    public ImageButton backButton;
    public AVLoadingIndicatorView loadingProgress;
    public RecyclerView blockedUsersRecycler;
    public RelativeLayout rootLayout;
    public BlockedUsersAdapter blockedUsersAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blocked_users);

        Toolbar toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);
        blockedUsersRecycler = findViewById(R.id.blockedUsersRecylerView);
        emptyBlockedUsersLayout = findViewById(R.id.emptyBlockedUsersLayout);
        blockedUsersLayout = findViewById(R.id.blockedUsersLayout);
        loadingProgress = findViewById(R.id.loadingProgressBar);
        loadingBackground = findViewById(R.id.loadingBg);
        rootLayout = findViewById(R.id.rootLayout);

        ClickObservables.from(backButton).subscribe(new BlockedUsersBackListener(this));
        toolbarTitle.setText(getString(R.string.blocked));

        BlockedUsersPresenter mPresenter = new BlockedUsersPresenter(this);

        // The overlay goes up before the request is queued, so it covers the screen for the whole
        // asynchronous fetch.
        showLoading(loadingBackground,loadingProgress,rootLayout);

        // A raw list that is shared with BlockedUsersListener and created empty on each onCreate,
        // so a recreated activity starts with no leftover entries.
        ArrayList blockedUserModels = new ArrayList<>();

        // String concatenation puts the string form of FriendStatus.BLOCKED into the path, giving
        // /getFriendsByStatus/ followed by that value.
        String mGetBlocksURL = getString(R.string.pelnovel_api_url) + "/getFriendsByStatus/"+ ActivityHelper.FriendStatus.BLOCKED;

        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson mapper = builder.create();
        TokenGetRequest jsonArrayGetRequest = new TokenGetRequest(
                mGetBlocksURL,
                new BlockedUsersListener(mapper,blockedUserModels,mPresenter),
                new VolleyErrorMessenger(new BlockedUsersErrorHandler(mPresenter),"getBlockedUsers"), this);
        AppController.getInstance().addToRequestQueue(jsonArrayGetRequest);
    }
}
