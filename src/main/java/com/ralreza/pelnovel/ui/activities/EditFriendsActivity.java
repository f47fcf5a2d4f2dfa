/*
 * Runs the screen for managing the friend list. onCreate binds the views into public fields, wires
 * the back button and shows the loading overlay. It then calls ActivityHelper.loadFriends, which
 * reports to an EditFriendsLoadCallback built with this activity. The static removeFriendAt drops
 * one entry from a given list, refreshes friendsAdapter and switches to the empty layout when
 * nothing remains.
 */
package com.ralreza.pelnovel.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ClickObservables;

import com.ralreza.pelnovel.R;
import com.wang.avi.AVLoadingIndicatorView;

import friends.FriendsAdapter;

import java.util.List;

import app.ui.listeners.EditFriendsBackListener;
import app.ui.listeners.EditFriendsLoadCallback;
import app.ui.listeners.LocationTrackingActivity;

import app.pelnovel.network.ActivityHelper;

public class EditFriendsActivity extends LocationTrackingActivity {

    public FrameLayout emptyFriendsLayout, friendsLayout;
    public TextView loadingBackground, toolbarTitle;
    public ImageButton backButton;
    public AVLoadingIndicatorView loadingProgress;
    public RecyclerView friendsRecycler;
    public RelativeLayout rootLayout;
    public FriendsAdapter friendsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_friends);

        rootLayout = findViewById(R.id.rootLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);
        emptyFriendsLayout= findViewById(R.id.emptyFriendsLayout);
        friendsLayout=findViewById(R.id.friendsLayout);
        friendsRecycler=findViewById(R.id.friendsRecyclerView);
        loadingProgress = findViewById(R.id.loadingProgressBar);
        loadingBackground = findViewById(R.id.loadingBg);

        ClickObservables.from(backButton).subscribe(new EditFriendsBackListener(this));
        toolbarTitle.setText(getString(R.string.friend_settings));

        EditFriendsLoadCallback mCallback = new EditFriendsLoadCallback(this);

        showLoading(loadingBackground, loadingProgress, rootLayout);

        ActivityHelper.loadFriends(this,mCallback);
    }

    /**
     * For the refresh to show the removal, the list should be the one friendsAdapter displays. pos
     * must be in 0..size-1, or List.remove throws IndexOutOfBoundsException. Because pos is an
     * int, remove(int) removes by index, not by value.
     */
    public static void removeFriendAt(EditFriendsActivity mActivity, List friends, int pos){
        /* Remove friend from list. */
        friends.remove(pos);
        mActivity.friendsAdapter.notifyDataSetChanged();
        /* If list empty after removal. */
        if(friends.size() == 0){
            mActivity.emptyFriendsLayout.setVisibility(View.VISIBLE);
            mActivity.friendsLayout.setVisibility(View.GONE);
        }
    }
}
