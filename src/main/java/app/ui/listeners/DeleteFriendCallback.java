/*
 * Handles a finished friend deletion. On success it shows the deleted friend's name in a snackbar
 * and removes that entry from the parent's list; failure does nothing.
 */
package app.ui.listeners;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.EditFriendsActivity;

import callbacks.ActionCallback;
import app.util.SnackbarHelper;

public final class DeleteFriendCallback implements ActionCallback {

    public final FriendItemListener.ItemActions parent;
    /**
     * Fixed when the callback is created, so it must still point at the same friend when the
     * deletion completes.
     */
    public final int position;

    public DeleteFriendCallback(FriendItemListener.ItemActions parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        // The name is read before removal, since removeFriendAt shifts later entries into this
        // index.
        SnackbarHelper.showMessage(parent.outer.activity.rootLayout, parent.outer.activity, parent.friends.get(position).getFullName() + " " + parent.outer.activity.getString(R.string.deleted), 4);
        EditFriendsActivity.removeFriendAt(parent.outer.activity, parent.friends, position);
    }

    @Override
    public final void onFailure() {
    }

}
