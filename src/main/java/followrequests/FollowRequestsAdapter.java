/*
 * Shows sent follow requests in rows. Each row's button reports the user bound to that row to the
 * listener.
 */
package followrequests;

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
 * Users the current user has sent a follow request to, each row with a remove button.
 */
public final class FollowRequestsAdapter extends RecyclerView.Adapter<FollowRequestsAdapter.ViewHolder> {

    public final Context context;
    /**
     * Kept by reference, not copied, so the caller's later edits show once it notifies the
     * adapter.
     */
    public final List<UserModel> requests;
    public final RequestActionListener listener;

    public FollowRequestsAdapter(Context context, List<UserModel> requests, RequestActionListener listener) {
        this.context = context;
        this.requests = requests;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the row layout with the friends list and leaves attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_friends_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final, so the click listener captures the user bound now, not a position looked up
        // later.
        final UserModel user = requests.get(position);
        holder.nameText.setText(user.getFullName());
        holder.phoneText.setText(user.getPhoneNumber());
        // Sets the label on every bind, because the shared row layout is also used with another
        // label.
        holder.actionButton.setText(R.string.remove);
        // A new listener replaces the previous one each time a recycled row is bound.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemove(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * actionButton is typed as a TextView, so it needs no Button-specific methods.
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
