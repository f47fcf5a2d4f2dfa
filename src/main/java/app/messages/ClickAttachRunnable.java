/*
 * Reattaches a row's tap handler after its swipe menu closes: running it makes a tap on the row
 * open the chat with the other user.
 */
package app.messages;

import android.view.View;

public final class ClickAttachRunnable implements Runnable {
    public final SwipeStateListener swipeListener;

    @Override
    public final void run() {
        this.swipeListener.holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // users[0] is read when the tap happens, so it holds whatever MessageRowBinder had
                // stored by then.
                MessageAdapter.openChat(swipeListener.adapter, swipeListener.users[0], swipeListener.message);
            }
        });
    }

    public ClickAttachRunnable(SwipeStateListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
