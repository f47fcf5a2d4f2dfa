/*
 * ActivityHelper.unblockUser calls one per request: success, or failure for an error reply or
 * failed request.
 */
package app.callbacks;

/**
 * Outcome of a request on a blocked user.
 */
public interface RequestCallback {
    void onSuccess();

    void onFailure();
}
