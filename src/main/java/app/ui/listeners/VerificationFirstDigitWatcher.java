/*
 * Watches the first of the one-digit code boxes on the verification screen and moves focus forward
 * once a digit is entered.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.SnackbarHelper;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class VerificationFirstDigitWatcher implements TextWatcher {
    public final VerificationActivity activity;

    public VerificationFirstDigitWatcher(VerificationActivity activity) {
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
        // One character moves focus to the second box; clearing the box hides the keyboard and
        // drops focus, since there is no earlier box. Longer text does nothing.
        if (text.length() == 1)
            activity.otpInput2.requestFocus();
        else if (text.length() == 0) {
            SnackbarHelper.hideKeyboard(activity);
            activity.otpInput1.clearFocus();
        }
    }
}
