/*
 * Error handler that ignores the error message and always calls onResend on the
 * VerificationActionListener, so every failure, whatever its cause, is handled as a resend.
 */
package app.pelnovel.network;

import callbacks.ErrorCallback;
import app.callbacks.VerificationActionListener;

public final class CreateUserErrorHandler implements ErrorCallback {
    public final VerificationActionListener callback;

    public CreateUserErrorHandler(VerificationActionListener callback) {
        this.callback = callback;
    }

    /**
     * Every error, whatever its message, goes to the callback's onResend.
     */
    @Override
    public void onError(String message) {
        callback.onResend();
    }
}
