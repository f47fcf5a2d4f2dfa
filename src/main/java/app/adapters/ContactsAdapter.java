/*
 * Shows ContactDetailsItem rows in the row_friends_user layout, labelling and enabling each row's
 * button from its action type, and reports taps through ContactActionListener. Two lists live side
 * by side: allContacts, the full list given to the constructor, and contacts, what is shown now.
 * ContactFilter searches allContacts, swaps a new list into contacts and calls refresh so every
 * row is bound again; the full list itself is never changed.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.contactsServices.ContactDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's contacts on the add friend screen; each row offers its action: add (3), invite (1)
 * or none for a contact already related (2).
 */
public final class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    public final Context context;
    /**
     * The unfiltered source every search starts from; it stays the list object passed in.
     */
    public final List<ContactDetailsItem> allContacts;
    /**
     * Starts as the same object as allContacts and is replaced, not edited, by each filter result.
     */
    public List<ContactDetailsItem> contacts;
    public final ContactActionListener listener;

    public ContactsAdapter(Context context, List<ContactDetailsItem> contacts, ContactActionListener listener) {
        this.context = context;
        this.allContacts = contacts;
        this.contacts = contacts;
        this.listener = listener;
    }

    /**
     * Rebinds every row, since a filter result can change any number of positions.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_friends_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ContactDetailsItem contact = contacts.get(position);
        holder.nameText.setText(contact.getFullName());
        holder.phoneText.setText(contact.getPhoneNumber());
        // Example: action type 3 shows add with the button enabled, 1 shows invite enabled, and 2
        // or any other value shows added with the button disabled.
        if (contact.getActionType() == 3) {
            holder.actionButton.setText(R.string.add);
        } else if (contact.getActionType() == 1) {
            holder.actionButton.setText(R.string.invite);
        } else {
            holder.actionButton.setText(R.string.added);
        }
        // A disabled button gets no clicks, so onContactAction only ever sees types 3 and 1.
        holder.actionButton.setEnabled(contact.getActionType() == 3 || contact.getActionType() == 1);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type and number are read at tap time from the contact captured for this
                // bind.
                listener.onContactAction(contact.getActionType(), contact.getPhoneNumber());
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, phoneText, actionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.rowNameText);
            phoneText = itemView.findViewById(R.id.rowPhoneText);
            actionButton = itemView.findViewById(R.id.rowActionBtn);
        }
    }

    /**
     * Keeps the contacts whose name or phone number contains the typed text; empty text shows all.
     */
    public static final class ContactFilter extends Filter {
        /**
         * The adapter whose lists are read and replaced.
         */
        public final ContactsAdapter adapter;

        public ContactFilter(ContactsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Example: a typed "  Ann " becomes "ann", and a null constraint becomes empty and
            // keeps every contact. Filter runs this on a worker thread, so it only reads
            // allContacts and builds a new list.
            String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
            List<ContactDetailsItem> found = new ArrayList<>();
            for (ContactDetailsItem contact : adapter.allContacts) {
                // The name is compared in lower case and the phone number as it is; String.valueOf
                // keeps a null field from throwing.
                if (query.isEmpty()
                        || String.valueOf(contact.getFullName()).toLowerCase().contains(query)
                        || String.valueOf(contact.getPhoneNumber()).contains(query)) {
                    found.add(contact);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls publishResults on the main thread, where the list may be swapped and
            // the RecyclerView notified.
            adapter.contacts = (List<ContactDetailsItem>) results.values;
            adapter.refresh();
        }
    }
}
