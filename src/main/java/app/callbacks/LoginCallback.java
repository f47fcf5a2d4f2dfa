/*
 * ActivityHelper.checkSession routes its request errors here through IntegerCallbackForwarder.
 */
package app.callbacks;

/**
 * Receives the HTTP status of a failed authenticated request.
 */
public interface LoginCallback {
    void handleLoginStatus(Integer statusCode);
}
