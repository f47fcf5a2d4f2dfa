package callbacks;

/**
 * Callback of a request whose reply nobody waits for.
 */
public interface GenericCallback {
}
