package app.pelnovel.network;

import com.android.volley.AuthFailureError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POST whose s() returns only an Accept: application/json entry; no Authorization entry is added.
 */
public final class AcceptJsonPostRequest  extends x4.h_2 {

    public AcceptJsonPostRequest(String url, JSONObject jsonRequest, w4.l_2.b_2 listener, w4.l_2.a errorListener) {
        // 1 = POST
        super(1, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> s() throws AuthFailureError {
        final Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        return params;
    }
}
