/*
 * Issues an authenticated GET to url, sending no body and taking its headers from ActivityHelper
 * for the held activity, like AuthenticatedGetRequest.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * GET request to url whose getHeaders() returns the ActivityHelper auth headers for the activity.
 */
public final class TokenGetRequest extends JsonObjectRequest {
    public final Activity activity;

    public TokenGetRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Activity activity) {
        // The null body means the GET carries its parameters, if any, only in url.
        super(Method.GET, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }
}
