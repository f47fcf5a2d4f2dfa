/*
 * Builds an authenticated Volley GET. The JSON reply goes to the given listener and any failure
 * goes to the error listener, and the headers come from the stored activity through
 * ActivityHelper.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class SessionGetRequest extends JsonObjectRequest {

    // actividad de la que se obtienen los headers de la request
    public final Activity activity;
    public SessionGetRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Activity activity) {
        // A null JSON body means this GET sends no request body.
        super(Request.Method.GET, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }
}
