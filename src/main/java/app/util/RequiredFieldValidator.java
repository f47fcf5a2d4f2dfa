/*
 * Checks that an EditText holds non-blank text. When it does not, the method shows the
 * required-field error, shakes the field, focuses it and asks for the soft keyboard.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralreza.pelnovel.R;

public final class RequiredFieldValidator {
    public Context context;

    public RequiredFieldValidator(Context context) {
        this.context = context;
    }

    /**
     * Returns true when the field is empty after trimming, so true means the check failed; "   "
     * counts as empty.
     */
    public boolean validateRequiredField(EditText field) {
        String fieldValue = field.getText().toString().trim();

        boolean isEmpty = TextUtils.isEmpty(fieldValue);

        if (isEmpty) {
            field.setError(context.getString(R.string.error_field_required));

            // The shake moves 10 pixels each way for 100 ms and repeats 4 times, about 500 ms in
            // all, after which ClearErrorListener removes the error.
            Animation shake = new TranslateAnimation(-10, 10, 0, 0);
            shake.setDuration(100);
            shake.setRepeatCount(4);
            field.startAnimation(shake);
            shake.setAnimationListener(new ClearErrorListener(field));

            field.requestFocus();

            ((InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }

        return isEmpty;
    }
}
