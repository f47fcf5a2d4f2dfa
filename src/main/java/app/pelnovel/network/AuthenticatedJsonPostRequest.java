/*
 * Posts jsonRequest to url with the headers ActivityHelper builds, keeping the activity so they
 * can be produced when Volley asks for them.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * POST of jsonRequest to url; getHeaders() returns the ActivityHelper auth headers, the same as
 * AuthenticatedPostRequest.
 */
public final class AuthenticatedJsonPostRequest extends JsonObjectRequest {
    public final Activity activity;

    public AuthenticatedJsonPostRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Activity activity) {
        super(Method.POST, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Computed on each getHeaders call rather than cached, so a change in what ActivityHelper
        // returns for the activity applies to the next send.
        return ActivityHelper.getAuthHeaders(activity);
    }
}
