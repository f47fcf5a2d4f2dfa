package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.callbacks.VerificationResultListener;
import app.util.UserPreferences;

import com.ralreza.pelnovel.model.verificationServices.VerificationResponse;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

/**
 * Handles a verification response: opens its deep link, or falls back to code input
 * for the "otp" integration, when no deep link is given or when no app opens it.
 */
public final class VerificationCallback implements
        VerificationResultListener {

    public final VerificationActivity activity;

    public VerificationCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVerificationResponse(VerificationResponse verificationResponse){
        // Integration and reference are kept on the activity in both branches, so code entry and
        // resend can use them.
        activity.integration = verificationResponse.getIntegration();
        activity.reference = verificationResponse.getReference();
        // The deep link is followed only for a non-"otp" integration that has a non-empty link.
        // The integration must not be null.
        if (!activity.integration.equals("otp") && verificationResponse.getDeepLink() != null && !verificationResponse.getDeepLink().isEmpty()) {
            // Both values are stored before the link opens, so they outlast this activity's fields
            // while another app handles the link.
            UserPreferences.putSecureString(activity, "verification_reference_key", verificationResponse.getReference());
            UserPreferences.putSecureString(activity, "verification_integration_key", verificationResponse.getIntegration());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificationResponse.getDeepLink()));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app opens the link: the code is entered by hand.
                activity.verifyButton.setBackgroundTintList(null);
                activity.showCodeInput();
            }
        } else {
            // Clearing the tint returns the button to its default look before code input appears.
            activity.verifyButton.setBackgroundTintList(null);
            activity.showCodeInput();
        }
    }

    @Override
    public final void onVerificationError(){
        activity.verifyButton.setBackgroundTintList(null);
    }
}
