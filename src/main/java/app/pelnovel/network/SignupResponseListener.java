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
 * Same flow as CreateUserListener: on success the token and user JSON are stored, then onSuccess;
 * an error flag gives onResend.
 */
public final class SignupResponseListener implements Response.Listener<JSONObject> {
    public final VerificationActionListener callback;
    public final Activity activity;
    public final Gson mapper;

    public SignupResponseListener(VerificationActionListener callback, Activity activity, Gson mapper) {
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
                // The token is stored before user is read, so a reply without user keeps the token
                // but reports onResend.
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
