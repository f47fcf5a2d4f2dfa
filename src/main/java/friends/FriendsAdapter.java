/*
 * Shows friends in rows, each with a button that reports the row's current position to the
 * listener.
 */
package friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.UserModel;

import java.util.List;

/**
 * The friends on the edit friends screen, each row with a button that opens its actions.
 */
public final class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {

    public final Context context;
    /**
     * Kept by reference, not copied; the listener's position indexes this same list.
     */
    public final List<UserModel> friends;
    public final FriendActionListener listener;

    public FriendsAdapter(Context context, List<UserModel> friends, FriendActionListener listener) {
        this.context = context;
        this.friends = friends;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the follow requests list; only the button label differs.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_friends_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        UserModel friend = friends.get(position);
        holder.nameText.setText(friend.getFullName());
        holder.phoneText.setText(friend.getPhoneNumber());
        // Set on every bind, since recycled rows share a layout whose label another list changes.
        holder.actionButton.setText(R.string.edit);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, so a row moved after binding reports its
                // current index. RecyclerView returns NO_POSITION (-1) while the row is being
                // removed.
                listener.onFriendAction(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always the live size of the shared list.
        return friends.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * actionButton is typed as a TextView, which has all it needs for text and clicks.
         */
        public final TextView nameText, phoneText, actionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.rowNameText);
            phoneText = itemView.findViewById(R.id.rowPhoneText);
            actionButton = itemView.findViewById(R.id.rowActionBtn);
        }
    }
}
