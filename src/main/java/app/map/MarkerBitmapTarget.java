/*
 * Glide target that turns a friend's downloaded profile bitmap into a map marker. When the bitmap
 * arrives it is drawn inside a pin shape and added at 0,0 on MapFragment.googleMap. The marker is
 * then handed to the host's listenToFriendLocation with the shared adapter and recorded in the
 * fragment's markerFriends. It is also written to slot 0 of the array that loadFriends shares
 * across all targets in one load.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.FriendPelnovelModel;

import app.ui.listeners.LocationTrackingActivity;
import app.util.SnackbarHelper;

public final class MarkerBitmapTarget
        extends CustomTarget<Bitmap> {

    public final MapFragment fragment;
    /**
     * One-element array shared with other targets; each target overwrites slot 0.
     */
    public final Marker[] markers;
    public final FriendPelnovelModel friend;

    public MarkerBitmapTarget(final MapFragment fragment,
                              final Marker[] markers,
                              final FriendPelnovelModel friend) {
        this.fragment = fragment;
        this.markers = markers;
        this.friend = friend;
    }

    @Override
    public final void onResourceReady(
            @NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Marker[] marker = markers;
        MarkerOptions userMarker = new MarkerOptions();
        userMarker.position(new LatLng(0.0, 0.0));

        // The helper returns null if creating the bitmap itself fails.
        Bitmap markerBitmap = getMarkerBackgroundBitmap(
                fragment.getActivity(), resource);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(markerBitmap);
        userMarker.icon(icon);

        // The marker is created only now, after the download, so friends with pictures appear
        // later than those with default pins.
        marker[0] = MapFragment.googleMap.addMarker(
                userMarker);

        ((LocationTrackingActivity) fragment
                .getActivity())
                .listenToFriendLocation(friend, marker[0],
                        MapFragment.friendsAdapter);
        fragment.markerFriends.put(marker[0], friend);
    }

    /**
     * Nothing beyond the created marker depends on the bitmap, so clearing does no cleanup.
     */
    @Override
    public final void onLoadCleared(
            @Nullable Drawable placeholder) {
    }

    /**
     * Composes a transparent 57×62 dp bitmap with the ic_map_marker drawable stretched over it.
     * The photo is painted through a shader into a rounded rectangle from (5,5) to (52,50) dp. Any
     * Throwable is printed and whatever result holds is returned.
     */
    @Nullable
    private static Bitmap getMarkerBackgroundBitmap(
            final Context context,
            final Bitmap bitmap) {
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(SnackbarHelper.dpToPx(context, 57.0F),
                    SnackbarHelper.dpToPx(context, 62.0F),
                    Bitmap.Config.ARGB_8888);
            result.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(result);
            Drawable drawable = context.getResources()
                    .getDrawable(R.drawable.ic_map_marker);
            drawable.setBounds(0, 0,
                    SnackbarHelper.dpToPx(context, 57.0F), SnackbarHelper.dpToPx(context, 62.0F));
            drawable.draw(canvas);

            Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            RectF bitmapRect = new RectF();
            canvas.save();

            Bitmap roundBitmap = bitmap;
            BitmapShader shader =
                    new BitmapShader(roundBitmap,
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();

            //Resize
            float scale = (float) SnackbarHelper.dpToPx(context, 52.0F) / (float) roundBitmap.getWidth();

            // The translate comes before the scale, so the 10 dp offset is itself scaled; in the
            // example a 20 px shift becomes 10 px.
            matrix.postTranslate(SnackbarHelper.dpToPx(context, 10.0F), SnackbarHelper.dpToPx(context, 10.0F));
            matrix.postScale(scale, scale);

            roundPaint.setShader(shader);
            shader.setLocalMatrix(matrix);
            // The photo shows only inside this 47×45 dp rectangle; the clamped shader draws
            // nothing outside it.
            bitmapRect.set(SnackbarHelper.dpToPx(context, 5.0F), SnackbarHelper.dpToPx(context, 5.0F),
                    SnackbarHelper.dpToPx(context, 52.0F), SnackbarHelper.dpToPx(context, 50.0F));
            // Radii of 40 and 35 dp exceed half the rectangle's size, so the corners meet and the
            // photo takes an oval shape.
            canvas.drawRoundRect(bitmapRect, SnackbarHelper.dpToPx(context, 40.0F), SnackbarHelper.dpToPx(context, 35.0F), roundPaint);


            canvas.restore();

            try {
                // Detaches the canvas from the bitmap; any failure here is ignored.
                canvas.setBitmap(null);
            } catch (Exception e) {
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

}
