/*
 * Success handler for rejecting the friend request at one list position. It shows a snackbar with
 * the person's name followed by the "rejected" text, then removes that entry through
 * FriendRequestsActivity.removeRequest. A failure changes nothing.
 */
package app.ui.listeners;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.FriendRequestsActivity;

import app.util.SnackbarHelper;
import callbacks.ActionCallback;

public final class RejectRequestCallback implements ActionCallback {

    public final FriendRequestsAdapter.RowOwner owner;
    public final int position;

    public RejectRequestCallback(FriendRequestsAdapter.RowOwner owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        // The name is read before the removal, because afterwards position would point at another
        // entry or past the end of the list.
        SnackbarHelper.showSnackbar(owner.adapter.activity.rootLayout, owner.adapter.activity,
                owner.requests.get(position).getFullName() + " " + owner.adapter.activity.getString(R.string.rejected),
                4);
        FriendRequestsActivity.removeRequest(owner.adapter.activity, owner.requests, position);
    }

    @Override
    public final void onFailure() { }
}
