/*
 * ActivityHelper.acceptFriendRequest calls onError for an error reply as well as for a failed
 * request.
 */
package app.callbacks;

/**
 * Outcome of accepting a friend request.
 */
public interface SuccessCallback {
    void onSuccess();

    void onError();
}
