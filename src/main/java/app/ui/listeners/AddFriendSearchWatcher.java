/*
 * Text watcher for the add-friend search box that filters the contacts list as the user types;
 * only the on-change callback does anything.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.ContactsAdapter;
import com.ralreza.pelnovel.ui.activities.AddFriendActivity;

public final class AddFriendSearchWatcher implements TextWatcher {
    public final AddFriendActivity activity;

    public AddFriendSearchWatcher(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Until the activity has a contacts adapter, typing filters nothing; each change builds a
        // fresh filter over that adapter and runs it on the full current text.
        if (activity.contactsAdapter != null)
            new ContactsAdapter.ContactFilter(activity.contactsAdapter).filter(s);
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
