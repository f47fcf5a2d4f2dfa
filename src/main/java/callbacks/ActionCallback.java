/*
 * Neither method carries data; callers learn only the outcome.
 */
package callbacks;

/**
 * Outcome of an action on a friend or a request.
 */
public interface ActionCallback {
    void onSuccess();

    void onFailure();
}
