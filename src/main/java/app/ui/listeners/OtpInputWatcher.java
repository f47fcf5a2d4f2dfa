/*
 * Watches the last verification code box. Entering its digit hides the keyboard and starts
 * verification; erasing it returns focus to the fifth box.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import app.util.SnackbarHelper;

public final class OtpInputWatcher implements TextWatcher {

    public final VerificationActivity activity;

    public OtpInputWatcher(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {

        // last digit: verify as soon as it is entered, go back on deletion
        final String text = s.toString();
        if (text.length() == 1) {
            SnackbarHelper.hideKeyboard(activity);
            // Verification starts from this text change alone, with no check of the other boxes,
            // unlike the done button's listener.
            VerificationActivity.verifyCode(activity);
            // Focus is cleared after verifyCode is called, so the last box no longer holds the
            // cursor.
            activity.otpInput6.clearFocus();
        } else if (text.length() == 0) activity.otpInput5.requestFocus();

    }
}
