/*
 * ActivityHelper.changeName calls onSuccess only after the stored user has been replaced.
 */
package app.callbacks;

/**
 * Outcome of a profile change.
 */
public interface ResultCallback {
    void onSuccess();

    void onFailure();
}
