/*
 * Clickable text span on the privacy screen that starts the intent the caller supplies, with the
 * privacy policy address and its localised toolbar title added as extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.ProtectingPrivacyTextActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final ProtectingPrivacyTextActivity activity;
    public final Intent intent;

    public PrivacyPolicySpan(ProtectingPrivacyTextActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        // Extras are written into the same intent object on each click, replacing earlier values
        // under the same keys.
        intent.putExtra("web_url", "https://legal.example/privacy.html");
        intent.putExtra("web_activity_toolbar_title", activity.getString(R.string.privacy_policy));
        activity.startActivity(intent);
    }
}
