/*
 * Builds the notification settings screen by inflating the layout and binding the two switches,
 * the toolbar title and the back button to public fields. It then hands the activity itself to
 * listener objects, which read those fields. Back clicks go to NotificationSettingsBackListener.
 * Loading the user's settings is started last, after every field is set, because
 * NotificationSettingsLoadCallback receives this activity and relies on its switches already being
 * bound.
 */
package com.ralreza.pelnovel.ui.activities;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import clicks.ClickObservables;

import com.ralreza.pelnovel.R;

import app.pelnovel.network.ActivityHelper;
import app.ui.listeners.LocationTrackingActivity;
import app.ui.listeners.NotificationSettingsBackListener;
import app.ui.listeners.NotificationSettingsLoadCallback;

public class NotificationSettingsActivity extends LocationTrackingActivity {

    /**
     * Public so that the listener classes given this activity can reach the switches.
     */
    public SwitchCompat friendRequestsSwitch;
    public SwitchCompat messageSwitch;
    public TextView toolbarTitle;
    public ImageButton backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_settings);

        friendRequestsSwitch = findViewById(R.id.friendRequestsSwitch);
        messageSwitch = findViewById(R.id.messageSwitch);
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);

        // The listener receives the whole activity, not just the button.
        ClickObservables.from(backButton).subscribe(new NotificationSettingsBackListener(this));

        toolbarTitle.setText(getString(R.string.notifications));

        // The switches get their toggle listeners once the loaded settings are applied.
        ActivityHelper.loadUserSettings(this, new NotificationSettingsLoadCallback(this));
    }
}
