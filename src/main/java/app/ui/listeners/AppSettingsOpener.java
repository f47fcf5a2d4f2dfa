/*
 * Confirm action of the GPS dialog that opens the system app details settings page for this app.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ralreza.pelnovel.ui.activities.MainActivity;
import dialog.GpsDialog;

public final class AppSettingsOpener implements GpsDialog.GpsDialogListener {
    public final MainActivity activity;

    public AppSettingsOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI names this app's own package, so the details screen opens on it
        // rather than on a list of apps.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
