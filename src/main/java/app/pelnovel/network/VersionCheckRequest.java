package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;

import java.util.Map;

/**
 * GET of the fixed version endpoint with the shared auth headers; only the listeners and activity
 * vary.
 */
public final class VersionCheckRequest extends x4.h_2 {
    public final Activity activity;

    public VersionCheckRequest(w4.l_2.b_2 listener, w4.l_2.a
            errorListener, Activity activity) {
        // 0 = GET
        super(0, "https://api.backend.example/api/version", null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> s() throws AuthFailureError {
        return ActivityHelper.getAuthHeaders(activity);
    }
}
