/*
 * Binds FriendPelnovelModel rows into item_friend: name, open address, an online or offline
 * background, and the profile picture loaded with Glide or a placeholder. The friends list is the
 * object passed in and is read again on every bind, so changes made by its owner appear once
 * update or another notify call redraws the rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.FriendPelnovelModel;

import app.friends.MarkerUpdater;

import java.util.List;

/**
 * Friends list of the map (a row along its bottom, the user first) and of the main drawer: photo,
 * name, address and whether the friend is online. FriendLocationListener redraws it through
 * {@link MarkerUpdater#update()} when a friend moves.
 */
public final class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendViewHolder>
        implements MarkerUpdater {

    public Context context;
    /**
     * Held by reference; the adapter never copies or edits it.
     */
    public List<FriendPelnovelModel> friends;
    public FriendClickListener listener;

    public FriendsAdapter(Context context, List<FriendPelnovelModel> friends, FriendClickListener listener) {
        this.context = context;
        this.friends = friends;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        FriendPelnovelModel friend = friends.get(position);
        holder.nameText.setText(friend.getFullName());
        holder.addressText.setText(friend.getOpenAddress());
        // Each state sets a background, so a recycled row never keeps the previous friend's online
        // look.
        holder.onlineView.setBackgroundResource(friend.isOnline() ? R.drawable.bg_friend_online : R.drawable.bg_friend_offline);
        // Null and empty URLs both fall to the placeholder; only a non-empty URL goes to Glide,
        // which loads into the view asynchronously.
        if (friend.getProfilePicURL() != null && !friend.getProfilePicURL().isEmpty()) {
            Glide.with(context).load(friend.getProfilePicURL()).into(holder.friendImage);
        } else {
            holder.friendImage.setImageResource(R.drawable.ic_friend_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Every row is bound again, since MarkerUpdater.update names no friend or position.
     */
    @Override
    public void update() {
        notifyDataSetChanged();
    }

    public static final class FriendViewHolder extends RecyclerView.ViewHolder {
        public ImageView friendImage;
        public TextView nameText;
        public TextView addressText;
        public View onlineView;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
            friendImage = itemView.findViewById(R.id.friendImage);
            nameText = itemView.findViewById(R.id.friendNameText);
            addressText = itemView.findViewById(R.id.friendAddressText);
            onlineView = itemView.findViewById(R.id.friendOnlineView);
        }
    }
}
