/*
 * Ignores errors on verification-helper calls; with no action taken, a failed resolve simply
 * produces no verified callback at all.
 */
package app.pelnovel.network;

import app.callbacks.VerificationHelperListener;
import callbacks.ErrorCallback;

public final class SilentErrorHandlerForTarget implements ErrorCallback {
    public final VerificationHelperListener delegate;

    public SilentErrorHandlerForTarget(VerificationHelperListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(String message) {
        // errors are ignored
    }
}
