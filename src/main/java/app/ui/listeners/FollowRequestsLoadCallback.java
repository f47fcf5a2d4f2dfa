/*
 * Receives the result of loading pending follow requests and builds the requests screen from it.
 * It switches between the list and the empty placeholder, hides the loading overlay, and installs
 * a new adapter on the recycler. Row actions go through the nested RowOwner, which holds the same
 * list reference that the adapter gets. RemoveUserCallback later deletes from that list and
 * refreshes the adapter stored on the activity, so the list, RowOwner and the stored adapter must
 * all refer to one object for the screen to stay in step.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.FollowRequestsActivity;

import followrequests.FollowRequestsAdapter;
import followrequests.RequestActionListener;
import callbacks.FollowRequestsListener;
import app.pelnovel.network.ActivityHelper;

import java.util.List;

public final class FollowRequestsLoadCallback implements FollowRequestsListener {

    public final FollowRequestsActivity followRequestsActivity;

    public FollowRequestsLoadCallback(FollowRequestsActivity followRequestsActivity) {
        this.followRequestsActivity = followRequestsActivity;
    }

    @Override
    public final void showRequests(List<UserModel> requests) {
        if (requests.size() > 0) {
            followRequestsActivity.emptyFollowRequestsLayout.setVisibility(View.GONE);
            followRequestsActivity.followRequestsLayout.setVisibility(View.VISIBLE);
        } else {
            followRequestsActivity.emptyFollowRequestsLayout.setVisibility(View.VISIBLE);
            followRequestsActivity.followRequestsLayout.setVisibility(View.GONE);
        }

        followRequestsActivity.hideLoading(followRequestsActivity.loadingBackground,
                followRequestsActivity.loadingProgress,
                followRequestsActivity.rootLayout);

        // RowOwner holds this callback and the same list reference that the adapter receives
        // below.
        RequestActionListener listener = new RowOwner(this, requests);

        // Kept on the activity because RemoveUserCallback calls notifyDataSetChanged on this field
        // after a removal succeeds.
        followRequestsActivity.followRequestsAdapter = new FollowRequestsAdapter(followRequestsActivity, requests, listener);
        followRequestsActivity.followRequestsRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(followRequestsActivity);
        followRequestsActivity.followRequestsRecycler.setLayoutManager(layoutManager);
        followRequestsActivity.followRequestsRecycler.setAdapter(followRequestsActivity.followRequestsAdapter);
    }

    @Override
    public final void showEmptyState() {
        followRequestsActivity.hideLoading(followRequestsActivity.loadingBackground,
                followRequestsActivity.loadingProgress,
                followRequestsActivity.rootLayout);
        followRequestsActivity.emptyFollowRequestsLayout.setVisibility(View.VISIBLE);
        followRequestsActivity.followRequestsLayout.setVisibility(View.GONE);
    }

    // Row actions for the loaded request list
    static class RowOwner implements RequestActionListener {

        /**
         * Gives access to the activity, both for the network call and, through RemoveUserCallback,
         * for its views and adapter.
         */
        final FollowRequestsLoadCallback loadCallback;
        /**
         * The loaded request list. RemoveUserCallback removes the user from it once the server
         * confirms.
         */
        final List<UserModel> requests;

        RowOwner(FollowRequestsLoadCallback loadCallback, List<UserModel> requests) {
            this.loadCallback = loadCallback;
            this.requests = requests;
        }

        @Override
        public void onRemove(UserModel model) {
            // The user's id is sent as a string. The local list changes only after the server
            // reports success through RemoveUserCallback, so a failed call leaves the row in
            // place.
            ActivityHelper.removeFriend(loadCallback.followRequestsActivity, new RemoveUserCallback(this, model),
                    String.valueOf(model.getId()));
        }

    }

}
