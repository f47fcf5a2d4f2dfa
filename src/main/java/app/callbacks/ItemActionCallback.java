/*
 * ActivityHelper.updateFriendStatus passes the new FriendStatus and the unchanged position, so the
 * same row can be updated.
 */
package app.callbacks;

import app.pelnovel.network.ActivityHelper;

/**
 * Outcome of an action on the list item at the given position.
 */
public interface ItemActionCallback {
    void onSuccess(ActivityHelper.ActionResult item, int position);

    void onFailure();
}
