/*
 * Signs the user in to Firebase Authentication with the custom token taken from the back end's
 * token response.
 */
package app.ui.listeners;

import app.callbacks.FirebaseTokenCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.ralreza.pelnovel.model.firebasetoken.FirebaseTokenRequestResponse;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import java.util.Objects;

public final class FirebaseTokenSignInCallback implements FirebaseTokenCallback {
    public final MainActivity activity;

    public FirebaseTokenSignInCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void signInWithToken(FirebaseTokenRequestResponse response) {
        // The response must carry non-null results, or this line throws.
        String firebaseToken = response.getResults().getFirebase_token();

        // Sign in to Firebase with the back end's custom token
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Objects.requireNonNull(firebaseAuth);
        // Sign-in runs asynchronously; this method neither waits for nor reads its outcome.
        firebaseAuth.signInWithCustomToken(firebaseToken);
    }
}
