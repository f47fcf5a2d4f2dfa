/*
 * Applies settings loaded from the server to the notification settings screen. Items in the
 * "notification" section set the friend-request and message switches, and overwrite the matching
 * local secure preferences so local storage follows the server. The toggle listeners are attached
 * only at the end, which keeps the switch changes made here from being sent back to the server.
 */
package app.ui.listeners;

import com.ralreza.pelnovel.model.userSettingsService.UserSettingsItem;
import com.ralreza.pelnovel.ui.activities.NotificationSettingsActivity;

import app.util.UserPreferences;
import callbacks.SettingsLoadListener;

import java.util.List;

public final class NotificationSettingsLoadCallback implements SettingsLoadListener {

    public final NotificationSettingsActivity settingsActivity;

    public NotificationSettingsLoadCallback(NotificationSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    public final void applySettings(List<UserSettingsItem> settings) {
        // The guard described below holds only on the first call. On a later call the switches are
        // set while the earlier listeners are attached, and those listeners fire when a value
        // changes.
        for (UserSettingsItem item : settings) {
            // Items from other sections, and unknown keys, are skipped. If a key is absent, its
            // switch keeps its current state and its stored preference is left alone.
            if (item.getSection().equals("notification")) {
                if (item.getKey().equals("friend_request_notification")) {
                    // If a key appears more than once, the last occurrence decides both the switch
                    // and the stored value.
                    settingsActivity.friendRequestsSwitch.setChecked(item.getValueAsBoolean());

                    // Update stored preference
                    UserPreferences.putSecureBoolean(settingsActivity,
                            "friend_request_notification_preference", item.getValueAsBoolean());
                }

                if (item.getKey().equals("message_notification")) {
                    settingsActivity.messageSwitch.setChecked(item.getValueAsBoolean());

                    // Update stored preference
                    UserPreferences.putSecureBoolean(settingsActivity,
                            "message_notification_preference", item.getValueAsBoolean());
                }
            }
        }

        // Listened to only from here on, so applying the loaded state sends nothing back.
        settingsActivity.friendRequestsSwitch.setOnCheckedChangeListener(
                new FriendRequestNotificationToggleListener(settingsActivity));
        settingsActivity.messageSwitch.setOnCheckedChangeListener(
                new MessageNotificationToggleListener(settingsActivity));
    }

}
