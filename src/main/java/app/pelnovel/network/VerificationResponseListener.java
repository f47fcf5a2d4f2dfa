package app.pelnovel.network;

import android.app.Activity;

import com.ralreza.pelnovel.R;

import app.ui.listeners.AddFriendCallback;
import callbacks.AddFriendView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Add-friend reply handler; callback must be an AddFriendCallback.
 */
public final class VerificationResponseListener implements w4.l_2.b_2 {
    public final AddFriendView callback;
    public final Activity activity;

    public VerificationResponseListener(AddFriendView callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        try {
            // A reply flagged error shows the server message; a missing error or message key shows
            // error_occured instead.
            if (jsonObject.getBoolean("error")) {
                ((AddFriendCallback) callback).handleSendResult(jsonObject.getString("message"));

            } else {
                ((AddFriendCallback) callback).onSuccess();
            }

        } catch (JSONException e) {
            ((AddFriendCallback) callback).handleSendResult(activity.getString(R.string.error_occured));
        }
    }
}
