/*
 * Binds a list of incoming friend requests to RecyclerView rows and routes each row's button taps
 * to RowOwner. The adapter and RowOwner share one requests list by reference, so whatever
 * RowOwner's callbacks change in it is what getItemCount reports. Every handler reads the holder's
 * adapter position at click time, so a tap acts on the row's current index even after rows above
 * it were added or removed.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.FriendRequestsActivity;

import java.util.List;

import app.callbacks.SuccessCallback;
import app.pelnovel.network.ActivityHelper;
import menu.FriendActionMenu;

/**
 * The friend requests sent to the current user. Each row has accept and reject buttons and a menu
 * button with accept, reject and block.
 */
public final class FriendRequestsAdapter extends RecyclerView.Adapter<FriendRequestsAdapter.ViewHolder> {

    public final FriendRequestsActivity activity;
    public final List<UserModel> requests;
    public final RowOwner owner;

    public FriendRequestsAdapter(FriendRequestsActivity activity, List<UserModel> requests) {
        this.activity = activity;
        this.requests = requests;
        // Made once per adapter and given the same list object, not a copy.
        this.owner = new RowOwner(this, requests);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params are read correctly.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_friends_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        UserModel user = requests.get(position);
        holder.nameText.setText(user.getFullName());
        holder.phoneText.setText(user.getPhoneNumber());
        // Texts and visibilities are set on every bind rather than relying on the layout's initial
        // state, so a recycled holder always ends up with both buttons and the menu showing.
        holder.actionButton.setText(R.string.accept);
        holder.secondButton.setText(R.string.reject);
        holder.secondButton.setVisibility(View.VISIBLE);
        holder.menuButton.setVisibility(View.VISIBLE);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not captured at bind, so the tap maps to this row's current
                // index.
                owner.accept(holder.getAdapterPosition());
            }
        });
        holder.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.reject(holder.getAdapterPosition());
            }
        });
        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.showMenu(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Looks up each view once when the row is inflated, so binding doesn't search the view tree
     * again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, phoneText, actionButton, secondButton;
        public final View menuButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.rowNameText);
            phoneText = itemView.findViewById(R.id.rowPhoneText);
            actionButton = itemView.findViewById(R.id.rowActionBtn);
            secondButton = itemView.findViewById(R.id.rowSecondBtn);
            menuButton = itemView.findViewById(R.id.rowMenuBtn);
        }
    }

    /**
     * Row actions on the shared request list: accept reloads the list, reject drops the row
     * (RejectRequestCallback), the menu goes to FriendRequestActionHandler.
     */
    public static final class RowOwner {

        public final FriendRequestsAdapter adapter;
        public final List<UserModel> requests;

        public RowOwner(FriendRequestsAdapter adapter, List<UserModel> requests) {
            this.adapter = adapter;
            this.requests = requests;
        }

        /**
         * On success the whole list is reloaded through FriendRequestsActivity.loadRequests rather
         * than dropping one row; onError is empty, so a failed accept gives no signal.
         */
        public void accept(int position) {
            SuccessCallback callback = new SuccessCallback() {
                @Override
                public void onSuccess() {
                    FriendRequestsActivity.loadRequests(adapter.activity);
                }

                @Override
                public void onError() { }
            };
            // The request is named by the user's id as a decimal string, e.g. id 42 is sent as
            // "42".
            ActivityHelper.acceptFriendRequest(adapter.activity, callback, String.valueOf(requests.get(position).getId()));
        }

        public void reject(int position) {
            // Unlike accept, reject uses removeFriend, the same call FriendItemListener uses to
            // delete a friend; RejectRequestCallback gets this owner and the position.
            ActivityHelper.removeFriend(adapter.activity, new RejectRequestCallback(this, position),
                    String.valueOf(requests.get(position).getId()));
        }

        /**
         * The menu's handler gets only the activity and the id, with no reference to this list or
         * the position.
         */
        public void showMenu(int position) {
            UserModel user = requests.get(position);
            // true here; FriendItemListener passes false to the same menu for existing friends.
            FriendActionMenu.show(adapter.activity, user.getFullName(), true,
                    new FriendRequestActionHandler(adapter.activity, String.valueOf(user.getId())));
        }
    }
}
