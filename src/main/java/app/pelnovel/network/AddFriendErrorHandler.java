/*
 * Turns an add-friend error body into a user message. The JSON code field picks a string resource,
 * which is passed to handleAddResult. The exception is 406, where the add-friend screen hides its
 * loading views and shows a snackbar itself. Unparseable bodies fall back to the generic error
 * text.
 */
package app.pelnovel.network;

import android.app.Activity;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.AddFriendActivity;

import app.ui.listeners.AddFriendCallback;
import app.util.SnackbarHelper;
import app.callbacks.AddFriendListener;
import callbacks.ErrorCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddFriendErrorHandler implements ErrorCallback {
    public final Activity activity;
    public final AddFriendListener callback;

    public AddFriendErrorHandler(Activity activity, AddFriendListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        try {
            String errorText;

            // getString coerces a numeric code, so {"code":404} and {"code":"404"} both match; the
            // body is reparsed for each comparison.
            if (new JSONObject(message).getString("code").equals("404")) {
                errorText = activity.getString(R.string.phone_number_not_found);
            } else if (new JSONObject(message).getString("code").equals("405")) {
                errorText = activity.getString(R.string.cannot_add_himself_herself);
            } else if (new JSONObject(message).getString("code").equals("406")) {
                // For 406 the views are reset and a snackbar shown directly, and the early return
                // skips handleAddResult.
                errorText = activity.getString(R.string.already_added);

                // Casting requires callback to be an AddFriendCallback; a mismatch throws
                // ClassCastException, which the JSONException catch does not handle.
                AddFriendCallback addFriendCallback = (AddFriendCallback) callback;
                AddFriendActivity addFriendActivity = addFriendCallback.activity;
                addFriendActivity.hideLoading(addFriendActivity.loadingBackground, addFriendActivity.loadingProgress, addFriendActivity.rootLayout);
                AddFriendActivity snackbarActivity = addFriendCallback.activity;
                SnackbarHelper.showMessage(snackbarActivity.rootLayout, snackbarActivity, errorText, 1);
                return;

            } else {
                errorText = activity.getString(R.string.error_occured);
            }

            callback.handleAddResult(errorText);

        } catch (JSONException exception) {
            // Reached for non-JSON bodies or a missing code key, e.g. an HTML error page.
            callback.handleAddResult(activity.getString(R.string.error_occured));
        }
    }
}
