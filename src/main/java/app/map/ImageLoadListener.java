package app.map;

import android.graphics.drawable.Drawable;

import com.ralreza.pelnovel.R;

import app.util.SnackbarHelper;

/**
 * Listener for the profile picture load in SettingsFragment. Method a does nothing.
 */
public final class ImageLoadListener implements s5.e_2<Drawable>
{

public final SettingsFragment fragment;

public ImageLoadListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public final void a(final Object resource)
{
}

@Override

public final void b()
{
SnackbarHelper.show(fragment.rootLayout, fragment.j(), fragment.B(R.string.imageLoadError), 4);
}
}
