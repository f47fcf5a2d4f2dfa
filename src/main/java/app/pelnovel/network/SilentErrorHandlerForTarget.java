package app.pelnovel.network;

import callbacks.VerificationCallback;
import callbacks.ErrorCallback;

public final class SilentErrorHandlerForTarget implements ErrorCallback {
    public final VerificationCallback delegate;

    public SilentErrorHandlerForTarget(VerificationCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * Drops every error; the verification target gets no failure signal.
     */
    @Override
    public void onError(String message) {
        // errors are ignored
    }
}
