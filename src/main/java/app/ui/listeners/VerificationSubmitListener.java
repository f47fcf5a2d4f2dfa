/*
 * Starts verification with the identifier the user typed. The field must pass the required-field
 * check first. The identifier then goes to ActivityHelper.startVerification. On success, the
 * device's OneSignal push subscription is registered with the server, but only when OneSignal
 * already reports a state with both a user id and a push token.
 */
package app.ui.listeners;

import android.view.View;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import app.pelnovel.network.ActivityHelper;
import app.util.RequiredFieldValidator;
import callbacks.VerificationCallback;

public final class VerificationSubmitListener implements View.OnClickListener {

    public final VerificationActivity verificationActivity;

    public VerificationSubmitListener(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public final void onClick(View v) {
        // A true result ends the click here, and no request is sent.
        if (new RequiredFieldValidator(verificationActivity).validateRequiredField(verificationActivity.identifierInput))
            return;

        VerificationCallback verificationCallback = new VerificationCallback() {
            @Override
            public void onSuccess() {
                DeviceRegistrationCallback registrationCallback = new DeviceRegistrationCallback(verificationActivity);
                // The state is read when verification succeeds, not when the button is clicked, so
                // values that arrived in the meantime are used.
                OSDeviceState subscriptionState = OneSignal.getDeviceState();
                // Register the device only when both subscription values are known
                if (subscriptionState != null) {
                    String subscriptionId = subscriptionState.getUserId();
                    if (subscriptionId != null) {
                        String subscriptionToken = subscriptionState.getPushToken();
                        if (subscriptionToken != null) {
                            // If any of the three values is missing, no registration is sent, and
                            // nothing here tries again.
                            ActivityHelper.registerDevice(verificationActivity, registrationCallback,
                                    subscriptionId, subscriptionToken);
                        }
                    }
                }
            }

            @Override
            public void onFailure() { }
        };

        // The identifier is sent exactly as typed, without trimming.
        String identifier = verificationActivity.identifierInput.getText().toString();
        ActivityHelper.startVerification(verificationActivity, verificationCallback, identifier);
    }

}
