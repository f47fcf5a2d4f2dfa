/*
 * Error callback for the token exchange that discards the message, so a failed request never
 * reaches signInWithToken or any error path.
 */
package app.pelnovel.network;

import callbacks.ErrorCallback;
import app.callbacks.FirebaseTokenCallback;

public final class SilentFirebaseErrorHandler implements ErrorCallback {
    public final FirebaseTokenCallback delegate;

    public SilentFirebaseErrorHandler(FirebaseTokenCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(String message) {
        // errors are ignored
    }
}
