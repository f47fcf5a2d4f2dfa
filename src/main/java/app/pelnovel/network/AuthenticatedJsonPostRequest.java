package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

/**
 * POST of jsonRequest to url; s() returns the ActivityHelper auth headers, the same as
 * AuthenticatedPostRequest.
 */
public final class AuthenticatedJsonPostRequest extends x4.h_2 {
    public final Activity activity;

    public AuthenticatedJsonPostRequest(String url, JSONObject jsonRequest, w4.l_2.b_2 listener, w4.l_2.a errorListener, Activity activity) {
        // 1 = POST
        super(1, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> s() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }
}
