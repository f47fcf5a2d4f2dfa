/*
 * Reports Volley request failures to an ErrorCallback as one message string per error, chosen by
 * error type. Errors of any other type, such as a plain VolleyError, produce no report.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import callbacks.ErrorCallback;

public final class VolleyErrorMessenger implements Response.ErrorListener {

    public ErrorCallback reporter;

    public VolleyErrorMessenger(ErrorCallback reporter, String tag) {
        super();
        this.reporter = reporter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Timeouts and lost connections are tested first, so NoConnectionError, a NetworkError
        // subclass in Volley, is handled here and not in the NetworkError branch.
        if (error instanceof com.android.volley.TimeoutError || error instanceof com.android.volley.NoConnectionError) {
            error.toString();
            reporter.onError(error.toString());
        } else if (error instanceof com.android.volley.AuthFailureError) {
            error.toString();
            reporter.onError(error.toString());
        } else if (error instanceof com.android.volley.ServerError) {
            error.toString();
            new String(error.networkResponse.data);
            // For server errors, the message is the response body, decoded with the platform
            // default charset, instead of the error text.
            reporter.onError(new String(error.networkResponse.data));
        } else if (error instanceof com.android.volley.NetworkError) {
            error.toString();
            reporter.onError(error.toString());
        } else if (error instanceof com.android.volley.ParseError) {
            error.toString();
            reporter.onError(error.toString());
        }
    }
}
