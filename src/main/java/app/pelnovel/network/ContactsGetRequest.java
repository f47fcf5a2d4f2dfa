/*
 * Builds a Volley GET that sends no JSON body and expects a JSONObject reply, adding session auth
 * headers taken from the stored activity. Volley calls getHeaders when it sends the request, so
 * the headers reflect the activity's state at send time, not at construction.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Authenticated GET with a null body, the same as SessionGetRequest.
 */
public final class ContactsGetRequest extends JsonObjectRequest {
    public ContactsGetRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Activity activity) {
        super(Request.Method.GET, url, null, listener, errorListener);
        // Stored for the request's whole life because getHeaders runs later, inside Volley, not in
        // this constructor.
        this.activity = activity;
    }

    // actividad de la que se obtienen los headers de la request
    public final Activity activity;

    /**
     * Headers come from ActivityHelper on every call and replace the JsonObjectRequest defaults.
     */
    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }


}
