/*
 * A tap binds every row of the messages fragment's list again from the adapter's current data;
 * nothing is reloaded.
 */
package app.map;

import android.view.View;

public final class RefreshMessagesClickListener
        implements View.OnClickListener {

    public final MessagesFragment chatFragment;

    public RefreshMessagesClickListener(
            final MessagesFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        chatFragment.adapter.notifyDataSetChanged();
    }
}
