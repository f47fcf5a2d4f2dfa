/*
 * Turns a JSON reply to an add-friend request into exactly one callback call: onRequestSent when
 * the error flag is false, handleAddResult with a text otherwise. The activity is held only to
 * look up the fallback string resource when the reply can't be read.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.Response;
import com.ralreza.pelnovel.R;

import app.callbacks.AddFriendListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Add-friend reply handler.
 */
public final class AddFriendResponseListener implements Response.Listener<JSONObject> {
    public final AddFriendListener callback;
    public final Activity activity;

    public AddFriendResponseListener(AddFriendListener callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response;
        jsonObject.toString();
        try {
            // A reply flagged error shows the server message; a missing error or message key shows
            // error_occured instead.
            if (jsonObject.getBoolean("error")) {
                callback.handleAddResult(jsonObject.getString("message"));

            } else {
                callback.onRequestSent();
            }

        } catch (JSONException e) {
            // When the error flag is true but the message is missing, getString throws before any
            // callback call, so handleAddResult still runs only once.
            callback.handleAddResult(activity.getString(R.string.error_occured));
        }
    }
}
