/*
 * GET with no body to a fixed verification integration endpoint, authorised by a key read from
 * string resources rather than by ActivityHelper headers.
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

public final class MonoverifyGetRequest extends JsonObjectRequest {
    public final Activity activity;

    public MonoverifyGetRequest( Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Activity activity) {
        super(Method.GET, "https://api.monoverify.com/b2c/0.1/integration/", null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", activity.getString(R.string.verification_api_key));
        params.put("accept", "*/*");
        params.toString();
        return params;
    }
}
