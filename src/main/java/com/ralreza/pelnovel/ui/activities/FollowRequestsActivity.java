/*
 * Runs the screen that lists the follow requests the user has sent. onCreate binds the views into
 * public fields, wires the back button, shows the loading overlay and queues an authenticated GET
 * to /getSentFollowRequests. SentFriendRequestsListener receives the Gson mapper, an empty list
 * and a FollowRequestsLoadCallback built with this activity. Failures go through
 * VolleyErrorMessenger, tagged getSentFriendRequests, to SentFriendRequestsErrorHandler with the
 * same callback, so that callback handles both outcomes.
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

import clicks.ClickObservables;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui.VolleyErrorMessenger;

import java.util.ArrayList;

import app.ui.listeners.FollowRequestsBackListener;
import app.ui.listeners.FollowRequestsLoadCallback;
import app.ui.listeners.LocationTrackingActivity;

import app.pelnovel.network.AuthenticatedGetRequest;
import app.pelnovel.network.SentFriendRequestsErrorHandler;
import app.pelnovel.network.SentFriendRequestsListener;

import followrequests.FollowRequestsAdapter;

public class FollowRequestsActivity extends LocationTrackingActivity {

    /**
     * Public so FollowRequestsLoadCallback, which holds this activity, can reach the layouts,
     * overlay and adapter.
     */
    public FrameLayout emptyFollowRequestsLayout, followRequestsLayout;
    public TextView loadingBackground, toolbarTitle;
    public ImageButton backButton;
    public AVLoadingIndicatorView loadingProgress;
    public RecyclerView followRequestsRecycler;
    public RelativeLayout rootLayout;
    public FollowRequestsAdapter followRequestsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_follow_requests);

        Toolbar toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);
        followRequestsRecycler = findViewById(R.id.followRequestsRecylerView);
        emptyFollowRequestsLayout = findViewById(R.id.emptyFollowRequestsLayout);
        followRequestsLayout = findViewById(R.id.followRequestsLayout);
        loadingProgress = findViewById(R.id.loadingProgressBar);
        loadingBackground = findViewById(R.id.loadingBg);
        rootLayout = findViewById(R.id.rootLayout);

        ClickObservables.from(backButton).subscribe(new FollowRequestsBackListener(this));
        toolbarTitle.setText(getString(R.string.follow_requests));

        FollowRequestsLoadCallback mCallback = new FollowRequestsLoadCallback(this);

        // The overlay is raised before the request is queued, so it covers the whole fetch. The
        // request runs asynchronously, and onCreate returns at once.
        showLoading(loadingBackground, loadingProgress, rootLayout);

        // A raw list created fresh on each onCreate and shared with the response listener.
        ArrayList followRequestList = new ArrayList<>();

        String mURL = getString(R.string.pelnovel_api_url) + "/getSentFollowRequests";

        // Disabling HTML escaping only affects how the mapper writes text; reading is unchanged.
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson mapper = builder.create();
        AuthenticatedGetRequest jsonArrayGetRequest = new AuthenticatedGetRequest(
                mURL,
                new SentFriendRequestsListener(mapper,followRequestList,mCallback),
                new VolleyErrorMessenger(new SentFriendRequestsErrorHandler(mCallback),"getSentFriendRequests"), this);
        AppController.getInstance().addToRequestQueue(jsonArrayGetRequest);
    }
}
