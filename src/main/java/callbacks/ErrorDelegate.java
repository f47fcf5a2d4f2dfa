package callbacks;

/**
 * Owner of a request whose errors are ignored.
 */
public interface ErrorDelegate {
}
