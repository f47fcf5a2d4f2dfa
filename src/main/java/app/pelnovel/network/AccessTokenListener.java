/*
 * Handles an access-token reply: unless error is true, it stores results.access_token securely,
 * saves results.user and signals the presenter's activity that verification is complete.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.Response;

import app.ui.listeners.VerificationPresenter;
import app.util.UserPreferences;
import app.callbacks.VerificationPresenterListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessTokenListener implements Response.Listener<JSONObject> {
    public final VerificationPresenterListener callback;
    public final Activity activity;

    public AccessTokenListener(VerificationPresenterListener callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response;
        jsonObject.toString();
        try {
            if (jsonObject.getBoolean("error")) {
                jsonObject.getString("message");

            } else {
                // Written before user is read, so a reply lacking results.user keeps the token but
                // ends in the catch without completion.
                UserPreferences.putSecureString(activity, "api_access_token", jsonObject.getJSONObject("results").getString("access_token"));
                // The cast that follows needs callback to be a VerificationPresenter; only
                // JSONException is caught.
                UserPreferences.saveUserJson(activity, jsonObject.getJSONObject("results").getJSONObject("user"));
                ((VerificationPresenter)callback).activity.onVerificationComplete();
            }

        } catch (JSONException e) {
            e.getMessage();
        }
    }
}
