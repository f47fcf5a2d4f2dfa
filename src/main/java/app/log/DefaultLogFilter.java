/*
 * A final LogFilter subclass that inherits the base threshold and null allowlist unchanged.
 */
package app.log;

public final class DefaultLogFilter extends LogFilter {
}
