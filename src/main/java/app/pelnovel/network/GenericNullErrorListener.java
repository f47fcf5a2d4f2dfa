/*
 * Error handler that discards every error: onError neither reads the message nor calls the stored
 * GenericCallback, so callers get no failure signal.
 */
package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.GenericCallback;

/**
 * Swallows errors for generic requests. The callback is stored but never called.
 */
public final class GenericNullErrorListener implements ErrorCallback {

    public final GenericCallback callback;

    public GenericNullErrorListener(GenericCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        // el error no se notifica al callback
    }
}
