/*
 * Hands a tap to the static SettingsFragment.logOut with the fragment given at construction; the
 * tapped view is ignored.
 */
package app.map;

import android.view.View;

public final class LogOutClickListener
        implements View.OnClickListener {
    public final SettingsFragment owner;

    public LogOutClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.logOut(owner);
    }
}
