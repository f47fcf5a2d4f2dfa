/*
 * Volley JSON POST of the given body whose header map holds a single Accept: application/json
 * entry.
 */
package app.pelnovel.network;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POST whose getHeaders() returns only an Accept: application/json entry; no Authorization entry is added.
 */
public final class AcceptJsonPostRequest  extends JsonObjectRequest {

    public AcceptJsonPostRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map per call; the JSON content type comes from JsonObjectRequest's body type,
        // not from here.
        final Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        return params;
    }
}
