/*
 * Builds a fresh ContactsAdapter from each delivered contact list and installs it, with a vertical
 * layout manager, on AddFriendActivity's recycler. Row actions call back into the activity's
 * static helpers.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ContactActionListener;
import app.adapters.ContactsAdapter;
import app.callbacks.ContactsListener;

import com.ralreza.pelnovel.model.contactsServices.ContactDetailsItem;
import com.ralreza.pelnovel.ui.activities.AddFriendActivity;

import java.util.List;

/**
 * Populates {@link AddFriendActivity}'s RecyclerView when device contacts arrive.
 */
public final class ContactsLoader implements ContactsListener {

    public final AddFriendActivity activity;

    public ContactsLoader(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showContacts(List<ContactDetailsItem> contacts){
        // Any action type other than 3 or 1 is ignored.
        ContactActionListener listener = new ContactActionListener() {
            @Override
            public void onContactAction(int actionType, String phoneNumber) {

                // 3 sends a friend request, 1 invites the contact
                if (actionType == 3) {
                    AddFriendActivity.sendFriendRequest(activity, phoneNumber);
                } else if (actionType == 1) {
                    AddFriendActivity.shareInviteMessage(activity);
                }
            }
        };
        // Stored on the activity, replacing any earlier adapter, so each delivery rebuilds the
        // list rather than appending to it.
        activity.contactsAdapter = new ContactsAdapter(activity, contacts, listener);
        // Tells the recycler that adapter changes don't alter its own size, so it can skip a full
        // relayout.
        activity.contactsRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        activity.contactsRecycler.setLayoutManager(linearLayoutManager);
        activity.contactsRecycler.setAdapter(activity.contactsAdapter);
        // refresh runs only after the adapter is attached to the recycler.
        activity.contactsAdapter.refresh();
    }
}
