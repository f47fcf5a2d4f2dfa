/*
 * Error handler for user requests that ignores every error: onError returns at once and never
 * touches the stored Binder, so a failure produces no callback call.
 */
package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.Binder;

/**
 * Swallows errors for user requests. The callback is stored but never called.
 */
public final class UserDetailsNullErrorListener implements ErrorCallback {
    // Callback a ejecutar una vez que se procese el error
    public final Binder callback;

    public UserDetailsNullErrorListener(Binder callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        // el error no se notifica al callback
    }
}
