package app.pelnovel.network;

import callbacks.IntegerCallback;
import app.callbacks.LoginCallback;

/**
 * Passes only the integer result to the login handler. The status string is ignored.
 */
public final class IntegerCallbackForwarder implements IntegerCallback {

    // callback a ejecutar una vez procesado el resultado de la request
    public final LoginCallback callback;

    public IntegerCallbackForwarder(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(String status, Integer value) {
        this.callback.handleLoginStatus(value);
    }
}
