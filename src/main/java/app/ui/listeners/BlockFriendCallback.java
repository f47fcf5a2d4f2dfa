/*
 * Reacts to a successful block by showing a snackbar with the blocked friend's name and then
 * removing that friend from the parent's list. A failed block does nothing.
 */
package app.ui.listeners;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.EditFriendsActivity;

import app.callbacks.ItemActionCallback;
import app.pelnovel.network.ActivityHelper;
import app.util.SnackbarHelper;

public final class BlockFriendCallback implements ItemActionCallback {

    public final FriendItemListener.ItemActions parent;

    public BlockFriendCallback(FriendItemListener.ItemActions parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(ActivityHelper.ActionResult item, int positionInList) {
        // The name is read before removeFriendAt runs. Swapping the two lines would fetch whoever
        // moved into positionInList, or go out of range at the end of the list.
        SnackbarHelper.showMessage(parent.outer.activity.rootLayout, parent.outer.activity, parent.friends.get(positionInList).getFullName() + " " + parent.outer.activity.getString(R.string.blocked_clicked), 4);
        EditFriendsActivity.removeFriendAt(parent.outer.activity, parent.friends, positionInList);
    }

    @Override
    public final void onFailure() {
    }

}
