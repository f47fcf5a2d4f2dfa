package app.pelnovel.network;

import app.ui.listeners.FollowRequestsLoadCallback;
import callbacks.ErrorCallback;
import callbacks.FollowRequestsView;

/**
 * Forwards any error to the listener but drops the message; the listener must be a
 * FollowRequestsLoadCallback.
 */
public final class VerificationRetryHandler implements ErrorCallback {
    public final FollowRequestsView listener;

    public VerificationRetryHandler(FollowRequestsView listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        ((FollowRequestsLoadCallback) listener).onError();
    }
}
