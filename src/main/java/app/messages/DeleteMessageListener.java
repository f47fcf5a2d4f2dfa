/*
 * Deletes one conversation from a swiped row. It closes the swipe menu, removes the Firebase node
 * holding every message between the signed-in user and the other party, drops the entry from the
 * host fragment's list, and shows the empty layout once nothing is left.
 */
package app.messages;

import android.view.View;

import com.ralreza.pelnovel.model.MessageModel;

import app.map.MessagesFragment;
import com.google.firebase.database.Query;

public final class DeleteMessageListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageViewHolder holder;

    /**
     * Row position captured when the row was bound.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        this.holder.swipeLayout.close();
        // The adapter's host must be a MessagesFragment, or this cast throws.
        final MessagesFragment fragment = (MessagesFragment) this.adapter.host;
        // The other party is "to" when "from" is the signed-in user: with from=u1, to=u2 and user
        // u1, the node removed is Messages/u1/u2.
        int position = this.position;
        // Remove the whole conversation with the other user
        Query conversation = fragment.database
                .child("Messages")
                .child(fragment.userId)
                .child(((MessageModel) fragment.messages.get(position)).getFrom().equals(fragment.userId)
                        ? ((MessageModel) fragment.messages.get(position)).getTo()
                        : ((MessageModel) fragment.messages.get(position)).getFrom());
        // The other party's id is read from the list entry, so the database removal has to run
        // before the entry is removed from the list.
        conversation.getRef().removeValue();
        fragment.messages.remove(position);
        fragment.adapter.notifyDataSetChanged();
        if (fragment.messages.size() == 0) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.messagesLayout.setVisibility(View.GONE);
        }
    }

    public DeleteMessageListener(MessageAdapter adapter, MessageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
