package app.map;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Starts the photo picker used for the profile picture.
 */
public final class PhotoPickClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public PhotoPickClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
final b7.b_2 picker = new b7.b_2(fragment);
picker.d = true;
// 1024 * 1024 = 1,048,576.
picker.g = 1024 * 1024L;
picker.e = 1080;
picker.f = 1080;
// 12 must match the requestCode checked in SettingsFragment's result branch.
picker.a(12);
}

}
