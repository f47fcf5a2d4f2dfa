/*
 * Tests the one-to-one chat screen against the BackendServer and the test Realtime Database.
 * openChatWithAnn logs in, registers the partner and starts ChatActivity with the extras the map
 * card supplies. type enters text and presses send, and stored reads a message node back as a map
 * through MessagesFragmentTest.read. Each message is written once per side under
 * Messages/<owner>/<other>/<key>, and read state and encryption are checked on both copies. The
 * partner's presence comes from Locations/<id>/isOnline.
 */
package com.ralreza.pelnovel.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static app.map.MessagesFragmentTest.openMessagesTab;
import static app.map.MessagesFragmentTest.read;
import static app.map.MessagesFragmentTest.send;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.map.MessagesFragment;
import app.util.AesCipher;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Rule public final TestHost host = new TestHost();

    /**
     * Server ids of the logged-in user and the chat partner, set by each test before use.
     */
    private int me, ann;

    private ChatActivity openChatWithAnn() throws Exception {
        me = host.logIn("+14155550101", "Me");
        ann = host.server.addUser("+14155550102", "Ann");
        // as the map card's "send message" opens it
        Intent intent = new Intent(host.context, ChatActivity.class)
                .putExtra("receiver_user_id", ann)
                .putExtra("receiver_user_phonenumber", "+1 415-555-0102")
                .putExtra("receiver_user_name", "Ann")
                .putExtra("receiver_image", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        host.idle();
        return chat;
    }

    private void type(ChatActivity chat, String text) {
        chat.messageInput.setText(text);
        chat.sendButton.performClick();
        // idle lets the database writes and listener callbacks set off by send run before the
        // caller checks them.
        host.idle();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> stored(String path) {
        // The cast holds because a message is stored as a node of child values.
        return (Map<String, Object>) read(host, path);
    }

    @Test
    public void aSentMessageGoesEncryptedIntoBothCopiesAndAnAnswerShows() throws Exception {
        me = host.logIn("+14155550101", "Me");
        ann = host.server.addUser("+14155550102", "Ann");
        // send writes a message from ann to me straight into the database and returns its key, so
        // the messages tab has one conversation to list.
        String first = send(ann, me, "hi", "20240101", "090000");
        MessagesFragment messages = openMessagesTab(host, 1);

        // Tapping the conversation marks me's copy read and records a ChatActivity start, which
        // Robolectric does not perform, so that intent is built into an activity by hand.
        messages.messagesList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(true, read(host, "Messages/" + me + "/" + ann + "/" + first + "/isRead"));
        Intent intent = shadowOf(messages.getActivity()).getNextStartedActivity();
        assertEquals("+1 415-555-0102", intent.getStringExtra("receiver_user_phonenumber"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        host.idle();
        type(chat, "hello ann");

        // Index 1 is the message just sent, after the incoming one at index 0.
        String key = chat.messages.get(1).getMessageID();
        Map<String, Object> mine = stored("Messages/" + me + "/" + ann + "/" + key);
        Map<String, Object> theirs = stored("Messages/" + ann + "/" + me + "/" + key);
        // The key is the sum of the two int ids written as decimal, so either side derives the
        // same key; ids 1 and 2 would give "3".
        assertEquals(AesCipher.encryptHex("hello ann", String.valueOf(me + ann)), mine.get("message"));
        assertEquals(mine.get("message"), theirs.get("message"));
        // The sender's copy starts read and the receiver's unread, while the adapter keeps the
        // plain text and the input is cleared.
        assertEquals(true, mine.get("isRead"));
        assertEquals(false, theirs.get("isRead"));
        assertEquals("hello ann", chat.messages.get(1).getMessage());
        assertEquals("", chat.messageInput.getText().toString());

        // An answer written to the database reaches the open chat through its listener, growing
        // the list to three.
        send(ann, me, "how are you", "20240101", "100000");
        host.idle();
        assertEquals(3, chat.messages.size());
        assertEquals("how are you", chat.messages.get(2).getMessage());
    }

    @Test
    public void anEmptyTextIsRefused() throws Exception {
        ChatActivity chat = openChatWithAnn();

        // Text of only spaces counts as empty: the screen starts an animation on sendLayout and
        // writes nothing, so the Messages root stays absent.
        chat.messageInput.setText("   ");
        chat.sendButton.performClick();

        assertNotNull(chat.sendLayout.getAnimation());
        assertNull(read(host, "Messages"));
    }

    @Test
    public void aMessageTheReceiverReadShowsSeen() throws Exception {
        ChatActivity chat = openChatWithAnn();
        type(chat, "hello ann");
        // The status is read from the bound row; Delivered shows while the receiver's copy is
        // unread.
        TextView status = chat.chatRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvHomeStatus);
        assertEquals("Delivered", status.getText().toString());

        // Ann opens the chat: her copy is marked read
        FirebaseDatabase.getInstance().getReference()
                .child("Messages/" + ann + "/" + me + "/" + chat.messages.get(0).getMessageID() + "/isRead").setValue(true);
        host.idle();

        // The row is looked up again because the adapter rebinds it when the change arrives.
        status = chat.chatRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvHomeStatus);
        assertEquals("Seen", status.getText().toString());
    }

    @Test
    public void onlyAnOfflineReceiverGetsANotificationRequest() throws Exception {
        ChatActivity chat = openChatWithAnn();
        // Presence is written straight to the database, and idle delivers it to the chat's
        // listener before each send.
        FirebaseDatabase.getInstance().getReference().child("Locations/" + ann + "/isOnline").setValue(true);
        host.idle();
        type(chat, "while online");
        FirebaseDatabase.getInstance().getReference().child("Locations/" + ann + "/isOnline").setValue(false);
        host.idle();
        type(chat, "while offline");

        // Notification requests reach the server through the request queue asynchronously, so the
        // test waits for the first and then checks that only the offline message made one.
        host.waitFor(() -> !host.server.messageNotifications().isEmpty());
        assertEquals(1, host.server.messageNotifications().size());
        assertEquals("while offline", host.server.messageNotifications().get(0).get("message").getAsString());
        // isOnline is a Boolean compared by identity with Boolean.FALSE, which matches when the
        // value came from autoboxing or Boolean.valueOf.
        assertTrue(chat.isOnline == Boolean.FALSE);
    }
}
