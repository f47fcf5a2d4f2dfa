/*
 * Shows the privacy consent screen. The text comes from a string resource with the privacy policy
 * and terms titles inserted. Each title inside it becomes a clickable span that carries its own
 * Intent for WebViewActivity. LinkMovementMethod lets the spans receive taps. Back and confirm
 * clicks go to listener objects that get the activity itself.
 */
package com.ralreza.pelnovel.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import clicks.ClickObservables;

import com.ralreza.pelnovel.R;

import app.ui.listeners.PrivacyBackListener;
import app.ui.listeners.PrivacyConfirmClickListener;
import app.ui.listeners.PrivacyPolicySpan;
import app.ui.listeners.TermsAndConditionsSpan;

/**
 * Privacy consent: the text on how the app uses personal data, with the privacy policy and the
 * terms as links; confirming it leads on to verification (or main when logged in).
 */
public class ProtectingPrivacyTextActivity extends AppCompatActivity {

    public ImageButton backButton;
    public TextView toolbarTitle, privacyText;
    public Button confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_protecting_privacy_text);

        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);
        privacyText = findViewById(R.id.privacyText);
        confirmButton = findViewById(R.id.confirmButton);

        toolbarTitle.setText(getString(R.string.protect_privacy_title));

        // the privacy policy and the terms in the text open on the web screen
        String privacy = getString(R.string.privacy_policy);
        String terms = getString(R.string.terms_and_conditions);
        // The two titles are inserted as format arguments, so their exact text is present in the
        // result and can be found by indexOf below.
        String text = getString(R.string.protect_privacy_text, privacy, terms);
        SpannableString spannable = new SpannableString(text);
        // The span runs from the first occurrence of the title to its end; for example, in "See
        // Privacy Policy and Terms" with privacy "Privacy Policy", indexOf gives 4 and the span
        // covers 4 to 18. Only the first occurrence is linked.
        spannable.setSpan(new PrivacyPolicySpan(this, new Intent(this, WebViewActivity.class)),
                text.indexOf(privacy), text.indexOf(privacy) + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each span gets a fresh Intent, so the two links do not share one Intent object.
        spannable.setSpan(new TermsAndConditionsSpan(this, new Intent(this, WebViewActivity.class)),
                text.indexOf(terms), text.indexOf(terms) + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps on to the clickable spans.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        ClickObservables.from(backButton).subscribe(new PrivacyBackListener(this));
        ClickObservables.from(confirmButton).subscribe(new PrivacyConfirmClickListener(this));
    }
}
