/*
 * Click handler that passes a tap to the notification settings activity's own back handling, so
 * the view it is attached to acts like the system back button.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.NotificationSettingsActivity;

public final class NotificationSettingsBackListener implements View.OnClickListener {

    public final NotificationSettingsActivity settingsActivity;

    public NotificationSettingsBackListener(NotificationSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View v) {
        settingsActivity.onBackPressed();
    }
}
