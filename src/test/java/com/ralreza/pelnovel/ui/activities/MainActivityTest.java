/*
 * Covers MainActivity's tabs, friends drawer, presence and location handling with the
 * BackendServer and the test Realtime Database. Tests log in ME, seed relations and build the
 * activity. They then read the current tab from the nav host, the drawer's adapter and labels, and
 * values in the database. mainWithAliLoaded waits until the map tab has filled the static
 * MapFragment.friends, tab finds the fragment in navHostView, and valueAt reads one database path
 * with a short-lived listener.
 */
package com.ralreza.pelnovel.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;
import com.ralreza.pelnovel.api.AppController;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.map.MapFragment;
import app.map.MessagesFragment;
import app.map.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String ME = "+905321110000", ALI = "+905321110001", AYSE = "+905321110002";

    @Rule public final TestHost host = new TestHost();

    @Before
    public void locationAllowedAndNoMapYet() {
        // Granted before each test so MainActivity's setup runs with location allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void mainShowsTheFriendsInTheDrawerTheBadgeAndEachTabItsScreen() throws Exception {
        host.logIn(ME, "Deniz Kaya");
        host.server.addUser(ALI, "Ali Veli");
        host.server.relate(ME, ALI, "ACTIVE");
        host.server.addUser(AYSE, "Ayse Yilmaz");
        host.server.relate(AYSE, ME, "PENDING");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.idle();
        assertTrue(tab(main) instanceof MapFragment);
        // The badge counts pending requests received, here the one from AYSE, and is polled
        // because the count comes from the server.
        host.waitFor(() -> "1".contentEquals(MainActivity.bottomBar.getMenu().findItemById(R.id.navigation_friends).notification().getText()));

        main.findViewById(R.id.navigation_friends).performClick();
        host.waitFor(() -> main.friendsAdapter != null);
        // Only the ACTIVE relation counts toward the label, not the pending request.
        assertEquals("1 friends", main.friendsNumberLabel.getText().toString());
        assertEquals("Ali Veli", main.friendsAdapter.friends.get(0).getFullName());
        assertEquals(1, main.friendsAdapter.getItemCount());

        main.findViewById(R.id.navigation_messages).performClick();
        host.idle();
        assertTrue(tab(main) instanceof MessagesFragment);
        main.findViewById(R.id.navigation_settings).performClick();
        host.idle();
        assertTrue(tab(main) instanceof SettingsFragment);
        main.findViewById(R.id.navigation_main).performClick();
        host.idle();
        assertTrue(tab(main) instanceof MapFragment);
    }

    @Test
    public void friendsFromTheSettingsTabOpensTheDrawerWithTheFriend() throws Exception {
        MainActivity main = mainWithAliLoaded().get();

        main.findViewById(R.id.navigation_settings).performClick();
        host.idle();
        main.findViewById(R.id.navigation_friends).performClick();
        host.waitFor(() -> main.friendsAdapter != null);
        assertEquals("Ali Veli", main.friendsAdapter.friends.get(0).getFullName());
        // Tapping friends from the settings tab also brings the map tab back behind the drawer.
        assertTrue(tab(main) instanceof MapFragment);
    }

    @Test
    public void theMapsFriendsReplyAfterAnotherTabWasTappedReachesTheMapBehindIt() throws Exception {
        ActivityController<MainActivity> controller = mainWithAliLoaded();
        MainActivity main = controller.get();
        // Pausing and clearing MapFragment.friends means the resume must load the friends again,
        // so the test can see which tab is showing when that reply lands.
        controller.pause();
        MapFragment.friends = null;

        synchronized (host.server) { // the back end answers once the tab is changed
            controller.resume();
            main.findViewById(R.id.navigation_messages).performClick();
        }
        host.waitFor(() -> MapFragment.friends != null);
        assertTrue(tab(main) instanceof MessagesFragment);
        main.findViewById(R.id.navigation_main).performClick();
        assertTrue(tab(main) instanceof MapFragment);
        // ALI is the entry at index 1 of the map's friends list.
        assertEquals("Ali Veli", MapFragment.friends.get(1).getFullName());
    }

    @Test
    public void withoutFriendsTheDrawerShowsItsEmptyState() throws Exception {
        host.logIn(ME, "Deniz Kaya");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.navigation_friends).performClick();
        host.waitFor(() -> main.emptyFriendsLayout.getVisibility() == View.VISIBLE);
        assertEquals("0 friends", main.friendsNumberLabel.getText().toString());
        // With no friends the adapter is never created.
        assertNull(main.friendsAdapter);
    }

    @Test
    public void presenceIsOnlineWhileMainIsInFrontAndOfflineWhenPaused() throws Exception {
        int me = host.logIn(ME, "Deniz Kaya");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // setup's resume has written isOnline true by the time it returns, and pause writes false;
        // valueAt reads the database directly.
        assertEquals(true, valueAt(host, "Locations/" + me + "/isOnline"));

        main.pause();
        assertEquals(false, valueAt(host, "Locations/" + me + "/isOnline"));
    }

    @Test
    public void theDeviceLocationIsFollowedUntilMainCloses() throws Exception {
        ActivityController<MainActivity> main = mainWithAliLoaded();
        LocationManager locations = main.get().getSystemService(LocationManager.class);
        // The location listener is registered by setup and is gone only once destroy has run.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());

        main.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void addFriendSendsAnUnpaidUserWithTwoFriendsToThePaywall() throws Exception {
        host.logIn(ME, "Deniz Kaya");
        host.server.relate(ME, ALI, "ACTIVE");
        host.server.relate(ME, AYSE, "ACTIVE");
        AppController.isTrackingEnabled = true; // an organic install, as the splash leaves it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the map tab to load both ACTIVE friends before add friend is pressed.
        host.waitFor(() -> MapFragment.friends != null);

        main.findViewById(R.id.navigation_friends).performClick();
        main.findViewById(R.id.btnAddFriend).performClick();
        // The paywall is only recorded as started, so the test checks the class named by the
        // recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The main screen of a user whose one friend, Ali, the map tab has loaded. */
    ActivityController<MainActivity> mainWithAliLoaded() throws Exception {
        host.logIn(ME, "Deniz Kaya");
        host.server.addUser(ALI, "Ali Veli");
        host.server.relate(ME, ALI, "ACTIVE");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The map tab fills the static friends list from the server reply, so a non-null value
        // means loading finished.
        host.waitFor(() -> MapFragment.friends != null);
        return main;
    }

    static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.navHostView);
    }

    /** The value the database holds at this path now. */
    public static Object valueAt(TestHost host, String path) {
        // A one-element array lets the anonymous listener store a value that the method then
        // returns.
        Object[] value = new Object[1];
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child(path);
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // The current value is delivered on the main looper, so idle runs that callback before the
        // listener is removed; a path with no data yields null.
        reference.addValueEventListener(listener);
        host.idle();
        reference.removeEventListener(listener);
        return value[0];
    }
}
