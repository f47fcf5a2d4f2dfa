/*
 * Returning the caller's position lets it update the row at that index.
 */
package callbacks;

import app.pelnovel.network.ActivityHelper;

/**
 * Outcome of a friend status change; the position is the one the caller passed.
 */
public interface StatusCallback {
    void onStatusChanged(ActivityHelper.FriendStatus status, int position);

    void onFailure();
}
