package app.pelnovel.network;

import android.app.Activity;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.verificationServices.VerificationResolveResponse;

import app.ui.listeners.VerificationResolveCallback;
import ae.i_2;
import callbacks.VerificationResolveView;

import org.json.JSONObject;

/**
 * Passes a resolve reply to the callback, which must be a VerificationResolveCallback.
 */
public final class VerificationCreateUserListener implements w4.l_2.b_2 {
    public final i_2 mapper;
    public final VerificationResolveView callback;
    public final Activity activity;

    public VerificationCreateUserListener(i_2 mapper, VerificationResolveView callback, Activity activity) {
        this.mapper = mapper;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        // Any exception in mapping or in the callback, including a failed cast, ends in the
        // generic error_occured message.
        try {
            VerificationResolveResponse resolveResponse = mapper.b(jsonObject.toString(), VerificationResolveResponse.class);
            ((VerificationResolveCallback) callback).onResolved(resolveResponse);

        } catch (Exception e) {
            ((VerificationResolveCallback) callback).showError(activity.getString(R.string.error_occured));
        }
    }
}
