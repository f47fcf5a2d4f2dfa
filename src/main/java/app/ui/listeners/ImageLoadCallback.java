/*
 * Glide listener for image loads on the verification screen. A failed load shows a snackbar
 * message; a successful one changes nothing.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import app.util.SnackbarHelper;

public final class ImageLoadCallback implements RequestListener<Drawable> {

    public final VerificationActivity activity;

    public ImageLoadCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false lets Glide go on to set the resource on the target as usual.
     */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * Returning false after the message still lets Glide apply its own error handling on the
     * target.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        SnackbarHelper.showMessage(activity.rootLayout, activity, activity.getString(R.string.imageLoadError), 4);
        return false;
    }
}
