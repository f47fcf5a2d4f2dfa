/*
 * Authenticated GET to the fixed version endpoint; callers supply only the listeners, and headers
 * come from ActivityHelper when Volley sends the request.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public final class VersionCheckRequest extends JsonObjectRequest {
    public final Activity activity;

    public VersionCheckRequest(Response.Listener<JSONObject> listener, Response.ErrorListener
            errorListener, Activity activity) {
        // No body is sent, and the endpoint is built in, so every version check hits the same URL.
        super(Method.GET, "https://api.backend.example/api/version", null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }
}
