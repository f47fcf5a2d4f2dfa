/*
 * Back arrow handler on the privacy text screen; any click goes to the activity's normal back
 * handling.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.ProtectingPrivacyTextActivity;

public final class PrivacyBackListener implements View.OnClickListener {
    public final ProtectingPrivacyTextActivity activity;

    public PrivacyBackListener(ProtectingPrivacyTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
