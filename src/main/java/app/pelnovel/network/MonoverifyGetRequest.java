package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.ralreza.pelnovel.R;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of a fixed integration endpoint, authenticated by the verification_api_key resource; headers
 * match VerificationApiKeyGetRequest.
 */
public final class MonoverifyGetRequest extends x4.h_2 {
    public final Activity activity;

    public MonoverifyGetRequest( w4.l_2.b_2 listener, w4.l_2.a errorListener, Activity activity) {
        // 0 = GET
        super(0, "https://api.monoverify.com/b2c/0.1/integration/", null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> s() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", activity.getString(R.string.verification_api_key));
        params.put("accept", "*/*");
        params.toString();
        return params;
    }
}
