/*
 * Back button handler for the blocked users screen that passes the tap to the activity's own back
 * handling.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.BlockedUsersActivity;

public final class BlockedUsersBackListener implements View.OnClickListener {
    public final BlockedUsersActivity activity;

    public BlockedUsersBackListener(BlockedUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
