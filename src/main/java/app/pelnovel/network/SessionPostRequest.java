/*
 * Sends a JSON object as the body of a Volley POST with headers from ActivityHelper. It hands the
 * JSON reply to the listener or a failure to the error listener.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class SessionPostRequest extends JsonObjectRequest {

    // actividad de la que se obtienen los headers de la request
    public final Activity activity;
    public SessionPostRequest(String url, JSONObject outboundObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Activity activity) {
        // outboundObject becomes the request body, and a null value sends no body.
        super(Request.Method.POST, url, outboundObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }


}
