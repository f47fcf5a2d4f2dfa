/*
 * ContactsAdapter passes the row's stored action type unchanged, so the screen decides what to
 * send.
 */
package app.adapters;

/**
 * Row action of the contacts list: the contact's action type (3 send a request, 1 invite) and
 * phone number.
 */
public interface ContactActionListener {
    void onContactAction(int actionType, String phoneNumber);
}
