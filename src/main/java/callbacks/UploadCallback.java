/*
 * Success hands back the uploaded picture's URL; failure carries nothing.
 */
package callbacks;

/**
 * Outcome of a profile picture upload.
 */
public interface UploadCallback {
    void onSuccess(String profilePicUrl);

    void onFailure();
}
