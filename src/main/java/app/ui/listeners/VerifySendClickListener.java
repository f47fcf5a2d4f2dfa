/*
 * Send-button handler on the verification screen. After the phone number passes validation, it
 * logs an event and turns the selection flags into activity.verificationMethod. For "otp" it
 * registers the normalized number with the backend to get a code; otherwise it asks ActivityHelper
 * for messenger verification. The normalized number is stored on the activity for later steps.
 */
package app.ui.listeners;

import android.provider.Settings;
import android.view.View;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.pelnovel.network.AcceptJsonRequest;
import app.pelnovel.network.ActivityHelper;
import app.pelnovel.network.CreateUserErrorHandler;
import app.pelnovel.network.CreateUserListener;
import app.ui.VolleyErrorMessenger;
import app.util.SnackbarHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifySendClickListener implements View.OnClickListener {

    public final VerificationActivity activity;

    public VerifySendClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An invalid number only highlights its container; nothing is logged or sent.
        if (!activity.phoneInput.isValid()) {
            SnackbarHelper.highlightError(activity.phoneContainer);
            return;
        }
        activity.analytics.analytics.logEvent("verify_sms_send", null);

        // on interaction tint the phone input layout
        activity.phoneInputLayout.setBackgroundTintList(activity.getApplicationContext().getResources().getColorStateList(com.ralreza.pelnovel.R.color.black20));
        VerificationCallback callback = new VerificationCallback(activity);
        VerificationActions actions = new VerificationActions(activity, callback);
        // Flags are checked in this fixed order, so the first true one wins. With none set, the
        // method is the empty string and neither branch below runs.
        if (activity.whatsappSelected) activity.verificationMethod = "whatsapp";
        else if (activity.telegramSelected) activity.verificationMethod = "telegram";
        else if (activity.otpSelected) activity.verificationMethod = "otp";
        else activity.verificationMethod = "";

        if (activity.verificationMethod.equals("otp")) {

            // get full number and strip out spaces, brackets and dashes
            String phoneNumber = activity.phoneInput.getFullNumber().replace(" ", "").replace("(", "").replace(")", "").replace("-", "");
            // After stripping, a number starting with this prefix loses one zero: "9005123"
            // becomes "05123" and then "905123".
            String extraZeroPrefix = "9005";
            if (phoneNumber.startsWith(extraZeroPrefix)) {
                phoneNumber = phoneNumber.substring(2);
                phoneNumber = "9" + phoneNumber;
            }
            // The plus is added after stripping, so "12 (34) 56-78" ends up as "+12345678".
            phoneNumber = "+" + phoneNumber;

            activity.fullPhoneNumber = phoneNumber;

            // Recupero urlString dai string values
            String urlString = activity.getString(R.string.pelnovel_api_url) + "/createUser";
            GsonBuilder builder = new GsonBuilder();
            builder.disableHtmlEscaping();
            Gson gson = builder.create();

            // Creo payload
            String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The platform's per-device ANDROID_ID goes in as uuid, alongside the normalized
            // number.
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("uuid", deviceId);
                jsonObject.put("phone_number", phoneNumber);
            } catch (JSONException e) {
                // If building the payload throws, actions.onResend runs, and the request below is
                // still queued.
                actions.onResend();
            }

            // CreateUserListener receives the response together with a Gson that has HTML escaping
            // turned off. Errors go to CreateUserErrorHandler under the "createUser" tag.
            AcceptJsonRequest createUserRequest = new AcceptJsonRequest(urlString, jsonObject, new CreateUserListener(actions, activity, gson), new VolleyErrorMessenger(new CreateUserErrorHandler(actions), "createUser"));
            AppController.getInstance().addToRequestQueue(createUserRequest);

        } else if (!activity.verificationMethod.isEmpty()) {

            // Messenger methods skip the createUser call and use the same VerificationCallback,
            // with an empty final argument.
            ActivityHelper.requestVerification(activity, callback, activity.verificationMethod, "");

        }
    }

}
