/*
 * Only the message text arrives, with no status code, unlike IntegerCallback.
 */
package callbacks;

/**
 * Receives the text of a failed request (VolleyErrorMessenger's reporter).
 */
public interface ErrorCallback {
    void onError(String message);
}
