// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps): keeps its markers, camera and marker click
// listener; draws nothing (the renderer needs Google Play services, which can't be had here). A test's own call,
// clickMarkerForTest, taps a marker on it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0));
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** For tests only: the user taps {@code marker}, if it is on this map. */
    public void clickMarkerForTest(Marker marker) {
        // The listener's return value is ignored here; in Google Maps a false return lets the
        // default behaviour run, which moves the camera to the marker and opens its info window.
        if (markers.contains(marker) && onMarkerClickListener != null)
            onMarkerClickListener.onMarkerClick(marker);
    }
}
