/*
 * Two outcomes: a text message, or a plain notice that the request was sent.
 */
package app.callbacks;

/**
 * Outcome of a friend request sent by phone number.
 */
public interface AddFriendListener {
    void handleAddResult(String message);

    void onRequestSent();
}
