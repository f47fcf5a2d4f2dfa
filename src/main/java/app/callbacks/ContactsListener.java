/*
 * Handed the whole list at once; nothing reports a failure through this interface.
 */
package app.callbacks;

import com.ralreza.pelnovel.model.contactsServices.ContactDetailsItem;

import java.util.List;

/**
 * Receives the user's contacts.
 */
public interface ContactsListener {
    void showContacts(List<ContactDetailsItem> contacts);
}
