/*
 * Sends a change of the friend-request notification switch to the server, and stores the new value
 * in local secure preferences only after the server accepts it.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.pelnovel.network.ActivityHelper;
import app.util.UserPreferences;
import com.ralreza.pelnovel.ui.activities.NotificationSettingsActivity;
import callbacks.SettingsCallback;

public final class FriendRequestNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationSettingsActivity settingsActivity;

    public FriendRequestNotificationToggleListener(NotificationSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsCallback callback = new SettingsCallback() {

            @Override
            public void onSuccess() {
                // isChecked is captured when the switch is toggled, so the value stored is exactly
                // the one that was sent, even if the switch moves again before the reply.
                UserPreferences.putSecureBoolean(settingsActivity,
                        "friend_request_notification_preference", isChecked);
            }

            @Override
            public void onFailure() { }
        };

        // The server setting takes the text "true" or "false". If the call fails, nothing is
        // stored and the switch is not set back.
        String status = (isChecked) ? "true" : "false";
        ActivityHelper.updateNotificationSetting(settingsActivity, callback,
                "friend_request_notification", status);
    }

}
