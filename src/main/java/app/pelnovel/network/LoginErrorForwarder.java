/*
 * Adapts the string-based ErrorCallback to LoginCallback, whose onError takes no arguments; every
 * failure maps to the same call, so the LoginCallback can't tell errors apart.
 */
package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.LoginCallback;

/**
 * Forwards any login request error to onError and drops the message.
 */
public final class LoginErrorForwarder implements ErrorCallback {

    public final LoginCallback callback;

    public LoginErrorForwarder(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        this.callback.onError();
    }
}
