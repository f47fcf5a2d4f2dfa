package app.map;

import android.view.View;

public final class RelayClickListener
        implements View.OnClickListener {
    public final SettingsFragment owner;

    public RelayClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.logOut(owner);
    }
}
