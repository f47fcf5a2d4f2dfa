/*
 * Keeps row taps from opening a chat while the row's swipe menu is opening or open, and restores
 * the tap once the menu closes.
 */
package app.messages;

import android.os.Handler;

import com.daimajia.swipe.SwipeLayout;
import com.ralreza.pelnovel.model.MessageModel;
import com.ralreza.pelnovel.model.UserModel;

/**
 * Swipe callbacks for one row. Only onClose() and onStartOpen() act: onStartOpen() removes the
 * row's click handler, and onClose() attaches a new one.
 */
public final class SwipeStateListener implements SwipeLayout.SwipeListener {
    public final MessageAdapter adapter;
    public final MessageViewHolder holder;

    /**
     * The same one-slot array that MessageRowBinder fills, so the reattached handler uses whatever
     * user has been loaded by then.
     */
    public final UserModel[] users;

    public final MessageModel message;

    @Override
    public final void onClose(SwipeLayout layout) {
        // The Handler uses the calling thread's looper, here the UI thread. For 100 ms after the
        // menu closes, taps on the row do nothing.
        new Handler().postDelayed(new ClickAttachRunnable(this), 100);
    }

    @Override
    public final void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }

    @Override
    public final void onOpen(SwipeLayout layout) {

    }

    @Override
    public final void onStartClose(SwipeLayout layout) {

    }

    @Override
    public final void onStartOpen(SwipeLayout layout) {
        this.holder.itemView.setOnClickListener(null);
    }

    @Override
    public final void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    public SwipeStateListener(MessageAdapter adapter, MessageViewHolder holder, UserModel[] users, MessageModel message) {
        this.adapter = adapter;
        this.holder = holder;
        this.users = users;
        this.message = message;
    }
}
