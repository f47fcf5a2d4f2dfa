/*
 * Any failure of the blocked-users call, whatever its message, switches the screen to its empty
 * state.
 */
package app.pelnovel.network;

import app.callbacks.BlockedUsersCallback;
import callbacks.ErrorCallback;

public final class BlockedUsersErrorHandler implements ErrorCallback {
    public final BlockedUsersCallback callback;

    public BlockedUsersErrorHandler(BlockedUsersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        callback.showEmptyState();
    }
}
