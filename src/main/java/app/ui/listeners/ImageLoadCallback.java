package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import app.image.ImageLoadListener;
import app.util.SnackbarHelper;

public final class ImageLoadCallback implements ImageLoadListener<Drawable> {

    public final VerificationActivity activity;

    public ImageLoadCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
    }

    @Override
    public final void onLoadFailed() {
        SnackbarHelper.showMessage(activity.rootLayout, activity, activity.getString(R.string.imageLoadError), 4);
    }
}
