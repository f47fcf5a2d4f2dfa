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

import dc.f_2;
import dc.h_2;

import ic.p0_2;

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
    public Boolean isOnline = false;
    public ChatAdapter chatAdapter;
    public ArrayList<MessageModel> messages;
    public f_2 database2;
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
        database2 = h_2.a().b();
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
        messages.clear();

        // Messages sent by the receiver to the current user
        messageListener = new MessagesListener(chatRecycler, chatAdapter, messages, this);
        dc.l_2 messagesReference = database2.e("Messages").e(receiverUserId).e(currentUserId);
        messagesReference.a(new ic.a(messagesReference.a_4, messageListener, messagesReference.c()));

        // Messages sent by the current user, marked as read when they arrive
        readListener = new MarkAsReadListener();
        dc.l_2 markAsRead = database2.e("Messages").e(currentUserId).e(receiverUserId);
        markAsRead.a(new ic.a(markAsRead.a_4, readListener, markAsRead.c()));

        onlineListener = new OnlineStatusListener();
        database.e("Locations").e(receiverUserId).b(onlineListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        dc.l_2 messagesReference = database2.e("Messages").e(receiverUserId).e(currentUserId);
        Objects.requireNonNull(messageListener, "listener must not be null");
        messagesReference.d(new ic.a(messagesReference.a_4, messageListener, messagesReference.c()));

        dc.l_2 markAsRead = database2.e("Messages").e(currentUserId).e(receiverUserId);
        Objects.requireNonNull(readListener, "listener must not be null");
        markAsRead.d(new ic.a(markAsRead.a_4, readListener, markAsRead.c()));

        dc.l_2 locationsReference = database2.e("Locations").e(receiverUserId);
        Objects.requireNonNull(onlineListener, "listener must not be null");
        locationsReference.d(new p0_2(locationsReference.a_4, onlineListener, locationsReference.c()));
    }

    public final class OnlineStatusListener implements dc.n_2 {

        @Override
        public final void c(@NonNull dc.b_2 snapshot) {
            if(snapshot != null && snapshot.a("isOnline").d() != null){
                isOnline = (Boolean) snapshot.a("isOnline").d();
            }
        }

        @Override
        public final void g(@NonNull dc.c_2 databaseError) { }
    }

    public final class MessagesListener implements dc.a {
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
        public final void a(dc.b_2 snapshot) {
            MessageModel model = snapshot.e(MessageModel.class);

            model.setRead((Boolean) snapshot.a("isRead").d());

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
        public final void c(dc.b_2 snapshot) {

            MessageModel model = snapshot.e(MessageModel.class);
            String decryptedValue;

            model.setRead((Boolean) snapshot.a("isRead").d());

            try{
                decryptedValue = AesCipher.decryptHex(model.getMessage(), String.valueOf(Integer.parseInt(model.getFrom()) + Integer.parseInt(model.getTo())));
                model.setMessage(decryptedValue);
            }catch (Exception exception){
                exception.printStackTrace();
            }

            messages.add(model);
            adapter.notifyDataSetChanged();
            recycler.scrollToPosition(messages.size() - 1);

        }

        @Override public final void b() { }

        @Override public final void d() { }

        @Override public final void e() { }
    }

    public final class MarkAsReadListener implements dc.a {

        @Override
        public final void c(dc.b_2 snapshot) {
            HashMap<String, Object> values = new HashMap<>();
            values.put("isRead", Boolean.TRUE);
            snapshot.b.i(values);
        }

        @Override public final void a(dc.b_2 snapshot) { }

        @Override public final void b() { }

        @Override public final void d() { }

        @Override public final void e() { }
    }
}
