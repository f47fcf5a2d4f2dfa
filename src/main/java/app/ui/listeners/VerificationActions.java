/*
 * Reacts to the user's choice after verification: success clears the verify button's tint and lets
 * the activity continue, while resend clears it and requests a new verification.
 */
package app.ui.listeners;

import app.callbacks.VerificationActionListener;
import app.callbacks.VerificationResultListener;
import app.pelnovel.network.ActivityHelper;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

/**
 * Handles the verification outcome: continues on success, otherwise requests verification again.
 */
public final class VerificationActions implements
        VerificationActionListener {

    public final VerificationActivity activity;
    public final VerificationResultListener listener;

    public VerificationActions(VerificationActivity activity, VerificationResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        activity.verifyButton.setBackgroundTintList(null);
        activity.onVerified();
    }

    @Override
    public final void onResend() {
        activity.verifyButton.setBackgroundTintList(null);
        // The integration and full phone number come from the activity's current fields, and the
        // result goes to the listener given at construction.
        ActivityHelper.resendVerification(activity, listener, activity.integration, activity.fullPhoneNumber);
    }

}
