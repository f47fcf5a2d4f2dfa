// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model): what GoogleMap.addMarker takes.
package com.google.android.gms.maps.model;

/**
 * Keeps only position and icon; Google Maps' also keeps title, anchor and more.
 */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
        icon = iconDescriptor;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
