/*
 * Neither method carries data, only the outcome of the step.
 */
package callbacks;

/**
 * Outcome of a verification step.
 */
public interface VerificationCallback {
    void onSuccess();

    void onFailure();
}
