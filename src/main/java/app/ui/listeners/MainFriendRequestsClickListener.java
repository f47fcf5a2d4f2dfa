/*
 * Drawer item handler that closes and locks the drawer, then opens the friend requests screen on
 * top of MainActivity, which stays in the back stack.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ralreza.pelnovel.ui.activities.FriendRequestsActivity;
import com.ralreza.pelnovel.ui.activities.MainActivity;

public final class MainFriendRequestsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainFriendRequestsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.closeDrawerAndLock();
        Intent intent = new Intent(activity, FriendRequestsActivity.class);
        activity.startActivity(intent);
    }
}
