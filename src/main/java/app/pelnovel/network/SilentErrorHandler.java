/*
 * Error callback whose onError does nothing, so a failed request leaves the caller without any
 * error notice.
 */
package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.ErrorDelegate;

public final class SilentErrorHandler implements ErrorCallback {
    public final ErrorDelegate delegate;

    public SilentErrorHandler(ErrorDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(String message) {
        // errors are ignored
    }
}
