package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.ResultCallback;

/**
 * Error sink for result requests. It stores the callback but never calls it.
 */
public final class DefaultErrorListener implements ErrorCallback {

    // Callback a ejecutar una vez que se procese el error
    public final ResultCallback callback;

    public DefaultErrorListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        // el error no se notifica al callback
    }
}
