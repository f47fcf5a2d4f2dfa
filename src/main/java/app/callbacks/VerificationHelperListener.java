package app.callbacks;

/**
 * Owner of a verification resolve request (holds the verification screen).
 */
public interface VerificationHelperListener {
}
