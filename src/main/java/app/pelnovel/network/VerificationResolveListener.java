package app.pelnovel.network;

import com.ralreza.pelnovel.model.verificationServices.VerificationResolveResponse;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import app.ui.listeners.VerificationHelper;
import ae.i_2;
import callbacks.VerificationCallback;

import org.json.JSONObject;

/**
 * Handles a verification resolve reply; only a verified result reaches VerificationActivity, and
 * an unverified one does nothing.
 */
public final class VerificationResolveListener implements w4.l_2.b_2 {
    public final VerificationCallback target;
    public final i_2 mapper;

    public VerificationResolveListener(i_2 mapper, VerificationCallback target) {
        this.mapper = mapper;
        this.target = target;
    }

    @Override
    public void a(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        try {
            VerificationResolveResponse resolveResponse = mapper.b(jsonObject.toString(), VerificationResolveResponse.class);
            // A target that is not a VerificationHelper throws here and is swallowed by the catch
            // below.
            VerificationHelper helper = (VerificationHelper) target;
            if (resolveResponse.isVerified()) {
                VerificationActivity.onVerified(helper.activity, resolveResponse.getReference());
            }
        } catch (Exception e) {
            // parsing errors are ignored
            e.getMessage();
        }
    }
}
