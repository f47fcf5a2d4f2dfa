/*
 * Rebuilds MessagesFragment's conversation list each time the database snapshot changes. The
 * snapshot holds one child per conversation, and only the last message child of each is kept. That
 * message gets its isRead flag copied over and its text decrypted, then it is added to the
 * fragment's messages list, which is re-sorted and pushed to the adapter. A missing snapshot or a
 * cancelled listener puts the fragment in its empty state, and a cancellation also shows the error
 * in a snackbar.
 */
package app.map;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ralreza.pelnovel.model.MessageModel;

import java.util.Collections;

import app.util.AesCipher;
import app.util.SnackbarHelper;

public final class ChatMessagesListener
        implements ValueEventListener {

    public final MessagesFragment chatFragment;

    public ChatMessagesListener(final MessagesFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onDataChange(
            final DataSnapshot dataSnapshot) {
        // Clearing first makes each change a full rebuild, so removed conversations disappear and
        // no message is added twice.
        chatFragment.messages.clear();
        if (dataSnapshot.exists()) {
            DataSnapshot lastMessageSnapshot = null;
            for (DataSnapshot friendSnapshot :
                    dataSnapshot.getChildren()) {
                friendSnapshot.getKey();
                lastMessageSnapshot = null;

                // Keep only the last message of each conversation
                for (DataSnapshot messageSnapshot : friendSnapshot.getChildren()) {
                    // Walking to the end leaves the last child in snapshot order; a conversation
                    // with no children leaves this null and is skipped below.
                    lastMessageSnapshot = messageSnapshot;
                }

                if(lastMessageSnapshot != null) {
                    lastMessageSnapshot.getKey();
                    MessageModel message =
                            lastMessageSnapshot.getValue(MessageModel.class);
                    // isRead is read from the raw child and set explicitly, rather than relying on
                    // the mapped model.
                    message.setRead(
                            (Boolean) lastMessageSnapshot.child("isRead").getValue());

                    try {
                        String encryptedMessage = message.getMessage();
                        chatFragment.getActivity();
                        // The key is the decimal sum of the two ids parsed as ints; from "12" and
                        // "30" it is "42", whichever side sent the message. If parsing or
                        // decryption throws, the trace is printed and the message keeps its stored
                        // text.
                        message.setMessage(AesCipher
                                .decryptHex(
                                        encryptedMessage,
                                        String.valueOf(
                                                Integer.parseInt(
                                                        message.getFrom())
                                                        + Integer
                                                        .parseInt(message.getTo()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    message.toString();
                    // The first message shown swaps the empty layout for the message list; later
                    // iterations find it already visible.
                    if (chatFragment.messagesLayout.getVisibility()
                            != View.VISIBLE) {
                        chatFragment.emptyLayout.setVisibility(View.GONE);
                        chatFragment.messagesLayout.setVisibility(View.VISIBLE);
                    }

                    chatFragment.messages.add(message);
                    // Sorting by MessageModel's natural order and then reversing gives descending
                    // order, redone after every add so the adapter always sees a sorted list.
                    Collections.sort(chatFragment.messages);
                    Collections.reverse(chatFragment.messages);

                    chatFragment.adapter.notifyDataSetChanged();
                }
            }
        } else {
            MessagesFragment.updateEmptyState(chatFragment);
        }
    }

    @Override
    public final void onCancelled(
            DatabaseError databaseError) {
        // A cancelled listener clears nothing here; it only switches to the empty state and
        // reports the database error message.
        MessagesFragment.updateEmptyState(chatFragment);
        SnackbarHelper.showSnackbar(
                chatFragment.rootLayout,
                chatFragment.getActivity(),
                databaseError.getMessage(), 4);
    }
}
