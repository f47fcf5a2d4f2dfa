/*
 * Reacts to size changes of the chat layout. Only a drop in the bottom edge triggers any work;
 * growth or horizontal changes are ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.ChatActivity;

public final class ChatLayoutChangeListener implements View.OnLayoutChangeListener {

    public final ChatActivity activity;

    public ChatLayoutChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // the layout shrank (e.g. keyboard shown): keep the last message visible
        if (bottom < oldBottom) {
            // Posting with a 50 ms delay moves the scroll out of the layout callback itself.
            activity.chatRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Guards an empty chat, where size() - 1 would be -1.
                    if (activity.messages.size() > 0)
                        activity.chatRecycler.smoothScrollToPosition(activity.messages.size() - 1);
                }
            }, 50);
        }

    }
}
