/*
 * Two outcomes: the decoded Version data, or an error message as text.
 */
package app.callbacks;

import com.ralreza.pelnovel.model.version.Version;

/**
 * Receives the version info, or the error text.
 */
public interface VersionCallback {
    void onVersionLoaded(Version data);

    void onVersionError(String errorMessage);
}
