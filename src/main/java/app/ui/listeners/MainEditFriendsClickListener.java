/*
 * Drawer item handler that first closes and locks the drawer, then opens the edit-friends screen
 * on top of MainActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ralreza.pelnovel.ui.activities.EditFriendsActivity;
import com.ralreza.pelnovel.ui.activities.MainActivity;

public final class MainEditFriendsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainEditFriendsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The drawer is shut before the new screen starts, so it is already closed when the user
        // returns.
        activity.closeDrawerAndLock();

        Intent intent = new Intent(activity, EditFriendsActivity.class);
        activity.startActivity(intent);
    }

}
