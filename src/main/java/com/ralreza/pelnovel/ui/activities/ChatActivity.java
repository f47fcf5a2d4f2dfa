/*
 * Runs a one-to-one chat screen backed by Firebase Realtime Database. onCreate reads the
 * receiver's id, name and phone number from the intent extras and sets up the RecyclerView over a
 * shared messages list. It then attaches three listeners: MessagesListener on
 * Messages/receiver/current decrypts and appends messages, MarkAsReadListener on
 * Messages/current/receiver sets isRead on each child, and OnlineStatusListener on the receiver's
 * Locations node tracks isOnline. onDestroy detaches each listener from the same child paths, so
 * the paths in both methods must stay in step. Sending is handled by ChatSendClickListener, which
 * receives this activity.
 */
package com.ralreza.pelnovel.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatAdapter;

import clicks.ClickObservables;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.MessageModel;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.ui.listeners.ChatBackClickListener;
import app.ui.listeners.ChatLayoutChangeListener;
import app.ui.listeners.ChatSendClickListener;
import app.ui.listeners.LocationTrackingActivity;

import app.util.AesCipher;
import app.util.UserPreferences;

public class ChatActivity extends LocationTrackingActivity {

    public static final int DEFAULT_INT = 0;

    public String receiverUserId, receiverUserName, receiverPhoneNumber, currentUserId;
    public ImageButton backButton;
    public ConstraintLayout sendLayout;
    public TextView toolbarTitleLine1, toolbarTitleLine2, sendButton;
    public RecyclerView chatRecycler;
    public EditText messageInput;
    /**
     * Boxed, and stays false until a Locations snapshot with a non-null isOnline value arrives.
     * OnlineStatusListener is its only writer in this class.
     */
    public Boolean isOnline = false;
    public ChatAdapter chatAdapter;
    /**
     * The same list instance goes to ChatAdapter and MessagesListener, so the listener's appends
     * appear once the adapter is notified.
     */
    public ArrayList<MessageModel> messages;
    public DatabaseReference rootReference;
    public MarkAsReadListener readListener;
    public OnlineStatusListener onlineListener;
    public MessagesListener messageListener;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);

        Toolbar toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.btnBack);
        toolbarTitleLine1 = findViewById(R.id.toolbarTitleLine1);
        toolbarTitleLine2 = findViewById(R.id.toolbarTitleLine2);
        sendButton = findViewById(R.id.btnSend);
        messageInput = findViewById(R.id.etWriteMessage);
        chatRecycler = findViewById(R.id.chatRecylerView);
        sendLayout = findViewById(R.id.btnSendLayout);
        messages = new ArrayList<>();

        ClickObservables.from(sendButton).subscribe(new ChatSendClickListener(this));
        ClickObservables.from(backButton).subscribe(new ChatBackClickListener(this));
        chatRecycler.addOnLayoutChangeListener(new ChatLayoutChangeListener(this));

        currentUserId = UserPreferences.getUserId(this);
        rootReference = FirebaseDatabase.getInstance().getReference();
        // Precondition: the launching intent must carry receiver_user_id, receiver_user_name,
        // receiver_user_phonenumber and receiver_image. If the extras or any one of these values
        // is missing, the call chain throws a NullPointerException here.
        receiverUserId = getIntent().getExtras().get("receiver_user_id").toString();
        receiverUserName = getIntent().getExtras().get("receiver_user_name").toString();
        receiverPhoneNumber = getIntent().getExtras().get("receiver_user_phonenumber").toString();
        getIntent().getExtras().get("receiver_image").toString();

        toolbarTitleLine1.setText(receiverPhoneNumber);
        toolbarTitleLine2.setText(receiverUserName);

        chatAdapter = new ChatAdapter(this, messages);
        chatRecycler.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        chatRecycler.setLayoutManager(mLinearLayoutManager);
        chatRecycler.setAdapter(chatAdapter);
        // Firebase replays onChildAdded for every existing child when a listener attaches, so
        // clearing first means the history and new messages all arrive through MessagesListener.
        messages.clear();

        // Messages sent by the receiver to the current user
        messageListener = new MessagesListener(chatRecycler, chatAdapter, messages, this);
        Query messagesReference = rootReference.child("Messages").child(receiverUserId).child(currentUserId);
        messagesReference.addChildEventListener(messageListener);

        // Messages sent by the current user, marked as read when they arrive
        readListener = new MarkAsReadListener();
        Query markAsRead = rootReference.child("Messages").child(currentUserId).child(receiverUserId);
        markAsRead.addChildEventListener(readListener);

        // Each value event on the receiver's Locations entry may overwrite isOnline.
        onlineListener = new OnlineStatusListener();
        database.child("Locations").child(receiverUserId).addValueEventListener(onlineListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Query messagesReference = rootReference.child("Messages").child(receiverUserId).child(currentUserId);
        // requireNonNull makes an unset listener fail here with a clear message instead of passing
        // null to removeEventListener.
        Objects.requireNonNull(messageListener, "listener must not be null");
        messagesReference.removeEventListener(messageListener);

        Query markAsRead = rootReference.child("Messages").child(currentUserId).child(receiverUserId);
        Objects.requireNonNull(readListener, "listener must not be null");
        markAsRead.removeEventListener(readListener);

        Query locationsReference = rootReference.child("Locations").child(receiverUserId);
        Objects.requireNonNull(onlineListener, "listener must not be null");
        locationsReference.removeEventListener(onlineListener);
    }

    public final class OnlineStatusListener implements ValueEventListener {

        @Override
        public final void onDataChange(@NonNull DataSnapshot snapshot) {
            // Only a present isOnline value updates the field, so a snapshot without it keeps the
            // previous value. The cast expects the stored value to be a boolean.
            if(snapshot != null && snapshot.child("isOnline").getValue() != null){
                isOnline = (Boolean) snapshot.child("isOnline").getValue();
            }
        }

        @Override
        public final void onCancelled(@NonNull DatabaseError databaseError) { }
    }

    /**
     * Keeps the on-screen list in step with child events under Messages/receiver/current. It uses
     * the recycler, adapter and list passed to its constructor, not the outer fields.
     */
    public final class MessagesListener implements ChildEventListener {
        public RecyclerView recycler;
        public ChatAdapter adapter;
        public List<MessageModel> messages;
        public Context context;

        public MessagesListener(RecyclerView recycler, ChatAdapter adapter, List<MessageModel> messages, Context context) {
            this.recycler = recycler;
            this.adapter = adapter;
            this.messages = messages;
            this.context = context;
        }

        // A message changed: update its read state
        @Override
        public final void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
            // The read state comes from the raw isRead child and is set explicitly on the mapped
            // model.
            MessageModel model = snapshot.getValue(MessageModel.class);

            model.setRead((Boolean) snapshot.child("isRead").getValue());

            // Matches by message id and updates only the first match's read flag. The message text
            // is not reapplied, so the stored decrypted text stays as it is. If nothing matches,
            // only the adapter refresh happens.
            for (MessageModel messageModel : messages) {
                if (messageModel.getMessageID().equals(model.getMessageID())) {
                    messageModel.setRead(model.isRead());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

        // A new message: decrypt it and append it to the list
        @Override
        public final void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {

            MessageModel model = snapshot.getValue(MessageModel.class);
            String decryptedValue;

            model.setRead((Boolean) snapshot.child("isRead").getValue());

            try{
                // The key is the decimal string of the sum of the numeric from and to ids; for
                // example, from "12" and to "30" give "42". Because addition is symmetric, both
                // directions share one key. If parsing or decryption throws, the message is still
                // added with its stored text.
                decryptedValue = AesCipher.decryptHex(model.getMessage(), String.valueOf(Integer.parseInt(model.getFrom()) + Integer.parseInt(model.getTo())));
                model.setMessage(decryptedValue);
            }catch (Exception exception){
                exception.printStackTrace();
            }

            // Messages are appended in arrival order, and the scroll targets the last index so the
            // newest message is visible.
            messages.add(model);
            adapter.notifyDataSetChanged();
            recycler.scrollToPosition(messages.size() - 1);

        }

        @Override public final void onChildRemoved(@NonNull DataSnapshot snapshot) { }

        @Override public final void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) { }

        @Override public final void onCancelled(@NonNull DatabaseError error) { }
    }

    /**
     * Each child under Messages/current/receiver, including the ones replayed on attach, gets
     * isRead set to true.
     */
    public final class MarkAsReadListener implements ChildEventListener {

        @Override
        public final void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
            // updateChildren merges only the isRead key and leaves the other fields of the message
            // untouched.
            HashMap<String, Object> values = new HashMap<>();
            values.put("isRead", Boolean.TRUE);
            snapshot.getRef().updateChildren(values);
        }

        @Override public final void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) { }

        @Override public final void onChildRemoved(@NonNull DataSnapshot snapshot) { }

        @Override public final void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) { }

        @Override public final void onCancelled(@NonNull DatabaseError error) { }
    }
}
