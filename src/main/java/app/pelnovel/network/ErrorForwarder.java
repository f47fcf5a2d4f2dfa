package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.SuccessErrorCallback;

/**
 * Turns a request error into a plain onError call and drops the error message.
 */
public final class ErrorForwarder implements ErrorCallback {

    // action a ejecutar despues de procesar el error reportado por la request
    public final SuccessErrorCallback callback;

    public ErrorForwarder(SuccessErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        this.callback.onError();
    }
}
