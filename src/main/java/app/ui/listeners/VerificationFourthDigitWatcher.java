/*
 * Watches the fourth code box on the verification screen, moving focus to the fifth box after a
 * digit and back to the third when it is cleared.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class VerificationFourthDigitWatcher implements TextWatcher {
    public final VerificationActivity activity;

    public VerificationFourthDigitWatcher(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Only lengths 1 and 0 act; a pasted string of two or more characters leaves focus where
        // it is.
        if (text.length() == 1)
            activity.otpInput5.requestFocus();
        else if (text.length() == 0)
            activity.otpInput3.requestFocus();
    }
}
