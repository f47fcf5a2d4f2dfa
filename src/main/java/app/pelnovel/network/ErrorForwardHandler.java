/*
 * Passes the error message unchanged to onVersionError, the same method VersionResponseListener
 * uses for parse failures.
 */
package app.pelnovel.network;

import callbacks.ErrorCallback;
import app.callbacks.VersionCallback;

public final class ErrorForwardHandler implements ErrorCallback {
    public final VersionCallback callback;

    public ErrorForwardHandler(VersionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        callback.onVersionError(message);
    }
}
