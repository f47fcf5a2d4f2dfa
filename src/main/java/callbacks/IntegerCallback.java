/*
 * value is boxed, so it can arrive as null.
 */
package callbacks;

/**
 * Receives a result text and a number (VolleyErrorAdapter: error text and HTTP status).
 */
public interface IntegerCallback {
    void onResult(String status, Integer value);
}
