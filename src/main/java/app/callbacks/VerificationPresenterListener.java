package app.callbacks;

/**
 * Owner of an access token request (holds the verification screen).
 */
public interface VerificationPresenterListener {
}
