/*
 * Click handler that passes a tap to the edit-friends activity's own back handling, so the view it
 * is attached to acts the same as the system back button.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.EditFriendsActivity;

public final class EditFriendsBackListener implements View.OnClickListener {

    public final EditFriendsActivity editFriendsActivity;

    public EditFriendsBackListener(EditFriendsActivity editFriendsActivity) {
        this.editFriendsActivity = editFriendsActivity;
    }

    @Override
    public final void onClick(View v) {
        editFriendsActivity.onBackPressed();
    }
}
