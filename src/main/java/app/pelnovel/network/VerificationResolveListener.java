/*
 * Reads a verification resolve reply with Gson and, when it reports verified, passes its reference
 * to VerificationActivity.onVerified using the helper's activity; an unverified reply does
 * nothing.
 */
package app.pelnovel.network;

import com.android.volley.Response;
import com.ralreza.pelnovel.model.verificationServices.VerificationResolveResponse;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import app.ui.listeners.VerificationHelper;
import com.google.gson.Gson;
import app.callbacks.VerificationHelperListener;

import org.json.JSONObject;

public final class VerificationResolveListener implements Response.Listener<JSONObject> {
    public final VerificationHelperListener target;
    public final Gson mapper;

    public VerificationResolveListener(Gson mapper, VerificationHelperListener target) {
        this.mapper = mapper;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response;
        jsonObject.toString();
        try {
            VerificationResolveResponse resolveResponse = mapper.fromJson(jsonObject.toString(), VerificationResolveResponse.class);
            // target must be a VerificationHelper; otherwise the ClassCastException is swallowed
            // by the catch below, like any parse failure.
            VerificationHelper helper = (VerificationHelper) target;
            // Example: verified true with reference R routes R to onVerified; verified false ends
            // the call quietly.
            if (resolveResponse.isVerified()) {
                VerificationActivity.onVerified(helper.activity, resolveResponse.getReference());
            }
        } catch (Exception e) {
            // parsing errors are ignored
            e.getMessage();
        }
    }
}
