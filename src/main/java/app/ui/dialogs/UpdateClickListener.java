/*
 * Click handler for the update dialog's button: it opens the Play Store listing of the running app
 * with an ACTION_VIEW intent.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralreza.pelnovel.ui.activities.SplashScreenActivity;

/**
 * Update button of the update dialog: opens the app's store page. The dialog stays, so an
 * outdated version can't be used.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    public UpdateClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The package name is read from the activity at click time, so the link follows the
        // installed app id; if no app handles the intent, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
