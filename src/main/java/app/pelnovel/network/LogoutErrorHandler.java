package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.SignupCallback;

public final class LogoutErrorHandler implements ErrorCallback {
    public final SignupCallback callback;

    public LogoutErrorHandler(SignupCallback callback) {
        this.callback = callback;
    }

    /**
     * Every error, whatever its message, goes to the callback's showError.
     */
    @Override
    public void onError(String message) {
        callback.showError();
    }
}
