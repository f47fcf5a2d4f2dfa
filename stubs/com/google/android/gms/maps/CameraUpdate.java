// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps): where GoogleMap.moveCamera puts the camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
