/*
 * Reduces a reply to success or failure: error false calls onSuccess, error true calls showError.
 */
package app.pelnovel.network;

import com.android.volley.Response;
import callbacks.SimpleCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimpleResponseListener implements Response.Listener<JSONObject> {
    public final SimpleCallback callback;

    public SimpleResponseListener(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response;
        jsonObject.toString();
        try {
            // getBoolean also accepts the strings "true" and "false".
            if (jsonObject.getBoolean("error")) {
                jsonObject.getString("message");
                callback.showError();

            } else {
                callback.onSuccess();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
            // Also taken when error is absent or not boolean-like, e.g. {"results":[]}.
            callback.showError();
        }
    }
}
