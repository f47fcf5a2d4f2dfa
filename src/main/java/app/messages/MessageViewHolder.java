/*
 * Holds the views of one message row. They are looked up once from the inflated list_item_message
 * layout, so binding does not search the view tree again.
 */
package app.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.ralreza.pelnovel.R;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public ImageView userImage;
    public ImageView deleteButton;
    public ImageView noUserImage;
    public ImageView statusIcon;

    public TextView phoneText;
    public TextView messageText;

    public SwipeLayout swipeLayout;

    public ConstraintLayout rootLayout;

    public MessageViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from the layout, so each id here must exist
        // in list_item_message.
        this.userImage = itemView.findViewById(R.id.userImage);
        this.noUserImage = itemView.findViewById(R.id.noUserImage);

        this.phoneText = itemView.findViewById(R.id.senderPhoneNumber);
        this.messageText = itemView.findViewById(R.id.lastMessage);
        this.statusIcon = itemView.findViewById(R.id.messageStatusIcon);

        this.rootLayout = itemView.findViewById(R.id.rootLayout);

        this.swipeLayout = itemView.findViewById(R.id.swipeRow);
        // The delete button is looked up inside the swipe layout, so it must sit in that layout's
        // subtree.
        this.deleteButton = swipeLayout.findViewById(R.id.deleteMessage);
        LinearLayout ll = swipeLayout.findViewById(R.id.swipeMenuLayout);
    }
}
