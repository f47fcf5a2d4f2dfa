/*
 * Sends a change of the message notification switch to the server, and stores the new value in
 * local secure preferences only once the server reports success.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.pelnovel.network.ActivityHelper;
import app.util.UserPreferences;
import com.ralreza.pelnovel.ui.activities.NotificationSettingsActivity;
import callbacks.SettingsCallback;

public final class MessageNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationSettingsActivity settingsActivity;

    public MessageNotificationToggleListener(NotificationSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsCallback callback = new SettingsCallback() {

            @Override
            public void onSuccess() {
                // The captured isChecked is stored, so local storage matches what the server
                // accepted.
                UserPreferences.putSecureBoolean(settingsActivity,
                        "message_notification_preference", isChecked);
            }

            @Override
            public void onFailure() { }
        };

        // The value is sent as the text "true" or "false". A failed call stores nothing and leaves
        // the switch where the user put it.
        String status = (isChecked) ? "true" : "false";
        ActivityHelper.updateNotificationSetting(settingsActivity, callback,
                "message_notification", status);
    }

}
