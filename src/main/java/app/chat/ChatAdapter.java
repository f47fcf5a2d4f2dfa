/*
 * Binds a list of chat messages into rows, drawing each one either in a "home" layout, when the
 * sender id matches the stored user id, or in an "away" layout otherwise. Each row is compared
 * with its neighbours. The previous message decides whether an away row shows its time, and the
 * next message decides whether the bubble, time and status are shown. A run of messages with the
 * same sender and time therefore shows these only on its last row. ChatViewHolder supplies the
 * views.
 */
package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.MessageModel;

import java.util.List;

import app.util.UserPreferences;

public final class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, not a copy, and reads it on every bind, so changes to the
     * list must be followed by a RecyclerView notify call.
     */
    public List<MessageModel> messages;
    public Context context;

    public ChatAdapter(Context context, List<MessageModel> messageModelList) {
        this.messages = messageModelList;
        this.context = context;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_chat, parent, false);

        return new ChatViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ChatViewHolder vh = (ChatViewHolder) holder;

        // The user id is read again on every bind, and it decides which side each message is drawn
        // on.
        String userId = UserPreferences.getUserId(context);
        MessageModel model = messages.get(position);

        // For example, if the stored id is "u1", a message from "u1" is drawn in the home
        // container and a message from "u2" in the away container.
        boolean isHome = model.getFrom().equals(userId);

        MessageModel prevModel = null;
        MessageModel currModel = messages.get(position);

        // The first row has no predecessor, so prevModel stays null there and the chain below
        // checks position 0 first.
        if (position != 0) {
            prevModel = messages.get(position - 1);
        }

        if (isHome) {
            vh.homeTime.setText(currModel.getFormattedTime());
        } else {
            vh.awayTime.setText(currModel.getFormattedTime());
        }

        // An away row shows its time on the first row, after a change of sender, or after a change
        // of formatted time. It is hidden only when the previous message has the same sender and
        // time: "10:05" followed by "10:05" hides the second time. Home times are handled in the
        // bubble logic below.
        if (position == 0) {
            if (!isHome) {
                vh.awayTime.setVisibility(View.VISIBLE);
            }
        } else if (prevModel != null
                && !prevModel.getFrom().equals(currModel.getFrom())) {
            if (!isHome) {
                vh.awayTime.setVisibility(View.VISIBLE);
            }
        } else if (!prevModel.getFormattedTime().equals(currModel.getFormattedTime())) {
            if (!isHome) {
                vh.awayTime.setVisibility(View.VISIBLE);
            }
        } else {
            if (!isHome) {
                vh.awayTime.setVisibility(View.GONE);
            }
        }

//        READ STATUS
        MessageModel currentModel = messages.get(position);

        // The status text is set on every row, but it can only appear inside the home container.
        vh.homeStatus.setText(currentModel.isRead() ?
                context.getString(R.string.seen) :
                context.getString(R.string.delivered));

//        SPEECH BUBBLE LOGIC
        MessageModel nextModel = position + 1 < messages.size() ?
                messages.get(position + 1) : null;

        // A row is the tail of its run, with the bubble shown, when there is no next message or
        // when the next one differs in sender, formatted time or read flag. For example, with home
        // messages A and B, both read and both at "10:05", A hides its bubble, status and time
        // while B shows them. Both outcomes set visibility explicitly because a recycled holder
        // may still carry GONE from an earlier bind.
        if (nextModel == null) {
            if (isHome) {
                vh.homeBubble.setVisibility(View.VISIBLE);
                vh.homeStatus.setVisibility(View.VISIBLE);
                vh.homeTime.setVisibility(View.VISIBLE);

            } else {
                vh.awayBubble.setVisibility(View.VISIBLE);
            }
        } else if (!nextModel.getFrom().equals(currentModel.getFrom())) {
            if (isHome) {
                vh.homeBubble.setVisibility(View.VISIBLE);
                vh.homeStatus.setVisibility(View.VISIBLE);
                vh.homeTime.setVisibility(View.VISIBLE);

            } else {
                vh.awayBubble.setVisibility(View.VISIBLE);
            }
        } else if (!nextModel.getFormattedTime().equals(currentModel.getFormattedTime())) {
            if (isHome) {
                vh.homeBubble.setVisibility(View.VISIBLE);
                vh.homeStatus.setVisibility(View.VISIBLE);
                vh.homeTime.setVisibility(View.VISIBLE);

            } else {
                vh.awayBubble.setVisibility(View.VISIBLE);
            }
        } else if (nextModel.isRead() != currentModel.isRead()) {
            if (isHome) {
                vh.homeBubble.setVisibility(View.VISIBLE);
                vh.homeStatus.setVisibility(View.VISIBLE);
                vh.homeTime.setVisibility(View.VISIBLE);

            } else {
                vh.awayBubble.setVisibility(View.VISIBLE);
            }
        } else {
            if (isHome) {
                vh.homeBubble.setVisibility(View.GONE);
                vh.homeStatus.setVisibility(View.GONE);
                vh.homeTime.setVisibility(View.GONE);

            } else {
                vh.awayBubble.setVisibility(View.GONE);
            }
        }

        // Exactly one container is made visible per row, and the other is hidden, so a reused
        // holder never shows both sides.
        if (isHome) {

            vh.homeContainer.setVisibility(View.VISIBLE);
            vh.awayContainer.setVisibility(View.GONE);

            vh.homeMessage.setText(model.getMessage());

        } else {

            vh.awayContainer.setVisibility(View.VISIBLE);
            vh.homeContainer.setVisibility(View.GONE);

            vh.awayMessage.setText(model.getMessage());
            vh.awayTime.setText(model.getFormattedTime());
        }

    }

    @Override
    public final int getItemCount() {
        // One row per message, read from the shared list at call time.
        return messages.size();
    }
}
