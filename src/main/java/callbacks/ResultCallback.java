package callbacks;

/**
 * Callback of a request whose reply the listener handles itself (delete account).
 */
public interface ResultCallback {
}
