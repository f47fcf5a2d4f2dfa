/*
 * Shows the requests in a list, with an empty-state layout in its place when there are none.
 * onCreate finds the views, picks the back listener and starts loadRequests. loadRequests shows a
 * loading overlay and asks ActivityHelper for the requests; on either answer it hides the overlay,
 * switches between list and empty layout through showList, and refreshes MainActivity's badges.
 * removeRequest drops one row after an action on it and falls back to the empty layout when the
 * last row goes. The helpers are static and take the activity, so outside listeners can call them
 * with it.
 */
package com.ralreza.pelnovel.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ClickObservables;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.UserModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import app.pelnovel.network.ActivityHelper;
import app.ui.listeners.BackToMainListener;
import app.ui.listeners.FriendRequestsAdapter;
import app.ui.listeners.FriendRequestsBackListener;
import app.ui.listeners.LocationTrackingActivity;
import callbacks.FollowRequestsListener;

/**
 * The friend requests sent to the current user, opened from the main screen's drawer. Every
 * change of the list refreshes the main screen's badges.
 */
public class FriendRequestsActivity extends LocationTrackingActivity {

    /**
     * Public so that the static helpers and the listeners in other classes can reach them. All are
     * set in onCreate before loadRequests runs, except the adapter.
     */
    public FrameLayout emptyFriendRequestsLayout, friendRequestsLayout;
    public TextView loadingBackground, toolbarTitle;
    public ImageButton backButton;
    public AVLoadingIndicatorView loadingProgress;
    public RecyclerView friendRequestsRecycler;
    public RelativeLayout rootLayout;
    /**
     * Null until showRequests first arrives; every load then replaces it with a new adapter.
     */
    public FriendRequestsAdapter friendRequestsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend_requests);

        rootLayout = findViewById(R.id.rootLayout);
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);
        friendRequestsRecycler = findViewById(R.id.friendRequestsRecyclerView);
        emptyFriendRequestsLayout = findViewById(R.id.emptyFriendRequestsLayout);
        friendRequestsLayout = findViewById(R.id.friendRequestsLayout);
        loadingProgress = findViewById(R.id.loadingProgressBar);
        loadingBackground = findViewById(R.id.loadingBg);

        // Opened on its own (from a notification) there is no main screen to go back to, so back
        // opens it.
        if (isTaskRoot()) {
            ClickObservables.from(backButton).subscribe(new BackToMainListener(this));
        } else {
            ClickObservables.from(backButton).subscribe(new FriendRequestsBackListener(this));
        }
        toolbarTitle.setText(getString(R.string.friend_requests));

        loadRequests(this);
    }

    /**
     * Each call sends a fresh request and rebuilds the adapter from the answer, so calling it
     * again reloads the whole list.
     */
    public static void loadRequests(final FriendRequestsActivity activity) {
        activity.showLoading(activity.loadingBackground, activity.loadingProgress, activity.rootLayout);

        ActivityHelper.loadFriendRequests(activity, new FollowRequestsListener() {
            @Override
            public void showRequests(List<UserModel> requests) {
                activity.hideLoading(activity.loadingBackground, activity.loadingProgress, activity.rootLayout);
                // An empty list is handled like showEmptyState and the empty layout shows,
                // although the adapter is still built for it.
                showList(activity, requests.size() > 0);
                activity.friendRequestsAdapter = new FriendRequestsAdapter(activity, requests);
                activity.friendRequestsRecycler.setLayoutManager(new LinearLayoutManager(activity));
                activity.friendRequestsRecycler.setAdapter(activity.friendRequestsAdapter);
                // The badge count is fetched again from the server, not taken from this list.
                MainActivity.setupBadges(activity);
            }

            @Override
            public void showEmptyState() {
                activity.hideLoading(activity.loadingBackground, activity.loadingProgress, activity.rootLayout);
                showList(activity, false);
                MainActivity.setupBadges(activity);
            }
        });
    }

    /**
     * A load must already have delivered requests, because friendRequestsAdapter is null before
     * that. position is an index (remove(int) on the raw List), so it must lie in 0..size()-1. For
     * example, removing position 0 from a one-item list leaves size 0 and shows the empty layout.
     */
    public static void removeRequest(FriendRequestsActivity activity, List requests, int position) {
        requests.remove(position);
        // Every row is rebound, so rows after the removed one take their shifted positions, for
        // example 4 becomes 3.
        activity.friendRequestsAdapter.notifyDataSetChanged();
        if (requests.size() == 0) {
            showList(activity, false);
        }
        MainActivity.setupBadges(activity);
    }

    /**
     * The two layouts are always opposite, so exactly one of them is visible after any call.
     */
    static void showList(FriendRequestsActivity activity, boolean hasRequests) {
        activity.friendRequestsLayout.setVisibility(hasRequests ? View.VISIBLE : View.GONE);
        activity.emptyFriendRequestsLayout.setVisibility(hasRequests ? View.GONE : View.VISIBLE);
    }
}
