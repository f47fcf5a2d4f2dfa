package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.Response;
import com.ralreza.pelnovel.model.verificationServices.CreateUserResponse;

import app.util.UserPreferences;
import com.google.gson.Gson;
import app.callbacks.VerificationActionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signup reply handler: stores the access token and user JSON, then reports success; a reply
 * flagged error gets onResend.
 */
public final class CreateUserListener implements Response.Listener<JSONObject> {
    public final VerificationActionListener callback;
    public final Activity activity;
    public final Gson mapper;

    public CreateUserListener(VerificationActionListener callback, Activity activity, Gson mapper) {
        this.callback = callback;
        this.activity = activity;
        this.mapper = mapper;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response;
        jsonObject.toString();
        try {
            if (jsonObject.getBoolean("error")) {
                jsonObject.getString("message");
                callback.onResend();

            } else {
                // The token is written before user is read, so a reply missing user leaves the
                // token stored yet still ends in onResend.
                UserPreferences.putSecureString(activity, "api_access_token", jsonObject.getJSONObject("results").getString("access_token"));
                UserPreferences.saveUserJson(activity, jsonObject.getJSONObject("results").getJSONObject("user"));

                CreateUserResponse createUserResponse = mapper.fromJson(jsonObject.toString(), CreateUserResponse.class);
                callback.onSuccess();
            }

        } catch (JSONException e) {
            e.getMessage();
            callback.onResend();
        }
    }
}
