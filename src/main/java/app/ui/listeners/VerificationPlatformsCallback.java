/*
 * Shows or hides the verification method views according to the platform flags the server returns
 * for this user.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.model.verificationServices.VerificationIntegrationResponse;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import callbacks.PlatformsListener;

public final class VerificationPlatformsCallback implements PlatformsListener {

    public final VerificationActivity verificationActivity;

    public VerificationPlatformsCallback(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    public final void showPlatforms(VerificationIntegrationResponse response) {

        // Only the first platform entry is read, and the list must hold at least one. Each flag
        // sets one view to visible or gone on its own, so any mix of the three methods can appear.
        verificationActivity.otpView.setVisibility(response.getPlatforms().get(0).isOtp() ? View.VISIBLE : View.GONE);
        verificationActivity.whatsappView.setVisibility(response.getPlatforms().get(0).isWhatsapp() ? View.VISIBLE : View.GONE);
        verificationActivity.telegramView.setVisibility(response.getPlatforms().get(0).isTelegram() ? View.VISIBLE : View.GONE);
    }

}
