package app.pelnovel.network;

import com.ralreza.pelnovel.model.firebasetoken.FirebaseTokenRequestResponse;

import app.ui.listeners.FirebaseTokenSignInCallback;
import ae.i_2;
import callbacks.FirebaseTokenCallback;

import org.json.JSONObject;

/**
 * Hands a token reply to the callback, which must be a FirebaseTokenSignInCallback.
 */
public final class FirebaseTokenListener implements w4.l_2.b_2 {
    public final FirebaseTokenCallback callback;
    public final i_2 mapper;

    public FirebaseTokenListener(i_2 jsonMapper, FirebaseTokenCallback callback) {
        this.mapper = jsonMapper;
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        // Mapping errors, a failed cast and exceptions from signInWithToken all end in the catch,
        // so sign-in fails silently.
        try {
            FirebaseTokenRequestResponse firebaseTokenResponse = mapper.b(jsonObject.toString(), FirebaseTokenRequestResponse.class);
            ((FirebaseTokenSignInCallback)callback).signInWithToken(firebaseTokenResponse);

        } catch (Exception exception) {
            // parsing errors are ignored
            exception.getMessage();
        }
    }
}
