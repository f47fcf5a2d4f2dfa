/*
 * Holds the views of one chat row, found once when the row is inflated so that ChatAdapter can
 * bind without searching again. Each row contains both the home and the away variant, and the
 * adapter hides the one it does not use.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralreza.pelnovel.R;

public final class ChatViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout homeContainer;
    public RelativeLayout awayContainer;
    public TextView homeMessage;
    public TextView awayMessage;
    public TextView homeTime;
    public TextView awayTime;
    /**
     * These bubble images are shown by the adapter only on the last row of a run of similar
     * messages.
     */
    public ImageView homeBubble;
    public ImageView awayBubble;
    public TextView homeStatus;

    public ChatViewHolder(View itemView) {
        super(itemView);

        homeContainer = itemView.findViewById(R.id.rlHome);
        awayContainer = itemView.findViewById(R.id.rlAway);

        homeMessage = itemView.findViewById(R.id.tvHome);
        awayMessage = itemView.findViewById(R.id.tvAway);

        homeTime = itemView.findViewById(R.id.tvHomeTime);
        awayTime = itemView.findViewById(R.id.tvAwayTime);
        homeStatus = itemView.findViewById(R.id.tvHomeStatus);

        awayBubble = itemView.findViewById(R.id.imageViewAwayBubble);
        homeBubble = itemView.findViewById(R.id.imageViewHomeBubble);

    }
}
