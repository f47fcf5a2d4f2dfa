// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model): a marker GoogleMap.addMarker made; it keeps
// its position.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public LatLng getPosition() {
        return position;
    }
}
