/*
 * GET to a caller-given url authorised by the verification_api_key string resource instead of
 * ActivityHelper, sending the same two headers as MonoverifyGetRequest.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.ralreza.pelnovel.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class VerificationApiKeyGetRequest extends JsonObjectRequest {
    public final Activity activity;

    public VerificationApiKeyGetRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Activity activity) {
        super(Method.GET, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Header names are case-sensitive map keys here; Authorization carries the resource value
        // as is, with no scheme prefix added.
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", activity.getString(R.string.verification_api_key));
        params.put("accept", "*/*");
        params.toString();
        return params;
    }

}
