/*
 * Click handler that passes a tap to the verification activity's own back handling, so the view it
 * is attached to acts like the system back button.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class VerificationBackListener implements View.OnClickListener {

    public final VerificationActivity verificationActivity;

    public VerificationBackListener(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public final void onClick(View v) {
        verificationActivity.onBackPressed();
    }
}
