/*
 * Selects the code-by-message verification method. It clears the two messenger flags, sets
 * otpSelected and lets the activity update for that choice.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class VerifyOtpClickListener implements View.OnClickListener {

    public final VerificationActivity activity;

    public VerifyOtpClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Exactly one flag is left true, which VerifySendClickListener relies on when it turns the
        // flags into a method.
        activity.whatsappSelected = false;
        activity.telegramSelected = false;
        activity.otpSelected = true;
        activity.onOtpMethodSelected();
    }

}
