/*
 * Handles the settings back button by passing each click to the hosting activity's onBackPressed,
 * so the activity decides what back does.
 */
package app.map;

import android.view.View;
import android.view.View.OnClickListener;

public final class BackClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public BackClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
fragment.getActivity().onBackPressed();
}
}
