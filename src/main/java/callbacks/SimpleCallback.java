/*
 * showError takes no text, so implementers supply their own message.
 */
package callbacks;

/**
 * Outcome of a request that only reports its error flag.
 */
public interface SimpleCallback {
    void onSuccess();

    void showError();
}
