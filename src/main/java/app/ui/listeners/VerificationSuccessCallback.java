/*
 * Handles the verification result: on success it marks the user as logged in and verified in
 * stored preferences and opens the main screen; failure does nothing.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import callbacks.VerificationCallback;
import app.util.UserPreferences;
import com.ralreza.pelnovel.ui.activities.MainActivity;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class VerificationSuccessCallback implements VerificationCallback {
    public final VerificationActivity activity;

    public VerificationSuccessCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        Context context = activity;
        // Both flags are saved before the main screen starts, so later checks of is_user_logged,
        // such as the one in the privacy confirm step, send the user to the main screen.
        UserPreferences.putSecureBoolean(context, "is_user_logged", true);
        UserPreferences.putSecureBoolean(context, "is_user_verified", true);

        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public final void onFailure() {

    }
}
