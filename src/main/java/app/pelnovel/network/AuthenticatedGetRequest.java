package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;

import java.util.Map;

/**
 * GET request whose s() returns the shared auth headers ActivityHelper builds for the given
 * activity.
 */
public final class AuthenticatedGetRequest extends x4.h_2 {
    public final Activity activity;

    public AuthenticatedGetRequest(String url, w4.l_2.b_2 listener, w4.l_2.a errorListener, Activity activity) {
        // 0 = GET
        super(0, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> s() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }
}
