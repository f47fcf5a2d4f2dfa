/*
 * ActivityHelper.requestVerification decodes a reply into VerificationResponse with Gson; any
 * failed request calls onVerificationError without details.
 */
package app.callbacks;

import com.ralreza.pelnovel.model.verificationServices.VerificationResponse;

/**
 * Receives a verification request's reply, or its failure.
 */
public interface VerificationResultListener {
    void onVerificationResponse(VerificationResponse verificationResponse);

    void onVerificationError();
}
