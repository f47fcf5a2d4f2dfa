/*
 * Reacts to each realtime database change for one friend's location. The snapshot is mapped to a
 * FirebaseUserLocationModel, a few children are re-read by hand, and the coordinates, online flag
 * and stored address are copied into the friend model. The map marker moves and the updater is
 * notified right away. A separate reverse-geocoding task then reports an address; when it differs
 * from the one on the model, the task writes it back, notifies the updater again and passes it to
 * the activity. Listener errors are ignored.
 */
package app.ui.listeners;

import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ralreza.pelnovel.model.FirebaseUserLocationModel;
import com.ralreza.pelnovel.model.FriendPelnovelModel;

import callback.ResultCallback;
import app.friends.MarkerUpdater;
import app.util.LocationUtils;

/**
 * Receives realtime location updates for a single friend, updates the friend model and moves its map marker.
 */
public final class FriendLocationListener implements ValueEventListener {

    /**
     * Passed to the geocoding task as its context and to setLocationAddress when a new address is
     * found.
     */
    public final LocationTrackingActivity owner;
    public final FriendPelnovelModel friend;
    public final MarkerUpdater updater;
    /**
     * Supplied by the caller; this listener only repositions it and never removes it.
     */
    public final Marker marker;

    public FriendLocationListener(LocationTrackingActivity owner,
                                  FriendPelnovelModel friend,
                                  MarkerUpdater updater,
                                  Marker marker) {
        this.owner = owner;
        this.friend = friend;
        this.updater = updater;
        this.marker = marker;
    }

    /**
     * Cancellation is not handled, so the marker simply stays at its last known position.
     */
    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot snapshot) {

        if (snapshot != null) {
            FirebaseUserLocationModel userLocation = snapshot.getValue(FirebaseUserLocationModel.class);
            // A snapshot that doesn't map to the model, such as one with no data, leaves the
            // friend and the marker untouched.
            if (userLocation != null) {

                // When present, these children overwrite the mapped values; the casts throw
                // ClassCastException if the stored value has another type.
                if (snapshot.child("isOnline").getValue() != null) {
                    userLocation.setOnline((boolean) snapshot.child("isOnline").getValue());
                }

                if (snapshot.child("date").getValue() != null) {
                    userLocation.setDate((String) snapshot.child("date").getValue());
                }

                if (snapshot.child("time").getValue() != null) {
                    userLocation.setTime((String) snapshot.child("time").getValue());
                }

                LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(userLocation.getLatitude());
                location.setLongitude(userLocation.getLongitude());
                friend.setUserLocation(location);
                friend.setOnline(userLocation.isOnline());
                // The stored address is set before geocoding starts, so the callback below
                // compares the geocoded result against it and reacts only when they differ.
                friend.setOpenAddress(userLocation.getAddress());

                // Update the user address upon location update
                ResultCallback resultCallback = new ResultCallback() {
                    @Override
                    public void onResult(String address) {

                        // Check if the returned address is not null
                        // Check if the returned address is not empty
                        if (address != null && !address.isEmpty()) {

                            // Check if address already exist on the model
                            // Check if address on the model is not empty
                            if (friend.getOpenAddress() != null && !friend.getOpenAddress().isEmpty()) {
                                // compare address
                                if (!friend.getOpenAddress().equals(address)) {
                                    // A changed address triggers a second marker refresh and is
                                    // reported to the activity under the friend's id.
                                    friend.setOpenAddress(address);
                                    updater.update();
                                    LocationTrackingActivity.setLocationAddress(owner, friend.getId(), address);
                                }

                            } else {
                                // Set the address on the model
                                friend.setOpenAddress(address);
                                updater.update();
                                LocationTrackingActivity.setLocationAddress(owner, friend.getId(), address);
                            }
                        }
                    }
                };
                // Compute address for the user
                new LocationUtils.ReverseGeocodeTask(owner, latLng, resultCallback).execute(new Void[0]);

                // Move the map marker to the new coordinates
                marker.setPosition(latLng);
                // Runs before the geocoding result arrives, so a position change shows without
                // waiting for the address.
                updater.update();
            }
        }
    }
}
