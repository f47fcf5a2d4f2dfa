/*
 * Lists the user's conversations, one row per message. Each bind hides the row, requests the other
 * party's profile from the API, and lets MessageRowBinder fill and reveal the row when the answer
 * arrives. A one-slot user array is shared between that binder and the row's SwipeStateListener,
 * so both later see the loaded user. openChat marks the message read in Firebase and then starts
 * the chat screen.
 */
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.model.MessageModel;
import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.ChatActivity;

import app.pelnovel.network.UserDetailsGetRequest;
import app.pelnovel.network.UserDetailsNullErrorListener;
import app.pelnovel.network.UserProfileListener;
import app.ui.VolleyErrorMessenger;
import app.util.UserPreferences;
import clicks.ClickObservables;

import java.util.List;

public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the host; its size is the item count and adapter positions index it directly.
     */
    public List<MessageModel> messages;

    public Context context;
    public MessagesHost host;

    /**
     * Root reference of the Firebase database, taken once in the constructor.
     */
    public DatabaseReference database;

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final MessageViewHolder holder = (MessageViewHolder) viewHolder;
        // Filled by MessageRowBinder.bind and stays null until the profile request succeeds.
        final UserModel[] users = new UserModel[1];
        users[0] = null;

        final MessageModel message = this.messages.get(position);
        // The row stays hidden, so a recycled holder shows no leftover text, until
        // MessageRowBinder makes it visible.
        holder.rootLayout.setVisibility(View.GONE);

        // User details

        MessageRowBinder binder = new MessageRowBinder(this, users, holder, message);

        // The other party is whichever side isn't the signed-in user: with from=A and to=B, user A
        // gets B and user B gets A.
        final String userId = message.getFrom().equals(UserPreferences.getUserId(this.context)) ? message.getTo()
                : message.getFrom();

        // The request goes to the API base from resources followed by /user/ and the other party's
        // id.
        final String url = this.context.getString(R.string.pelnovel_api_url) + "/user/" + userId;
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();

        // The context is cast to Activity, so the adapter must be built with an Activity context.
        UserDetailsGetRequest getUserDetailsRequest = new UserDetailsGetRequest(url,
                new UserProfileListener(binder, gson), new VolleyErrorMessenger(new UserDetailsNullErrorListener(binder), "getUserDetailsById"), (Activity)this.context);

        AppController.getInstance().addToRequestQueue(getUserDetailsRequest);

        // SRC_IN tints the icon's opaque pixels with the chosen color, passive for read messages
        // and active for unread ones.
        if (message.isRead())
            holder.statusIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.messageStatusPassive), PorterDuff.Mode.SRC_IN);
        else
            holder.statusIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.messageStatusActive), PorterDuff.Mode.SRC_IN);

        holder.statusIcon.setVisibility(View.VISIBLE);

        // Each bind attaches a delete listener and a swipe listener that carry this bind's
        // position and message.
        ClickObservables.clicks(holder.deleteButton).subscribe(new DeleteMessageListener(this, holder, position));
        holder.swipeLayout.addSwipeListener(new SwipeStateListener(this, holder, users, message));
    }

    @NonNull
    @Override
    public final MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are just positions, so they shift when an entry is removed.
        return i;
    }

    public MessageAdapter(Context context, List messages, MessagesHost host) {
        this.messages = messages;
        this.context = context;
        this.host = host;
        this.database = FirebaseDatabase.getInstance().getReference();
    }

    // Marks the message as read and opens the chat with the other user
    public static void openChat(MessageAdapter adapter, UserModel user, MessageModel message) {
        // Writes true at Messages/<signed-in id>/<other id>/<message id>/isRead.
        adapter.database
                .child("Messages")
                .child(UserPreferences.getUserId(adapter.context))
                .child(message.getFrom().equals(UserPreferences.getUserId(adapter.context)) ? message.getTo()
                        : message.getFrom())
                .child(message.getMessageID())
                .child("isRead")
                .setValue(Boolean.TRUE);

        // user must be non-null here, because its phone number, name and picture URL go into the
        // extras.
        Intent chatIntent = new Intent(adapter.context, ChatActivity.class);
        chatIntent.putExtra("receiver_user_id", message.getFrom()
                .equals(UserPreferences.getUserId(adapter.context)) ? message.getTo() : message.getFrom());
        chatIntent.putExtra("receiver_user_phonenumber", user.getFormattedPhoneNumber(adapter.context));
        chatIntent.putExtra("receiver_user_name", user.getFullName());
        chatIntent.putExtra("receiver_image", user.getProfilePicUrl());
        adapter.context.startActivity(chatIntent);
    }
}
