/*
 * There is no failure method, so only a response can be delivered.
 */
package callbacks;

import com.ralreza.pelnovel.model.verificationServices.VerificationIntegrationResponse;

/**
 * Receives the verification platforms.
 */
public interface PlatformsListener {
    void showPlatforms(VerificationIntegrationResponse response);
}
