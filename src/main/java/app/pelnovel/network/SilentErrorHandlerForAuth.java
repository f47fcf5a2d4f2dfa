/*
 * Drops every error for the verification presenter's requests: onError returns at once and nothing
 * is reported, shown or retried.
 */
package app.pelnovel.network;

import app.callbacks.VerificationPresenterListener;
import callbacks.ErrorCallback;

public final class SilentErrorHandlerForAuth implements ErrorCallback {
    public final VerificationPresenterListener delegate;

    public SilentErrorHandlerForAuth(VerificationPresenterListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(String message) {
        // errors are ignored
    }
}
