/*
 * Handles a tap on a friend row: onFriendAction reads the friend at that position, shows
 * FriendActionMenu with the name, and hands it an ItemActions bound to that position. ItemActions
 * then sends remove or block through ActivityHelper with the friend's id as a decimal string. The
 * friends list is passed by reference, so positions index the same list object the listener was
 * built with.
 */
package app.ui.listeners;

import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.EditFriendsActivity;

import java.util.List;

import app.pelnovel.network.ActivityHelper;
import friends.FriendActionListener;
import menu.FriendActionMenu;

/**
 * Opens the action menu of a friend on the edit friends screen: delete goes to
 * DeleteFriendCallback, block to BlockFriendCallback.
 */
public final class FriendItemListener implements FriendActionListener {

    public final EditFriendsActivity activity;
    public final List<UserModel> friends;

    public FriendItemListener(EditFriendsActivity activity, List<UserModel> friends) {
        this.activity = activity;
        this.friends = friends;
    }

    @Override
    public final void onFriendAction(int position) {
        // false here; FriendRequestsAdapter passes true to the same menu for incoming requests.
        FriendActionMenu.show(activity, friends.get(position).getFullName(), false,
                new ItemActions(this, friends, position));
    }

    /**
     * The menu choices for the friend at position.
     */
    public static final class ItemActions implements FriendActionMenu.Listener {

        public final FriendItemListener outer;
        public final List<UserModel> friends;
        public final int position;

        public ItemActions(FriendItemListener outer, List<UserModel> friends, int position) {
            this.outer = outer;
            this.friends = friends;
            this.position = position;
        }

        @Override
        public final void onRemove() {
            // The callback gets this ItemActions and the position; the friend's id is sent as a
            // decimal string, e.g. id 42 goes as "42".
            ActivityHelper.removeFriend(outer.activity, new DeleteFriendCallback(this, position),
                    String.valueOf(friends.get(position).getId()));
        }

        @Override
        public final void onBlock() {
            // Block goes through updateFriendStatus with BLOCKED, not removeFriend; the position
            // is passed to both the helper and nowhere else in the callback.
            ActivityHelper.updateFriendStatus(outer.activity, new BlockFriendCallback(this),
                    ActivityHelper.FriendStatus.BLOCKED, String.valueOf(friends.get(position).getId()), position);
        }

        /**
         * Activate and cancel choices do nothing on this screen.
         */
        @Override
        public final void onActivate() { }

        @Override
        public final void onCancel() { }
    }
}
