/*
 * Makes a view in MessagesFragment act as a back button by forwarding its taps to the host
 * activity's onBackPressed.
 */
package app.map;

import android.view.View;

public final class BackButtonListener
        implements View.OnClickListener {

    public final MessagesFragment chatFragment;

    public BackButtonListener(MessagesFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onClick(
            final View view) {
        chatFragment.getActivity()
                .onBackPressed();
    }
}
