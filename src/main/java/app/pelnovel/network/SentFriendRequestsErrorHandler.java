/*
 * On any error it calls showEmptyState on the FollowRequestsListener, so a failed load of sent
 * requests looks the same as an empty list.
 */
package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.FollowRequestsListener;

/**
 * Forwards any error to the listener but drops the message.
 */
public final class SentFriendRequestsErrorHandler implements ErrorCallback {
    public final FollowRequestsListener listener;

    public SentFriendRequestsErrorHandler(FollowRequestsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        listener.showEmptyState();
    }
}
