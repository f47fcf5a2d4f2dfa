package app.messages;

import android.view.View;

/**
 * Restores tap-to-open-chat on the row, using the user that MessageRowBinder stored in the shared
 * slot.
 */
public final class ClickAttachRunnable implements Runnable {
    public final SwipeStateListener binder;

    @Override
    public final void run() {
        this.binder.holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MessageAdapter.openChat(binder.adapter, binder.users[0], binder.message);
            }
        });
    }

    public ClickAttachRunnable(SwipeStateListener binder) {
        this.binder = binder;
    }
}
