package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.SettingsCallback;

/**
 * Turns a request error into a plain onFailure call and drops the error message.
 */
public final class ErrorForwarder implements ErrorCallback {

    // action a ejecutar despues de procesar el error reportado por la request
    public final SettingsCallback callback;

    public ErrorForwarder(SettingsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        this.callback.onFailure();
    }
}
