package app.pelnovel.network;

import android.app.Activity;

import com.ralreza.pelnovel.model.verificationServices.CreateUserResponse;

import app.util.UserPreferences;
import ae.i_2;
import callbacks.SignupCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signup reply handler: stores the access token and user JSON, then reports success; a reply
 * flagged error gets showError.
 */
public final class CreateUserListener implements w4.l_2.b_2 {
    public final SignupCallback callback;
    public final Activity activity;
    public final i_2 mapper;

    public CreateUserListener(SignupCallback callback, Activity activity, i_2 mapper) {
        this.callback = callback;
        this.activity = activity;
        this.mapper = mapper;
    }

    @Override
    public void a(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        try {
            if (jsonObject.getBoolean("error")) {
                jsonObject.getString("message");
                callback.showError();

            } else {
                // The token is written before user is read, so a reply missing user leaves the
                // token stored yet still ends in showError.
                UserPreferences.putSecureString(activity, "api_access_token", jsonObject.getJSONObject("results").getString("access_token"));
                UserPreferences.saveUserJson(activity, jsonObject.getJSONObject("results").getJSONObject("user"));

                CreateUserResponse createUserResponse = mapper.b(jsonObject.toString(), CreateUserResponse.class);
                callback.onSuccess();
            }

        } catch (JSONException e) {
            e.getMessage();
            callback.showError();
        }
    }
}
