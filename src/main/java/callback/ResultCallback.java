/*
 * A single method, so a lambda can implement it.
 */
package callback;

/**
 * Receives a text result (a reverse-geocoded address).
 */
public interface ResultCallback {
    void onResult(String address);
}
