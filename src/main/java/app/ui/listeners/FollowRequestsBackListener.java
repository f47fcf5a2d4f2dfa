/*
 * Click handler that passes a tap to the follow-requests activity's own back handling, so the view
 * it is attached to acts like the system back button.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.FollowRequestsActivity;

public final class FollowRequestsBackListener implements View.OnClickListener {

    public final FollowRequestsActivity followRequestsActivity;

    public FollowRequestsBackListener(FollowRequestsActivity followRequestsActivity) {
        this.followRequestsActivity = followRequestsActivity;
    }

    @Override
    public final void onClick(View v) {
        followRequestsActivity.onBackPressed();
    }
}
