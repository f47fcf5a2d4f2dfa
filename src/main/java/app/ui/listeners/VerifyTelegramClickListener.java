/*
 * Selects a messenger verification method. It sets telegramSelected and clears the other two flags
 * so only one is true, then has VerificationActivity refresh the screen for a messenger choice.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class VerifyTelegramClickListener implements View.OnClickListener {

    public final VerificationActivity activity;

    public VerifyTelegramClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.whatsappSelected = false;
        activity.telegramSelected = true;
        activity.otpSelected = false;
        VerificationActivity.onMessengerMethodSelected(activity);
    }

}
