// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here): signing in with a
// custom token succeeds for any non-empty token; there is no auth server to check it against.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** An empty or null token throws, as the SDK does; any other token signs in. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) throw new IllegalArgumentException("The custom token is empty");
        // The task is already complete here, while Firebase's completes only after its server
        // accepts the token.
        return Tasks.forResult(new AuthResult() { });
    }
}
