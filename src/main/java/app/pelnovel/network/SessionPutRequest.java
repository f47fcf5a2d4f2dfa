/*
 * Builds a Volley PUT that sends outboundObject as its JSON body and expects a JSONObject reply,
 * with auth headers from ActivityHelper.getAuthHeaders for the stored activity. Volley calls
 * getHeaders when it sends the request, which replaces JsonObjectRequest's default headers.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends outboundObject with the session auth headers taken from the activity.
 */
public final class SessionPutRequest extends JsonObjectRequest {
    // Igual que SessionPostRequest pero con metodo PUT

    public SessionPutRequest(String url, JSONObject outboundObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Activity activity) {
        // JsonObjectRequest sends the JSON body for PUT the same way it does for POST.
        super(Method.PUT, url, outboundObject, listener, errorListener);
        // Stored for the request's whole life because getHeaders runs later, inside Volley, not in
        // this constructor.
        this.activity = activity;
    }

    public final Activity activity;

    /**
     * Headers are rebuilt from the activity on every call.
     */
    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }
}
