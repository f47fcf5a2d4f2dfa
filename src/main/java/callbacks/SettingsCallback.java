/*
 * Neither outcome carries data, only whether the change succeeded.
 */
package callbacks;

/**
 * Outcome of a settings change.
 */
public interface SettingsCallback {
    void onSuccess();

    void onFailure();
}
