package app.messages;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.model.MessageModel;
import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.ChatActivity;

import app.pelnovel.network.NullErrorListenerB;
import app.pelnovel.network.SessionGetRequestThird;
import app.pelnovel.network.UserProfileListener;
import app.ui.VolleyErrorMessenger;
import app.util.UserPreferences;
import clicks.ClickObservables;
import dc.f_2;
import dc.h_2;

import java.util.List;

/**
 * Message list adapter. Every bind issues a network request for the other user's profile.
 */
public final class MessageAdapter extends RecyclerView.d_2 {
    public List<MessageModel> messages;

    public Context context;
    public MessagesHost host;

    public f_2 database;

    @Override
    public final void d(@NonNull RecyclerView.a0_2 viewHolder, int position) {
        final MessageViewHolder holder = (MessageViewHolder) viewHolder;
        // A one-element array, so the binder, swipe listener and runnable all see the user once it
        // loads. It is null until the response arrives.
        final UserModel[] users = new UserModel[1];
        users[0] = null;

        final MessageModel message = this.messages.get(position);
        // The row stays hidden until MessageRowBinder has filled it.
        holder.rootLayout.setVisibility(View.GONE);

        // User details

        MessageRowBinder binder = new MessageRowBinder(this, users, holder, message);

        // The other party: the recipient if the current user sent the message, otherwise the
        // sender.
        final String userId = message.getFrom().equals(UserPreferences.getUserId(this.context)) ? message.getTo()
                : message.getFrom();

        // For example, the base API URL followed by "/user/42" for user id 42.
        final String url = this.context.getString(R.string.pelnovel_api_url) + "/user/" + userId;
        final GsonBuilder jmb = new GsonBuilder();
        jmb.disableHtmlEscaping();
        Gson jsonMapper = jmb.create();

        SessionGetRequestThird getUserDetailsRequest = new SessionGetRequestThird(url,
                new UserProfileListener(binder, jsonMapper), new VolleyErrorMessenger(new NullErrorListenerB(binder), "getUserDetailsById"), (Activity)this.context);

        // This request is queued on every bind, including rebinds of recycled rows.
        AppController.getInstance().addToRequestQueue(getUserDetailsRequest);

        // Read messages get the passive tint and unread ones the active tint.
        if (message.isRead())
            holder.statusIcon.setColorFilter(g0.a.d_2.a(this.context, R.color.messageStatusPassive), PorterDuff.Mode.SRC_IN);
        else
            holder.statusIcon.setColorFilter(g0.a.d_2.a(this.context, R.color.messageStatusActive), PorterDuff.Mode.SRC_IN);

        holder.statusIcon.setVisibility(View.VISIBLE);

        // The delete listener keeps the position from this bind, not a later one.
        ClickObservables.clicks(holder.deleteButton).subscribe(new DeleteMessageListener(this, holder, position));
        holder.swipeLayout.x.add(new SwipeStateListener(this, holder, users, message));
    }

    @NonNull
    @Override
    public final MessageViewHolder e(@NonNull ViewGroup parent) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false));
    }

    @Override
    public final int a() {
        return this.messages.size();
    }

    @Override
    public final long b(int i) {
        // Row ids equal adapter positions.
        return i;
    }

    public MessageAdapter(Context context, List messages, MessagesHost host) {
        this.messages = messages;
        this.context = context;
        this.host = host;
        this.database = h_2.a().b();
    }

    // Marks the message as read and opens the chat with the other user
    public static void openChat(MessageAdapter adapter, UserModel user, MessageModel message) {
        // Writes true to Messages/<current user>/<other party>/<message id>/isRead, so only the
        // current user's copy is marked.
        adapter.database
                .e("Messages")
                .e(UserPreferences.getUserId(adapter.context))
                .e(message.getFrom().equals(UserPreferences.getUserId(adapter.context)) ? message.getTo()
                        : message.getFrom())
                .e(message.getMessageID())
                .e("isRead")
                .h(Boolean.TRUE);

        // The receiver id uses the same other-party rule as the row. The user must be non-null,
        // because its phone, name and picture URL are read.
        Intent chatIntent = new Intent(adapter.context, ChatActivity.class);
        chatIntent.putExtra("receiver_user_id", message.getFrom()
                .equals(UserPreferences.getUserId(adapter.context)) ? message.getTo() : message.getFrom());
        chatIntent.putExtra("receiver_user_phonenumber", user.getFormattedPhoneNumber(adapter.context));
        chatIntent.putExtra("receiver_user_name", user.getFullName());
        chatIntent.putExtra("receiver_image", user.getProfilePicUrl());
        adapter.context.startActivity(chatIntent);
    }
}
