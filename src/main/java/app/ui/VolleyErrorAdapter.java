package app.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import callbacks.IntegerCallback;

/**
 * Maps each Volley error kind to onResult on the callback. Errors of any other type, such as a
 * plain VolleyError, reach no callback at all.
 */
public final class VolleyErrorAdapter implements Response.ErrorListener {

    public IntegerCallback callback;

    public VolleyErrorAdapter(IntegerCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * Passes the error text and the HTTP status code (0 without a response) to the callback.
     * Server errors that carry a response pass the response body instead of the error text.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        // In Volley, NoConnectionError is also a NetworkError, so it is matched here before the
        // NetworkError branch can see it.
        if (error instanceof com.android.volley.TimeoutError || error instanceof com.android.volley.NoConnectionError) {
            String message = error.toString();
            error.toString();
            if (error.networkResponse != null) {
                callback.onResult(message, error.networkResponse.statusCode);
            } else {
                callback.onResult(message, 0);
            }
        } else if (error instanceof com.android.volley.AuthFailureError) {
            error.toString();
            if (error.networkResponse != null) {
                callback.onResult(error.toString(), error.networkResponse.statusCode);
            } else {
                callback.onResult(error.toString(), 0);
            }
        } else if (error instanceof com.android.volley.ServerError) {
            error.toString();
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                // The body is decoded with the platform default charset. For example, a 500 reply
                // passes its body text together with 500.
                String message = new String(error.networkResponse.data);
                callback.onResult(message, error.networkResponse.statusCode);
            } else {
                callback.onResult(error.toString(), 0);
            }
        } else if (error instanceof com.android.volley.NetworkError) {
            error.toString();
            if (error.networkResponse != null) {
                callback.onResult(error.toString(), error.networkResponse.statusCode);
            } else {
                callback.onResult(error.toString(), 0);
            }
        } else if (error instanceof com.android.volley.ParseError) {
            error.toString();
            if (error.networkResponse != null) {
                callback.onResult(error.toString(), error.networkResponse.statusCode);
            } else {
                callback.onResult(error.toString(), 0);
            }
        }
    }
}
