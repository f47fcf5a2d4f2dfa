/*
 * Neither method carries data; MainActivity's implementation ignores both.
 */
package callbacks;

/**
 * Outcome of a request that refreshes the stored user.
 */
public interface LoginCallback {
    void onSuccess();

    void onError();
}
