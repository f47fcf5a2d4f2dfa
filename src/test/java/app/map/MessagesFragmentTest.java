/*
 * Tests the conversation list against the test server. Helpers write messages the way the chat
 * stores them, read a database path once, and open the messages tab. The tests cover ordering,
 * detaching when the tab closes, and swipe deletion of only the user's own copy.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;
import com.ralreza.pelnovel.model.MessageModel;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.messages.MessageViewHolder;
import app.util.AesCipher;

@RunWith(RobolectricTestRunner.class)
public class MessagesFragmentTest {

    @Rule public final TestHost host = new TestHost();

    /** A message written into both copies as the chat writes it; returns its key. */
    public static String send(int from, int to, String text, String date, String time) throws Exception {
        // The key is made once, before the loop, so both copies share one messageID.
        String key = FirebaseDatabase.getInstance().getReference().push().getKey();
        Map<String, Object> update = new HashMap<>();
        for (int owner : new int[]{from, to}) {
            Map<String, Object> message = new HashMap<>();
            // The second argument is the sum of the two ids, which is the same in both directions:
            // ids 3 and 5 give "8" whichever of them sends.
            message.put("message", AesCipher.encryptHex(text, String.valueOf(from + to)));
            message.put("type", "text");
            message.put("from", String.valueOf(from));
            message.put("to", String.valueOf(to));
            message.put("messageID", key);
            message.put("time", time);
            message.put("date", date);
            // Only the sender's copy starts as read.
            message.put("isRead", owner == from);
            // Each owner files the message under the other party: a message from 3 to 5 writes
            // Messages/3/5/key and Messages/5/3/key.
            update.put("Messages/" + owner + "/" + (owner == from ? to : from) + "/" + key, message);
        }
        // One multi-path update, so both copies land together.
        FirebaseDatabase.getInstance().getReference().updateChildren(update);
        return key;
    }

    /** The value stored at the path now (null when nothing is there). */
    public static Object read(TestHost host, String path) {
        Object[] value = new Object[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(); }
            @Override public void onCancelled(DatabaseError error) { }
        };
        // The listener is attached, run by idle, then removed, so it reports one current value and
        // stops following the path. With no data there, snapshot.getValue() leaves null.
        FirebaseDatabase.getInstance().getReference().child(path).addValueEventListener(listener);
        host.idle();
        FirebaseDatabase.getInstance().getReference().child(path).removeEventListener(listener);
        return value[0];
    }

    /** The messages tab of the main screen, once its first rows have their users loaded. */
    public static MessagesFragment openMessagesTab(TestHost host, int rows) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is switched only after the map has loaded friends.
        host.waitFor(() -> MapFragment.friends != null);
        MainActivity.bottomBar.select(R.id.navigation_messages);
        host.idle();
        MessagesFragment fragment = (MessagesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostView);
        // Waits until the first rows are bound and visible; asking for more rows than the list has
        // can never be satisfied.
        host.waitFor(() -> {
            for (int i = 0; i < rows; i++) {
                RecyclerView.ViewHolder row = fragment.messagesList.findViewHolderForAdapterPosition(i);
                if (row == null || ((MessageViewHolder) row).rootLayout.getVisibility() != View.VISIBLE) return false;
            }
            return true;
        });
        return fragment;
    }

    /**
     * Assumes the row at position is currently bound; otherwise findViewHolderForAdapterPosition
     * gives null and this throws.
     */
    private static String rowText(MessagesFragment fragment, int position, int id) {
        return ((TextView) fragment.messagesList.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsShowTheOtherUserAndTheLastMessageNewestFirst() throws Exception {
        int me = host.logIn("+14155550101", "Me");
        int ann = host.server.addUser("+14155550102", "Ann");
        int bob = host.server.addUser("+14155550103", "Bob");
        // The second contact's message is dated later than any message with the first, so that
        // conversation becomes row 0.
        send(ann, me, "hi", "20240101", "090000");
        send(me, ann, "hello ann", "20240101", "100000");
        send(bob, me, "hi from bob", "20240102", "090000");

        MessagesFragment fragment = openMessagesTab(host, 2);

        assertEquals(2, fragment.adapter.getItemCount());
        // A row shows the other party's number in formatted form, not as stored.
        assertEquals("+1 415-555-0103", rowText(fragment, 0, R.id.senderPhoneNumber));
        assertEquals("hi from bob", rowText(fragment, 0, R.id.lastMessage));
        assertEquals("+1 415-555-0102", rowText(fragment, 1, R.id.senderPhoneNumber));
        // A conversation shows its last message even when the user sent it.
        assertEquals("hello ann", rowText(fragment, 1, R.id.lastMessage));
    }

    @Test
    public void aClosedTabNoLongerFollowsTheConversations() throws Exception {
        int me = host.logIn("+14155550101", "Me");
        int ann = host.server.addUser("+14155550102", "Ann");
        send(ann, me, "hi", "20240101", "090000");
        MessagesFragment fragment = openMessagesTab(host, 1);
        // Switching to the main tab closes the messages tab, so a later message must not reach its
        // list.
        MainActivity.bottomBar.select(R.id.navigation_main);
        host.idle();

        send(ann, me, "are you there", "20240101", "090100");
        host.idle();
        // The fragment's list still holds the first message, so it was not updated after the tab
        // closed.
        assertEquals("hi", ((MessageModel) fragment.messages.get(0)).getMessage());
    }

    @Test
    public void swipeDeleteRemovesOnlyMyCopyAndShowsTheEmptyState() throws Exception {
        int me = host.logIn("+14155550101", "Me");
        int ann = host.server.addUser("+14155550102", "Ann");
        send(me, ann, "hello ann", "20240101", "100000");
        MessagesFragment fragment = openMessagesTab(host, 1);

        MessageViewHolder row = (MessageViewHolder) fragment.messagesList.findViewHolderForAdapterPosition(0);
        // Opens the row's swipe layout so that its delete button can be clicked.
        row.swipeLayout.open(false);
        row.deleteButton.performClick();
        host.idle();

        // The user's whole Messages branch is gone, while the other user's copy stays.
        assertNull(read(host, "Messages/" + me));
        assertNotNull(read(host, "Messages/" + ann + "/" + me));
        // With no conversation left, the empty state replaces the list.
        assertEquals(View.VISIBLE, fragment.emptyLayout.getVisibility());
        assertEquals(View.GONE, fragment.messagesLayout.getVisibility());
    }
}
