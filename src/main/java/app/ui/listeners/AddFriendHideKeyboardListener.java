/*
 * Click handler for the add-friend screen that hides the soft keyboard and then drops focus from
 * the search field.
 */
package app.ui.listeners;

import android.view.View;

import app.util.SnackbarHelper;
import com.ralreza.pelnovel.ui.activities.AddFriendActivity;

public final class AddFriendHideKeyboardListener implements View.OnClickListener {
    public final AddFriendActivity activity;

    public AddFriendHideKeyboardListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both steps run on every click, whichever view was tapped.
        SnackbarHelper.hideKeyboard(activity);
        activity.searchEditText.clearFocus();
    }
}
