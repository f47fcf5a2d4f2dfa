/*
 * Save handler for the change-name screen. It checks that the new-name field is filled, asks
 * ActivityHelper to change the name, and closes the screen only once the change succeeds.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.ChangeNameActivity;

import app.callbacks.ResultCallback;
import app.pelnovel.network.ActivityHelper;
import app.util.RequiredFieldValidator;

public final class ChangeNameSaveListener implements View.OnClickListener {

    public final ChangeNameActivity activity;

    public ChangeNameSaveListener(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        final RequiredFieldValidator validator = new RequiredFieldValidator(activity);
        // A true result means the field failed validation, so no request is sent.
        if (validator.validateRequiredField(activity.newNameInput)) {
            return;
        }

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess() {
                activity.finish();
            }

            @Override
            public void onFailure() {

            }
        };

        // The raw field text is sent without trimming. On failure the callback leaves the screen
        // open.
        ActivityHelper.changeName(activity, callback, activity.newNameInput.getText().toString());

    }
}
