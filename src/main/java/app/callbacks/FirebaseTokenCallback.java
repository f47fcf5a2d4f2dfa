/*
 * ActivityHelper.getFirebaseToken gives it to both the reply listener and the silent error
 * handler.
 */
package app.callbacks;

import com.ralreza.pelnovel.model.firebasetoken.FirebaseTokenRequestResponse;

/**
 * Receives the Firebase custom token reply.
 */
public interface FirebaseTokenCallback {
    void signInWithToken(FirebaseTokenRequestResponse response);
}
