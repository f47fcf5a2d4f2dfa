/*
 * Drives phone verification through public fields and methods that many listener and callback
 * classes reach through the activity. onCreate binds the views, wires clicks and the six code
 * boxes, and starts loading the available platforms. The listeners set the selection flags,
 * verificationMethod and fullPhoneNumber, then call onVerified() to request a code. verifyCode
 * sends the joined digits with reference. onResume resumes a messenger verification whose
 * reference was kept in secure preferences. A resolved reference goes through onReferenceReceived
 * to the access token request, and onVerificationComplete ends the flow.
 */
package com.ralreza.pelnovel.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import clicks.ClickObservables;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.ralreza.pelnovel.R;

import app.pelnovel.network.ActivityHelper;

import app.ui.listeners.ContactsPermissionListener;
import app.ui.listeners.LocationPermissionListener;
import app.ui.listeners.OtpBackspaceWatcher;
import app.ui.listeners.OtpInputWatcher;
import app.ui.listeners.PrivacyPolicyLinkSpan;
import app.ui.listeners.TermsLinkSpan;
import app.ui.listeners.VerificationBackListener;
import app.ui.listeners.VerificationCallback;
import app.ui.listeners.VerificationFirstDigitWatcher;
import app.ui.listeners.VerificationFourthDigitWatcher;
import app.ui.listeners.VerificationHelper;
import app.ui.listeners.VerificationPlatformsCallback;
import app.ui.listeners.VerificationPresenter;
import app.ui.listeners.VerificationResolveCallback;
import app.ui.listeners.VerificationSecondDigitWatcher;
import app.ui.listeners.VerificationSuccessCallback;
import app.ui.listeners.VerificationSupportListener;
import app.ui.listeners.VerificationSupportTapListener;
import app.ui.listeners.VerificationThirdDigitWatcher;
import app.ui.listeners.VerifyDoneClickListener;
import app.ui.listeners.VerifyOtpClickListener;
import app.ui.listeners.VerifySendClickListener;
import app.ui.listeners.VerifyTelegramClickListener;
import app.ui.listeners.VerifyWhatsappClickListener;

import app.util.AnalyticsTracker;
import app.util.PermissionUtils;
import app.util.UserPreferences;

/**
 * Sign-up: the user picks a verification method (SMS code, WhatsApp or Telegram), enters the
 * phone number and confirms it with the six-digit code or in the messenger; the verified
 * reference is exchanged for the access token and the user goes on to the main screen.
 */
public class VerificationActivity extends AppCompatActivity {

    // request code of the location permission (LocationPermissionListener)
    public static int REQUEST_CODE = 1;

    /**
     * Public so the listener classes, which receive this activity, can show, hide and read these
     * views.
     */
    public View rootLayout, phoneContainer, phoneInputLayout, phoneSection, codeSection;
    public View otpView, whatsappView, telegramView, verifyButton, doneButton;
    public View locationPermissionButton, contactsPermissionButton;
    public CountryCodePicker phoneInput;
    public EditText identifierInput;
    public EditText otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6;
    public TextView toolbarTitle, consentText, supportButton, codeSupportButton;
    public ImageButton backButton;
    public AnalyticsTracker analytics;

    /**
     * Set by the method listeners; showSelectedMethod mirrors them onto the three method views.
     */
    public boolean whatsappSelected, telegramSelected, otpSelected;
    /**
     * Both start empty and are sent to requestVerification exactly as they stand when onVerified()
     * runs.
     */
    public String verificationMethod = "";
    public String fullPhoneNumber = "";
    /**
     * Reference of the current verification and its integration; onResume refills them from secure
     * preferences when a reference was stored.
     */
    public String integration, reference;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verification);

        analytics = new AnalyticsTracker(this);

        rootLayout = findViewById(R.id.rootLayout);
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);
        otpView = findViewById(R.id.otpView);
        whatsappView = findViewById(R.id.whatsappView);
        telegramView = findViewById(R.id.telegramView);
        phoneSection = findViewById(R.id.phoneSection);
        phoneContainer = findViewById(R.id.phoneContainer);
        phoneInputLayout = findViewById(R.id.phoneInputLayout);
        phoneInput = findViewById(R.id.phoneInput);
        identifierInput = findViewById(R.id.identifierInput);
        verifyButton = findViewById(R.id.verifyButton);
        consentText = findViewById(R.id.consentText);
        locationPermissionButton = findViewById(R.id.locationPermissionButton);
        contactsPermissionButton = findViewById(R.id.contactsPermissionButton);
        supportButton = findViewById(R.id.supportButton);
        codeSection = findViewById(R.id.codeSection);
        otpInput1 = findViewById(R.id.otpInput1);
        otpInput2 = findViewById(R.id.otpInput2);
        otpInput3 = findViewById(R.id.otpInput3);
        otpInput4 = findViewById(R.id.otpInput4);
        otpInput5 = findViewById(R.id.otpInput5);
        otpInput6 = findViewById(R.id.otpInput6);
        doneButton = findViewById(R.id.doneButton);
        codeSupportButton = findViewById(R.id.codeSupportButton);

        toolbarTitle.setText(getString(R.string.verification_title));
        // Links the picker to identifierInput so the typed number is read together with the
        // picker's selected country.
        phoneInput.registerPhoneNumberTextView(identifierInput);

        ClickObservables.from(backButton).subscribe(new VerificationBackListener(this));
        ClickObservables.from(otpView).subscribe(new VerifyOtpClickListener(this));
        ClickObservables.from(whatsappView).subscribe(new VerifyWhatsappClickListener(this));
        ClickObservables.from(telegramView).subscribe(new VerifyTelegramClickListener(this));
        ClickObservables.from(verifyButton).subscribe(new VerifySendClickListener(this));
        ClickObservables.from(locationPermissionButton).subscribe(new LocationPermissionListener(this));
        ClickObservables.from(contactsPermissionButton).subscribe(new ContactsPermissionListener(this));
        ClickObservables.from(supportButton).subscribe(new VerificationSupportListener(this));
        ClickObservables.from(doneButton).subscribe(new VerifyDoneClickListener(this));
        ClickObservables.from(codeSupportButton).subscribe(new VerificationSupportTapListener(this));

        // the six code boxes: each moves on when filled and back when emptied, the last one verifies
        otpInput1.addTextChangedListener(new VerificationFirstDigitWatcher(this));
        otpInput2.addTextChangedListener(new VerificationSecondDigitWatcher(this));
        otpInput3.addTextChangedListener(new VerificationThirdDigitWatcher(this));
        otpInput4.addTextChangedListener(new VerificationFourthDigitWatcher(this));
        otpInput5.addTextChangedListener(new OtpBackspaceWatcher(this));
        otpInput6.addTextChangedListener(new OtpInputWatcher(this));

        // terms and privacy links in the consent text
        String terms = getString(R.string.terms_and_conditions);
        String privacy = getString(R.string.privacy_policy);
        String consent = getString(R.string.verification_consent, terms, privacy);
        SpannableString spannable = new SpannableString(consent);
        // Only the first occurrence of each title in the consent text becomes a link; the two
        // spans get separate Intents.
        spannable.setSpan(new TermsLinkSpan(this, new Intent(this, WebViewActivity.class)),
                consent.indexOf(terms), consent.indexOf(terms) + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new PrivacyPolicyLinkSpan(this, new Intent(this, WebViewActivity.class)),
                consent.indexOf(privacy), consent.indexOf(privacy) + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        consentText.setText(spannable);
        consentText.setMovementMethod(LinkMovementMethod.getInstance());

        // Started last, after every field the callback may touch has been bound.
        ActivityHelper.loadVerificationPlatforms(this, new VerificationPlatformsCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a permission granted outside the app is reflected when the user
        // returns.
        showPermissionButtons();

        // back from a messenger deep link: ask the verification service whether it is verified
        String storedReference = UserPreferences.getSecureString(this, "verification_reference_key");
        // A null or empty value means nothing is pending; onVerified(activity, reference) writes
        // empty strings, so a finished verification is not resolved again on the next resume.
        if (storedReference != null && !storedReference.isEmpty()) {
            reference = storedReference;
            integration = UserPreferences.getSecureString(this, "verification_integration_key");
            ActivityHelper.resolveVerification(this, new VerificationHelper(this), reference);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_CODE and code 3 refresh the buttons; results for any other request code are
        // handled by super alone.
        if (requestCode == REQUEST_CODE || requestCode == 3)
            showPermissionButtons();
    }

    // a permission button stays active until its permission is granted
    public final void showPermissionButtons() {
        // A button is enabled exactly while its permission is missing; for example, location
        // granted and contacts denied leaves only the contacts button active.
        locationPermissionButton.setEnabled(!PermissionUtils.hasLocationPermission(this));
        contactsPermissionButton.setEnabled(!PermissionUtils.hasContactsPermission(this));
    }

    // the chosen method is shown selected
    public final void showSelectedMethod() {
        // Only the three flags decide selection, so a listener must set them before calling this.
        otpView.setSelected(otpSelected);
        whatsappView.setSelected(whatsappSelected);
        telegramView.setSelected(telegramSelected);
    }

    public final void onOtpMethodSelected() {
        showSelectedMethod();
    }

    /**
     * Static and given the activity explicitly, so the messenger listeners can call it.
     */
    public static void onMessengerMethodSelected(final VerificationActivity mActivity) {
        mActivity.showSelectedMethod();
    }

    /**
     * The number is signed up: the verification service sends the code to it.
     */
    public final void onVerified() {
        // Sends the method and full number as they stand at call time; the result is handled by
        // VerificationCallback with this activity.
        ActivityHelper.requestVerification(this, new VerificationCallback(this), verificationMethod, fullPhoneNumber);
    }

    public final void showCodeInput() {
        // The phone section is gone and the code section visible; focus goes to the first box so
        // typing starts at digit one.
        phoneSection.setVisibility(View.GONE);
        codeSection.setVisibility(View.VISIBLE);
        otpInput1.requestFocus();
    }

    /**
     * Leads to the same code entry as the SMS path.
     */
    public final void showManualVerification() {
        showCodeInput();
    }

    public static void verifyCode(final VerificationActivity mActivity) {
        // The boxes are joined in order; for boxes holding 4, 0, 2, 9, 1 and 7 the code is
        // "402917". An empty box makes the code shorter rather than leaving a gap.
        String code = mActivity.otpInput1.getText().toString() + mActivity.otpInput2.getText().toString()
                + mActivity.otpInput3.getText().toString() + mActivity.otpInput4.getText().toString()
                + mActivity.otpInput5.getText().toString() + mActivity.otpInput6.getText().toString();
        // The code is checked against the current reference field, so reference must already be
        // set.
        ActivityHelper.verifyCode(mActivity, new VerificationResolveCallback(mActivity), mActivity.reference, code);
    }

    /**
     * A verified reference is exchanged for the access token; AccessTokenListener then calls
     * onVerificationComplete.
     */
    public static void onReferenceReceived(final VerificationActivity mActivity, String reference) {
        // Uses the activity's integration field, which onResume fills only when a reference was
        // stored; otherwise it holds whatever the listeners set.
        ActivityHelper.getAccessToken(mActivity, new VerificationPresenter(mActivity), reference, mActivity.integration);
    }

    /**
     * The messenger verification is done: the stored reference is used up.
     */
    public static void onVerified(final VerificationActivity mActivity, String reference) {
        // Both keys are cleared before the token request, so onResume does not start a second
        // resolution for this reference.
        UserPreferences.putSecureString(mActivity, "verification_reference_key", "");
        UserPreferences.putSecureString(mActivity, "verification_integration_key", "");
        onReferenceReceived(mActivity, reference);
    }

    public final void onVerificationComplete() {
        // The success callback receives this activity and takes the flow from here.
        new VerificationSuccessCallback(this).onSuccess();
    }
}
