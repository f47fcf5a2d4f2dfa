package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;

import java.util.Map;

/**
 * GET request to url whose s() returns the ActivityHelper auth headers for the activity.
 */
public final class VerificationGetRequest extends x4.h_2 {
    public final Activity activity;

    public VerificationGetRequest(String url, w4.l_2.b_2 listener, w4.l_2.a errorListener, Activity activity) {
        // 0 = GET
        super(0, url, null, listener , errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> s() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }
}
