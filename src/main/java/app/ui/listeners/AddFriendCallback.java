/*
 * Receives the outcome of a friend request made from AddFriendActivity. Both paths first hide the
 * loading overlay. A failure either opens the invite share, when the number is unknown, or shows
 * the message in a snackbar. A success may show a non-cancelable rate dialog, clears the phone
 * field and confirms with a snackbar.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.AddFriendActivity;

import app.callbacks.AddFriendListener;
import app.dialogs.RateDialog;
import app.util.SnackbarHelper;
import app.util.UserPreferences;

/**
 * Callback invoked after a friend request is sent or fails, handling both
 * error routing and success side-effects, such as showing the rate-us dialog.
 */
public final class AddFriendCallback implements AddFriendListener {

    public final AddFriendActivity activity;
    public final String phoneNumber;

    public AddFriendCallback(AddFriendActivity activity, String phoneNumber){
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void handleAddResult(String message){
        activity.hideLoading(activity.loadingBackground, activity.loadingProgress, activity.rootLayout);
        // Matched by exact text against the localized resource string; a null message throws
        // NullPointerException here.
        if (message.equals(activity.getString(R.string.phone_number_not_found))){
            AddFriendActivity.shareInviteMessage(activity);
        } else {
            SnackbarHelper.show(activity.rootLayout, activity, message, 4);
        }
    }

    @Override
    public final void onRequestSent() {
        activity.hideLoading(activity.loadingBackground, activity.loadingProgress, activity.rootLayout);
        Context applicationContext = activity.getApplicationContext();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The rate dialog appears only while the is_show_rate secure flag is false; this callback
        // never sets that flag itself.
        if (!UserPreferences.getSecureBoolean(applicationContext, "is_show_rate")) {
            DialogFragment rateDialog = new RateDialog();
            // Make the dialog non-cancelable
            rateDialog.setCancelable(false);
            // Before show the fragment has no dialog yet, so getDialog returns null and the
            // fragment-level setCancelable is what applies.
            Dialog dialog = rateDialog.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            rateDialog.show(fragmentManager, "RateDialog");
        }
        activity.phoneNumberEditText.setText("");
        String message = activity.getString(R.string.friend_request_sent_success);
        SnackbarHelper.show(activity.rootLayout, activity, message, 3);
    }
}
