package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.ralreza.pelnovel.R;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request authenticated by the fixed verification_api_key string resource rather than the
 * user's session headers.
 */
public final class VerificationApiKeyGetRequest extends x4.h_2 {
    public final Activity activity;

    public VerificationApiKeyGetRequest(String url, w4.l_2.b_2 stringListener, w4.l_2.a errorListener, Activity activity) {
        // 0 = GET
        super(0, url, null, stringListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> s() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // The resource value is the whole Authorization header, so it must already hold any scheme
        // prefix.
        params.put("Authorization", activity.getString(R.string.verification_api_key));
        params.put("accept", "*/*");
        params.toString();
        return params;
    }

}
