/*
 * Submit handler for adding a friend: it checks the number in the country code picker, shows an
 * error on the phone field if the number is invalid, and otherwise turns it into a plus-prefixed
 * digit string and sends a friend request.
 */
package app.ui.listeners;

import android.view.View;

import app.util.SnackbarHelper;
import com.ralreza.pelnovel.ui.activities.AddFriendActivity;

public final class AddFriendSubmitListener implements View.OnClickListener {
    public final AddFriendActivity activity;

    public AddFriendSubmitListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.countryCodePicker.isValid()) {
            SnackbarHelper.showError(activity.phoneNumberLayout);
            return;
        }

        String phoneNumber = activity.countryCodePicker.getFullNumber()
                .replace(" ", "")
                .replace("(", "")
                .replace(")", "")
                .replace("-", "");
        // Drop the extra 0 that follows the 90 country code
        if (phoneNumber.startsWith("9005")) {
            // Cutting the first two characters and putting 9 back removes the 0 at index 1, e.g.
            // "9005321234567" becomes "905321234567" and then "+905321234567".
            phoneNumber = "9" + phoneNumber.substring(2);
        }
        phoneNumber = "+" + phoneNumber;
        AddFriendActivity.sendFriendRequest(activity, phoneNumber);
    }
}
