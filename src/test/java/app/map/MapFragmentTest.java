/*
 * Drives the main screen under Robolectric with location permission granted, a set last known
 * position and a friend whose location sits in the database. It then checks the friend's marker,
 * the camera, the user's own written location and the detail card that a marker tap opens.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.FirebaseDatabase;
import com.ralreza.pelnovel.TestHost;
import com.ralreza.pelnovel.ui.activities.MainActivity;
import com.ralreza.pelnovel.ui.activities.MainActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    @Rule public final TestHost host = new TestHost();

    @Test
    public void aFriendsLocationBecomesAMarkerWhoseTapShowsTheCard() throws Exception {
        // Granted before the activity is built, so the screen starts with location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.01);
        here.setLongitude(28.97);
        // The user's own latitude, 41.01, differs from the friend's 41.03, so each assertion can
        // tell which location it read.
        shadowOf((LocationManager) host.context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        int me = host.logIn("+905321110000", "Deniz Kaya");
        int ali = host.server.addUser("+905321110001", "Ali Veli");
        host.server.relate("+905321110000", "+905321110001", "ACTIVE");
        Map<String, Object> location = new HashMap<>();
        location.put("latitude", 41.03);
        location.put("longitude", 28.98);
        location.put("address", "Istiklal Cd. 10, Istanbul");
        location.put("isOnline", true);
        // The friend's location is written under Locations/<friend id>, the same layout the test
        // later reads for the user's own entry.
        FirebaseDatabase.getInstance().getReference().child("Locations/" + ali).updateChildren(location);

        Robolectric.buildActivity(MainActivity.class).setup();
        MapFragment map = MapFragment.getInstance();
        Marker[] aliMarker = new Marker[1];
        // Polls until markerFriends holds a marker whose friend has the second user's id; the
        // one-element array lets the lambda hand that marker out.
        host.waitFor(() -> {
            map.markerFriends.forEach((marker, friend) -> { if (friend.getId() == ali) aliMarker[0] = marker; });
            return aliMarker[0] != null;
        });
        // Idles once more so that pending main-looper work runs before the positions are asserted.
        host.idle();
        assertEquals(41.03, aliMarker[0].getPosition().latitude, 1e-9);
        // the camera is on the user, whose own location is written for the friends' maps
        assertEquals(41.01, MapFragment.googleMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(41.01, (double) MainActivityTest.valueAt(host, "Locations/" + me + "/latitude"), 1e-9);

        MapFragment.googleMap.clickMarkerForTest(aliMarker[0]);
        assertEquals(View.VISIBLE, map.userDetailCard.getVisibility());
        assertEquals("Ali Veli", map.userName.getText().toString());
        assertEquals("Istiklal Cd. 10, Istanbul", map.userAddress.getText().toString());

        // without Google Maps, directions open nothing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw when no activity resolves a started
        // intent, so this click passing shows the button handles a device without a maps app.
        map.directionsButton.performClick();
        host.idle();
    }
}
