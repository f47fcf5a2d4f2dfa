/*
 * Maps a verification resolve reply from JSON to VerificationResolveResponse with the injected
 * Gson and hands it to ResolveListener.onResolved. The reply is turned into a string first because
 * Gson reads JSON text, not org.json objects. The activity only supplies the fallback error
 * string.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.Response;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.verificationServices.VerificationResolveResponse;

import com.google.gson.Gson;
import callbacks.ResolveListener;

import org.json.JSONObject;

/**
 * Passes a resolve reply to the callback.
 */
public final class VerifyCodeListener implements Response.Listener<JSONObject> {
    public final Gson mapper;
    public final ResolveListener callback;
    public final Activity activity;

    public VerifyCodeListener(Gson mapper, ResolveListener callback, Activity activity) {
        this.mapper = mapper;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response;
        jsonObject.toString();
        // Any exception in mapping or in the callback ends in the generic error_occured message.
        try {
            // Gson fills only the fields present in the reply; keys missing from the reply leave
            // the field defaults and don't fail.
            VerificationResolveResponse resolveResponse = mapper.fromJson(jsonObject.toString(), VerificationResolveResponse.class);
            // An exception thrown inside onResolved is caught below too, so showError can follow
            // an onResolved call that already ran.
            callback.onResolved(resolveResponse);

        } catch (Exception e) {
            callback.showError(activity.getString(R.string.error_occured));
        }
    }
}
