/*
 * Fills one message row once the other party's profile has loaded. It stores the user in the
 * shared one-slot array, writes the phone number and a shortened preview, shows the profile
 * picture or a placeholder, then reveals the row and makes a tap open the chat.
 */
package app.messages;

import android.view.View;

import com.bumptech.glide.Glide;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.MessageModel;
import com.ralreza.pelnovel.model.UserModel;

import callbacks.Binder;
import clicks.ClickObservables;

public final class MessageRowBinder implements Binder {
    public final MessageAdapter adapter;
    public final UserModel[] users;

    public final MessageViewHolder holder;
    public final MessageModel message;

    @Override
    public final void bind(final UserModel user) {
        // Storing the user here lets the handler that SwipeStateListener reattaches open the chat
        // with this same user.
        this.users[0] = user;
        this.holder.phoneText.setText(user.getFormattedPhoneNumber(this.adapter.context));

        // A message containing a newline shows only its first line plus the three-dots string,
        // even when it is short: "Hi\nthere" becomes "Hi" plus dots. Otherwise text over 30
        // characters is cut to its first 30.
        if (this.message.getMessage().contains("\n"))
            this.holder.messageText.setText(this.message.getMessage().substring(0,
                    this.message.getMessage().indexOf("\n")) +
                    this.adapter.context.getString(R.string.three_dots));
        else if (this.message.getMessage().length() > 30)
            this.holder.messageText.setText(this.message.getMessage().substring(0, 30) +
                    this.adapter.context.getString(R.string.three_dots));
        else
            this.holder.messageText.setText(this.message.getMessage());

        // An empty picture URL selects the placeholder image instead of a Glide load.
        if (!user.getProfilePicUrl().isEmpty()) {
            Glide.with(this.adapter.context).load(user.getProfilePicUrl()).into(this.holder.userImage);
            this.holder.userImage.setVisibility(View.VISIBLE);
            this.holder.noUserImage.setVisibility(View.GONE);
        } else {
            this.holder.noUserImage.setVisibility(View.VISIBLE);
            this.holder.userImage.setVisibility(View.GONE);
        }

        this.holder.rootLayout.setVisibility(View.VISIBLE);
        ClickObservables.clicks(this.holder.itemView).subscribe(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MessageAdapter.openChat(adapter, user, message);
            }
        });
    }

    public MessageRowBinder(MessageAdapter adapter, UserModel[] users, MessageViewHolder holder, MessageModel message) {
        this.adapter = adapter;
        this.users = users;
        this.holder = holder;
        this.message = message;
    }
}
