/*
 * Click handler for the maintenance dialog's exit button: it dismisses the dialog held in
 * MaintenanceDialogHolder, then closes every activity in the splash screen's task.
 */
package app.ui.dialogs;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.SplashScreenActivity;

/**
 * Exit button of the maintenance dialog: closes the dialog and the app.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    public ExitClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // MaintenanceDialogHolder.dialog must be set before this click, or the call throws
        // NullPointerException.
        MaintenanceDialogHolder.dialog.dismiss();
        activity.finishAffinity();
    }
}
