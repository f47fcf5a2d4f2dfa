/*
 * Handles the login status reported to MainActivity. A 401 or 403 logs the user out: it marks them
 * offline in the Firebase location record, clears the saved user and login flags, and restarts the
 * task at the verification screen or the privacy text screen. Any other status is ignored.
 */
package app.ui.listeners;

import android.content.Intent;

import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.MainActivity;
import com.ralreza.pelnovel.ui.activities.ProtectingPrivacyTextActivity;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import app.callbacks.LoginCallback;
import com.google.firebase.database.DatabaseReference;
import app.util.UserPreferences;

public final class LoginErrorHandler implements LoginCallback {

    public final MainActivity activity;

    @Override
    public final void handleLoginStatus(Integer statusCode) {

        // statusCode must not be null. Comparing the Integer with an int unboxes it, so a null
        // would throw NullPointerException.
        if (statusCode == 401 || statusCode == 403) {

            // mettiamo userinvisibile su firebase
            DatabaseReference reference = LocationTrackingActivity.database.child("Locations").child(UserPreferences.getUserId(activity)).child("isOnline");
            // The Firebase path uses the user id still stored at this point, and the next step
            // overwrites the stored user.
            reference.setValue(false);

            // rimuoviamo l'utente loggato
            UserPreferences.saveUser(activity, new UserModel());
            // Both flags are cleared so the app treats the device as neither logged in nor
            // verified.
            UserPreferences.putSecureBoolean(activity, "is_user_logged", false);
            UserPreferences.putSecureBoolean(activity, "is_user_verified", false);

            // we check if the user has confirmed the privacy screen and manage accordingly
            if (UserPreferences.getSecureBoolean(activity, "protect_privacy_confirm")) {
                // User authorized sms/personal data processing
                Intent intent = new Intent(activity, VerificationActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the task, MainActivity
                // included, so back cannot return to logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            } else {
                // User hasn’t seen the screen → needs to see it
                Intent intent = new Intent(activity, ProtectingPrivacyTextActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }

        }

    }

    public LoginErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

}
