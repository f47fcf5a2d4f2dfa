/*
 * Click handler that routes the chat toolbar's back button through the chat activity's regular
 * back handling.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.ChatActivity;

public final class ChatBackClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public ChatBackClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

}
