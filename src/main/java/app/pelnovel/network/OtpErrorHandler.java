/*
 * Maps an OTP check error to a message: statusCode 404 means a wrong code, while anything else or
 * an unparseable body gives the generic error; both go to showError.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.ralreza.pelnovel.R;

import callbacks.ErrorCallback;
import callbacks.ResolveListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpErrorHandler implements ErrorCallback {
    public final Activity activity;
    public final ResolveListener callback;

    public OtpErrorHandler(Activity activity, ResolveListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        try {
            // Reads statusCode, not code as other handlers do; {"statusCode":404} yields
            // otp_is_not_correct.
            final String errorMessage = new JSONObject(message).getString("statusCode").equals("404") ?
                    activity.getString(R.string.otp_is_not_correct) : activity.getString(R.string.error_occured);
            callback.showError(errorMessage);

        } catch (JSONException e) {
            callback.showError(activity.getString(R.string.error_occured));
        }
    }
}
