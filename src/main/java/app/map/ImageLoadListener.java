/*
 * Reports a failed profile-picture load to the user as a snackbar on the settings root layout,
 * while leaving Glide's own handling unchanged.
 */
package app.map;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralreza.pelnovel.R;

import app.util.SnackbarHelper;

/**
 * Listener for the profile picture load in SettingsFragment. onResourceReady does nothing, so Glide
 * shows the picture.
 */
public final class ImageLoadListener implements RequestListener<Drawable>
{

public final SettingsFragment fragment;

public ImageLoadListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public final boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource)
{
return false;
}

@Override

public final boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource)
{
SnackbarHelper.show(fragment.rootLayout, fragment.getActivity(), fragment.getString(R.string.imageLoadError), 4);
// Returning false leaves failure handling to Glide, which then notifies the target as it normally
// would.
return false;
}
}
