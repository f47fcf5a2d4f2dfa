/*
 * Carries out the choices from a friend action menu for one user, named by identifier, on the
 * friend-requests screen. Remove, block and activate each send one server call. On success each
 * reloads the whole request list through FriendRequestsActivity.loadRequests. On failure nothing
 * happens and the screen stays as it was. Cancel does nothing.
 */
package app.ui.listeners;

import com.ralreza.pelnovel.ui.activities.FriendRequestsActivity;

import app.pelnovel.network.ActivityHelper;
import callbacks.ActionCallback;
import callbacks.StatusCallback;
import menu.FriendActionMenu;

public final class FriendRequestActionHandler implements FriendActionMenu.Listener {

    public final FriendRequestsActivity friendRequestsActivity;
    public final String identifier;

    public FriendRequestActionHandler(FriendRequestsActivity friendRequestsActivity, String identifier) {
        this.friendRequestsActivity = friendRequestsActivity;
        this.identifier = identifier;
    }

    @Override
    public final void onRemove() {
        ActionCallback callback = new ActionCallback() {
            @Override
            public void onSuccess() {
                FriendRequestsActivity.loadRequests(friendRequestsActivity);
            }

            @Override
            public void onFailure() { }
        };

        // The identifier goes to the server as given. The activity serves both as the context and
        // as the target of the reload on success.
        ActivityHelper.removeFriend(friendRequestsActivity, callback, identifier);
    }

    @Override
    public final void onBlock() {
        StatusCallback statusCallback = new StatusCallback() {
            @Override
            public void onStatusChanged(ActivityHelper.FriendStatus status, int position) {
                FriendRequestsActivity.loadRequests(friendRequestsActivity);
            }

            @Override
            public void onFailure() { }
        };

        // Position 0 is passed because the success handler above ignores the position it gets back
        // and redraws the full list instead.
        ActivityHelper.updateFriendStatus(friendRequestsActivity, statusCallback,
                ActivityHelper.FriendStatus.BLOCKED, identifier, 0);
    }

    @Override
    public final void onActivate() {
        StatusCallback statusCallback = new StatusCallback() {
            @Override
            public void onStatusChanged(ActivityHelper.FriendStatus status, int position) {
                FriendRequestsActivity.loadRequests(friendRequestsActivity);
            }

            @Override
            public void onFailure() { }
        };

        // Follows the same path as onBlock, but sets the status to ACTIVE.
        ActivityHelper.updateFriendStatus(friendRequestsActivity, statusCallback,
                ActivityHelper.FriendStatus.ACTIVE, identifier, 0);
    }

    @Override
    public final void onCancel() { }

}
