/*
 * ActivityHelper.startVerification passes onSuccess through to its callback's success and turns
 * onResend into its failure.
 */
package app.callbacks;

/**
 * Outcome of the sign-up request: go on, or request verification again.
 */
public interface VerificationActionListener {
    void onSuccess();

    void onResend();
}
