package app.pelnovel.network;

import com.android.volley.Response;
import com.ralreza.pelnovel.model.firebasetoken.FirebaseTokenRequestResponse;

import com.google.gson.Gson;
import app.callbacks.FirebaseTokenCallback;

import org.json.JSONObject;

/**
 * Hands a token reply to the callback.
 */
public final class FirebaseTokenListener implements Response.Listener<JSONObject> {
    public final FirebaseTokenCallback callback;
    public final Gson mapper;

    public FirebaseTokenListener(Gson jsonMapper, FirebaseTokenCallback callback) {
        this.mapper = jsonMapper;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response;

        // Mapping errors and exceptions from signInWithToken all end in the catch,
        // so sign-in fails silently.
        try {
            FirebaseTokenRequestResponse firebaseTokenResponse = mapper.fromJson(jsonObject.toString(), FirebaseTokenRequestResponse.class);
            callback.signInWithToken(firebaseTokenResponse);

        } catch (Exception exception) {
            // parsing errors are ignored
            exception.getMessage();
        }
    }
}
