/*
 * ActivityHelper.loadPremiumVideo sends both a reply flagged as error and a failed request to
 * onVideoError.
 */
package app.callbacks;

import com.ralreza.pelnovel.model.premiumvideo.PremiumVideo;

/**
 * Receives the premium video for the language, or the error text.
 */
public interface PremiumVideoCallback {
    void onVideoReady(PremiumVideo data);

    void onVideoError(String errorMessage);
}
