/*
 * Handles the server's reply to starting verification. It stores the integration type and
 * reference on the activity for later steps. For any integration other than "otp" that comes with
 * a non-empty deep link, it also saves both values in secure preferences and opens the link. An
 * "otp" integration, a missing or empty link, or no app able to open the link all lead to manual
 * entry instead.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ralreza.pelnovel.model.verificationServices.VerificationResponse;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import app.util.UserPreferences;
import callbacks.ResponseListener;

public final class VerificationResponseCallback implements ResponseListener {

    public final VerificationActivity verificationActivity;

    public VerificationResponseCallback(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public final void onResponse(VerificationResponse verificationResponse) {
        // VerificationResolveCallback later reads this integration value to decide whether to
        // create the user.
        verificationActivity.integration = verificationResponse.getIntegration();
        verificationActivity.reference = verificationResponse.getReference();

        // For example, "otp" always takes the manual path even when a link is present. Any other
        // integration with a null or empty link takes the manual path too.
        if (!verificationActivity.integration.equals("otp") && verificationResponse.getDeepLink() != null &&
                !verificationResponse.getDeepLink().isEmpty()) {
            // Save reference and integration
            UserPreferences.putSecureString(verificationActivity, "verification_reference_key",
                    verificationResponse.getReference());
            UserPreferences.putSecureString(verificationActivity, "verification_integration_key",
                    verificationResponse.getIntegration());
            // ACTION_VIEW lets the system choose the app for the link. If no app handles it, the
            // code is entered by hand.
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificationResponse.getDeepLink()));
            try {
                verificationActivity.startActivity(launchIntent);
            } catch (ActivityNotFoundException e) {
                verificationActivity.showManualVerification();
            }
        } else {
            verificationActivity.showManualVerification();
        }
    }

    /**
     * A failure leaves the screen unchanged.
     */
    @Override
    public final void onFailure() { }

}
