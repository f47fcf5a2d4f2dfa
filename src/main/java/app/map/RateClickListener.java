/*
 * Opens this app's store listing, built from the package name. The market scheme is tried first;
 * when no installed activity can handle it, the resulting ActivityNotFoundException leads to the
 * same listing on the Play Store website instead.
 */
package app.map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

public final class RateClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public RateClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
try
{
fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.getActivity().getPackageName())));
}
catch(final ActivityNotFoundException e)
{
fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
}
}
}
