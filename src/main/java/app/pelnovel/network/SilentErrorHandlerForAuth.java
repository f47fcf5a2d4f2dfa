package app.pelnovel.network;

import callbacks.AccessTokenCallback;
import callbacks.ErrorCallback;

public final class SilentErrorHandlerForAuth implements ErrorCallback {
    public final AccessTokenCallback delegate;

    public SilentErrorHandlerForAuth(AccessTokenCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * Token request errors are dropped; the auth callback is not told of them.
     */
    @Override
    public void onError(String message) {
        // errors are ignored
    }
}
