/*
 * Success handler for removing one user from the loaded follow-request list and refreshing the
 * screen. A failure leaves both the list and the screen unchanged.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.model.UserModel;

import callbacks.ActionCallback;

public final class RemoveUserCallback implements ActionCallback {

    public final FollowRequestsLoadCallback.RowOwner owner;
    public final UserModel model;

    public RemoveUserCallback(FollowRequestsLoadCallback.RowOwner owner, UserModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onSuccess() {
        // This is List.remove(Object), so the first element equal to model is removed. The whole
        // adapter is then redrawn, not just one row.
        owner.requests.remove(model);
        owner.loadCallback.followRequestsActivity.followRequestsAdapter.notifyDataSetChanged();

        // When the last request is gone, the placeholder replaces the list, matching the layout
        // that showEmptyState produces.
        if (owner.requests.size() == 0) {
            owner.loadCallback.followRequestsActivity.emptyFollowRequestsLayout.setVisibility(View.VISIBLE);
            owner.loadCallback.followRequestsActivity.followRequestsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure() { }

}
