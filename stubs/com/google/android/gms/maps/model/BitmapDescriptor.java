// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model): a marker image (null: the default
// marker).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
