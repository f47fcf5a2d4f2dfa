/*
 * Click handler that passes a tap to the friend-requests activity's own back handling, so the view
 * it is attached to acts like the system back button.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.FriendRequestsActivity;

public final class FriendRequestsBackListener implements View.OnClickListener {

    public final FriendRequestsActivity friendRequestsActivity;

    public FriendRequestsBackListener(FriendRequestsActivity friendRequestsActivity) {
        this.friendRequestsActivity = friendRequestsActivity;
    }

    @Override
    public final void onClick(View v) {
        friendRequestsActivity.onBackPressed();
    }
}
