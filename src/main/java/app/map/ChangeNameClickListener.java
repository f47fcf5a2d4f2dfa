/*
 * Handles a settings-row click by leaving settings for the change-name screen. The fragment stored
 * at construction supplies both the intent's context and the startActivity call that launches it.
 */
package app.map;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralreza.pelnovel.ui.activities.ChangeNameActivity;

/**
 * Opens ChangeNameActivity through an explicit intent handed to the fragment's startActivity.
 */
public final class ChangeNameClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public ChangeNameClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
final Intent intent = new Intent(fragment.getActivity(), ChangeNameActivity.class);
fragment.startActivity(intent);
}
}
