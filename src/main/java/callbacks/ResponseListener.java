/*
 * Unlike ResolveListener, failure here carries no message at all.
 */
package callbacks;

import com.ralreza.pelnovel.model.verificationServices.VerificationResponse;

/**
 * Receives a verification request's reply.
 */
public interface ResponseListener {
    void onResponse(VerificationResponse verificationResponse);

    void onFailure();
}
