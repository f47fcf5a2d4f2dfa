/*
 * Done-button handler for code verification. It requires all six code boxes to be filled, logs a
 * completion event, and then starts verification.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import app.util.RequiredFieldValidator;

public final class VerifyDoneClickListener implements View.OnClickListener {

    public final VerificationActivity activity;

    public VerifyDoneClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // verify the 6 OTP fields are not empty
        RequiredFieldValidator textView1Validator = new RequiredFieldValidator(activity);
        // A true result means the box is empty and ends the click. Boxes are checked from 1 to 6,
        // so if box 3 is empty, boxes 4 to 6 are never looked at.
        if (textView1Validator.validateRequiredField(activity.otpInput1)) {
            return;
        }

        RequiredFieldValidator textView2Validator = new RequiredFieldValidator(activity);
        if (textView2Validator.validateRequiredField(activity.otpInput2)) {
            return;
        }

        RequiredFieldValidator textView3Validator = new RequiredFieldValidator(activity);
        if (textView3Validator.validateRequiredField(activity.otpInput3)) {
            return;
        }

        RequiredFieldValidator textView4Validator = new RequiredFieldValidator(activity);
        if (textView4Validator.validateRequiredField(activity.otpInput4)) {
            return;
        }

        RequiredFieldValidator textView5Validator = new RequiredFieldValidator(activity);
        if (textView5Validator.validateRequiredField(activity.otpInput5)) {
            return;
        }

        RequiredFieldValidator textView6Validator = new RequiredFieldValidator(activity);
        if (textView6Validator.validateRequiredField(activity.otpInput6)) {
            return;
        }

        // Logged only after all six checks pass, so the event counts only clicks that reach
        // verification.
        activity.analytics.analytics.logEvent("verify_sms_done", null);

        // This is the same entry point the last box's watcher calls when its digit is typed.
        VerificationActivity.verifyCode(activity);

    }
}
