/*
 * Shows a one-off location dialog whose settings button calls the caller's listener.
 */
package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.ralreza.pelnovel.R;

/**
 * Tells the user the map needs the device location (location turned off, or its permission not
 * given) and offers the settings that change it; the listener opens them.
 */
public final class GpsDialog {

    public interface GpsDialogListener {
        void onConfirm();
    }

    /**
     * Builds and shows in one call and keeps no reference to the dialog. The listener runs only on
     * the settings button; the cancel button has no listener and just closes the dialog.
     */
    public static void show(Activity activity, GpsDialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.gps_dialog_title)
                .setMessage(R.string.gps_dialog_message)
                .setPositiveButton(R.string.gps_dialog_settings, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(R.string.gps_dialog_cancel, null)
                .show();
    }
}
