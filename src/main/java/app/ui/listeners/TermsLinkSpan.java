/*
 * Clickable text span that opens the terms and conditions page. It fills the given intent with the
 * page address and the localized toolbar title, then starts it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class TermsLinkSpan extends ClickableSpan {

    public final VerificationActivity activity;
    public final Intent intent;

    public TermsLinkSpan(VerificationActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        // The extras are written into the same intent on every click, replacing earlier values
        // under the same keys.
        intent.putExtra("web_url", "https://company.example/terms.html");
        intent.putExtra("web_activity_toolbar_title", activity.getString(R.string.terms_and_conditions));
        activity.startActivity(intent);
    }

}
