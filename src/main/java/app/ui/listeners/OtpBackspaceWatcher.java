/*
 * Moves focus between the verification code boxes as the fifth box changes, so digits can be typed
 * and erased without tapping each box.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class OtpBackspaceWatcher implements TextWatcher {

    public final VerificationActivity activity;

    public OtpBackspaceWatcher(VerificationActivity activity) {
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

        // fifth digit: move forward on input, back on deletion
        final String text = s.toString();
        // Length 1 is a typed digit and 0 a deletion. Any other length, such as a paste of two
        // characters, leaves focus where it is.
        if (text.length() == 1) activity.otpInput6.requestFocus();
        else if (text.length() == 0) activity.otpInput4.requestFocus();

    }
}
