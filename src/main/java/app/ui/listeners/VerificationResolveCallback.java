/*
 * Handles the result of checking a verification reference. showError shows any non-empty message
 * as a snackbar. When the response is verified and the activity's integration is "otp", onResolved
 * first queues a createUser request built from the stored reference and the device's Android ID.
 * Then, for every verified result, it passes the returned reference to
 * VerificationActivity.onReferenceReceived. A result that is not verified does nothing.
 */
package app.ui.listeners;

import android.provider.Settings;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.model.verificationServices.VerificationResolveResponse;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.callbacks.VerificationActionListener;
import app.pelnovel.network.AcceptJsonPostRequest;
import app.pelnovel.network.CreateUserErrorHandler;
import app.pelnovel.network.SignupResponseListener;
import app.ui.VolleyErrorMessenger;
import app.util.SnackbarHelper;
import callbacks.ResolveListener;

public final class VerificationResolveCallback implements ResolveListener {

    public final VerificationActivity verificationActivity;

    public VerificationResolveCallback(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    public final void showError(String error) {
        // An empty message shows nothing, so callers can pass "" when there is nothing to report.
        if (!error.isEmpty()) {
            SnackbarHelper.showSnackbar(verificationActivity.rootLayout, verificationActivity, error,
                    4);
        }
    }

    public final void onResolved(VerificationResolveResponse response) {
        if (response.isVerified()) {
            VerificationActivity activity = verificationActivity;
            // The sign-up reply needs no further step here: onReferenceReceived goes on.
            VerificationActionListener errorReporter = new VerificationActionListener() {
                @Override
                public void onSuccess() { }

                @Override
                public void onResend() { }
            };

            // This relies on activity.integration having been set earlier, which
            // VerificationResponseCallback does when verification starts.
            if (activity.integration.equals("otp")){
                String reference = activity.reference;
                String API_URL =
                        activity.getString(R.string.pelnovel_api_url) + "/createUser";

                GsonBuilder builder = new GsonBuilder();
                // Keeps characters such as <, >, = and & unescaped in the JSON written by the Gson
                // instance given to SignupResponseListener.
                builder.disableHtmlEscaping();
                Gson gson = builder.create();

                JSONObject requestJson = new JSONObject();
                try {
                    requestJson.put("reference", reference);
                    requestJson.put("verificationType", "otp");
                    // The device's ANDROID_ID is sent to the server as the "uuid" field.
                    String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    requestJson.put("uuid", androidId);

                } catch (JSONException ex) {
                }

                // Errors pass through VolleyErrorMessenger, tagged "createUser", to
                // CreateUserErrorHandler. Both the success and error handlers report to
                // errorReporter, whose methods do nothing.
                AcceptJsonPostRequest request = new AcceptJsonPostRequest(API_URL, requestJson, new SignupResponseListener(errorReporter, activity, gson),
                        new VolleyErrorMessenger(new CreateUserErrorHandler(errorReporter), "createUser"));
                // The request is sent asynchronously, so onReferenceReceived below runs without
                // waiting for the reply.
                AppController.getInstance().addToRequestQueue(request);
            }

            // This uses the reference from this response, not the activity.reference that the
            // createUser request used.
            VerificationActivity.onReferenceReceived(verificationActivity, response.getReference());
        }
    }

}
