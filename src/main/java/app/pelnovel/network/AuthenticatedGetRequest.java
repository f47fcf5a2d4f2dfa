/*
 * Volley GET with no body whose headers come from ActivityHelper for the stored activity.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * GET request whose getHeaders() returns the shared auth headers ActivityHelper builds for the given
 * activity.
 */
public final class AuthenticatedGetRequest extends JsonObjectRequest {
    public final Activity activity;

    public AuthenticatedGetRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Activity activity) {
        super(Method.GET, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley reads headers when it sends the request, so the map reflects the activity's state
        // at send time, not at construction.
        return ActivityHelper.getAuthHeaders(activity);
    }
}
