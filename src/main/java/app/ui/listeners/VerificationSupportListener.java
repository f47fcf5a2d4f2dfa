/*
 * Click handler on the verification screen that calls SnackbarHelper.openSupport with the
 * verification activity when its view is tapped.
 */
package app.ui.listeners;

import android.view.View;

import app.util.SnackbarHelper;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class VerificationSupportListener implements View.OnClickListener {
    public final VerificationActivity verificationActivity;

    public VerificationSupportListener(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public final void onClick(View v) {
        SnackbarHelper.openSupport(verificationActivity);
    }

}
