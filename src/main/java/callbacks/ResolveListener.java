/*
 * Success carries the full response; failure carries only the message text.
 */
package callbacks;

import com.ralreza.pelnovel.model.verificationServices.VerificationResolveResponse;

/**
 * Receives a resolved verification, or the message of a failed one.
 */
public interface ResolveListener {
    void onResolved(VerificationResolveResponse response);

    void showError(String error);
}
