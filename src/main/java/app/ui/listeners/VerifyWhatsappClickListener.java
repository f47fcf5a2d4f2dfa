/*
 * Selects a messenger verification method. It sets whatsappSelected and clears the other two flags
 * so only one is true, then has VerificationActivity refresh the screen for a messenger choice.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class VerifyWhatsappClickListener implements View.OnClickListener {

    public final VerificationActivity activity;

    public VerifyWhatsappClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.whatsappSelected = true;
        activity.telegramSelected = false;
        activity.otpSelected = false;
        VerificationActivity.onMessengerMethodSelected(activity);
    }

}
