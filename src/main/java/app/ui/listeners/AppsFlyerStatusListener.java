/*
 * Reacts to one shared preference, the status stored under "af_status", and sets the app
 * controller's static tracking and notification flags from it. Changes to other keys are ignored.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.ui.activities.SplashScreenActivity;

import java.util.Objects;

public final class AppsFlyerStatusListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SplashScreenActivity activity;

    public AppsFlyerStatusListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Objects.equals also copes with a null key.
        if (Objects.equals(key, "af_status")) {
            // A missing or empty value leaves both flags as they were; only the toast is shown.
            CharSequence value = sharedPreferences.getString(key, null);
            Toast.makeText(activity.getApplicationContext(), value + " ----", Toast.LENGTH_SHORT).show();
            if (!TextUtils.isEmpty(value)) {
                String organic = "Organic";
                // "Organic" turns tracking on and any other non-empty value turns it off;
                // notifications end up enabled in both branches.
                if (Objects.equals(value, organic)) {
                    new AppController();
                    AppController.isTrackingEnabled = true;
                    new AppController();
                    AppController.isNotificationsEnabled = true;
                } else {
                    new AppController();
                    AppController.isTrackingEnabled = false;
                    new AppController();
                    AppController.isNotificationsEnabled = true;
                }
            }
        }
    }
}
