/*
 * Confirm button on the privacy screen: it records that the user accepted, then starts
 * verification for users not yet logged in, or the main screen for those who are.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.util.UserPreferences;
import com.ralreza.pelnovel.ui.activities.MainActivity;
import com.ralreza.pelnovel.ui.activities.ProtectingPrivacyTextActivity;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class PrivacyConfirmClickListener implements View.OnClickListener {
    public final ProtectingPrivacyTextActivity activity;

    public PrivacyConfirmClickListener(ProtectingPrivacyTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserPreferences.putSecureBoolean(activity, "protect_privacy_confirm", true);
        Intent intent;
        if (!UserPreferences.getSecureBoolean(activity, "is_user_logged"))
            intent = new Intent(activity, VerificationActivity.class);
        else
            intent = new Intent(activity, MainActivity.class);
        // Clearing the task removes the privacy screen and everything below it, so pressing back
        // does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
