/*
 * Hosts the tab fragments in navHostView and swaps them through showFragment, which adds the map
 * once and only hides and shows it after that. A friends drawer at the end side stays locked shut
 * except while openDrawerAndUnlock has opened it. On creation the screen wires the bottom bar and
 * drawer buttons, shows the map, signs in to Firebase and checks the session. startLocationUpdates
 * follows the device and writes the user's own position to the realtime database, and onDestroy
 * stops it. The static setupBadges and showBadge count friend requests and unread messages for the
 * bottom bar, and other screens such as FriendRequestsActivity call them too.
 */
package com.ralreza.pelnovel.ui.activities;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ClickObservables;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.UserModel;

import dialog.GpsDialog;

import github.com.st235.lib_expandablebottombar.ExpandableBottomBar;
import github.com.st235.lib_expandablebottombar.Notification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapters.FriendsAdapter;
import app.location.LocationTracker;
import app.map.MapFragment;
import app.pelnovel.network.ActivityHelper;
import app.time.DateTimeUtils;
import app.ui.listeners.AppSettingsOpener;
import app.ui.listeners.FirebaseTokenSignInCallback;
import app.ui.listeners.FriendsLoadCallback;
import app.ui.listeners.LocationTrackingActivity;
import app.ui.listeners.LoginErrorHandler;
import app.ui.listeners.MainBottomBarClickListener;
import app.ui.listeners.MainBottomBarNavListener;
import app.ui.listeners.MainDrawerListener;
import app.ui.listeners.MainDrawerNavListener;
import app.ui.listeners.MainEditFriendsClickListener;
import app.ui.listeners.MainFriendRequestsClickListener;
import app.ui.listeners.MainPremiumClickListener;
import app.util.PermissionUtils;
import app.util.UserPreferences;
import callbacks.FollowRequestsListener;
import callbacks.LoginCallback;

/**
 * The main screen: the tabs of the bottom bar (map, friends, messages, settings) shown in
 * navHostView, and the friends list in a drawer at the end side, opened by the friends tab.
 */
public class MainActivity extends LocationTrackingActivity {

    /**
     * Static so that setupBadges and showBadge can reach it from other screens. It holds the bar
     * of the most recently created MainActivity and stays null until one exists, which showBadge
     * checks.
     */
    public static ExpandableBottomBar bottomBar;

    /**
     * True while the map tab shows; onBackPressed reads it to decide between returning to the map
     * and leaving.
     */
    public boolean onMainTab;
    public DrawerLayout drawerLayout;
    public View navHostView;
    public RecyclerView friendsRecyclerView;
    public TextView friendsNumberLabel;
    public View emptyFriendsLayout;
    public FriendsAdapter friendsAdapter;

    /**
     * Both are created on the first startLocationUpdates call and then kept, with
     * ownLocationCallback registered on the tracker once. Both are null before that call.
     */
    public LocationTracker locationTracker;
    public LocationTracker.LocationCallback ownLocationCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawerLayout);
        navHostView = findViewById(R.id.navHostView);
        bottomBar = findViewById(R.id.bottomBar);
        friendsRecyclerView = findViewById(R.id.friendsRecyclerView);
        friendsNumberLabel = findViewById(R.id.friendsNumberLabel);
        emptyFriendsLayout = findViewById(R.id.emptyFriendsLayout);

        // Selecting a new item and reselecting the current one go to different listeners.
        bottomBar.setOnItemSelectedListener(new MainBottomBarNavListener(this));
        bottomBar.setOnItemReselectedListener(new MainDrawerNavListener(this));
        ClickObservables.from(bottomBar).subscribe(new MainBottomBarClickListener(this));
        drawerLayout.addDrawerListener(new MainDrawerListener(this));
        // Locked shut so that a swipe cannot open the drawer. openDrawerAndUnlock lifts the lock
        // and closeDrawerAndLock puts it back.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ClickObservables.from(findViewById(R.id.btnEditFriends)).subscribe(new MainEditFriendsClickListener(this));
        ClickObservables.from(findViewById(R.id.btnFriendRequests)).subscribe(new MainFriendRequestsClickListener(this));
        ClickObservables.from(findViewById(R.id.btnAddFriend)).subscribe(new MainPremiumClickListener(this));

        onMainTab = true;
        // The container is still empty here, so showFragment adds the map rather than showing it.
        showFragment(MapFragment.getInstance());

        // Firebase sign-in with the back end's custom token, and the session check: a rejected
        // token (401/403) logs the user out through LoginErrorHandler.
        ActivityHelper.getFirebaseToken(this, new FirebaseTokenSignInCallback(this));
        // Both outcome methods do nothing; only the handler passed last acts on a failed check.
        ActivityHelper.checkSession(this, new LoginCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        }, new LoginErrorHandler(this));

        // Without the location permission the map shows no one; the dialog leads to the app's
        // settings where it is given.
        if (!PermissionUtils.hasLocationPermission(this))
            GpsDialog.show(this, new AppSettingsOpener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badges reflect requests answered or messages
        // read elsewhere.
        setupBadges(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The device location is followed while the main screen lives.
        if (locationTracker != null)
            locationTracker.stop();
    }

    @Override
    public void onBackPressed() {
        // Back (also the back buttons of the messages and settings tabs) closes the drawer, then
        // returns to the map, then leaves.
        if (drawerLayout.isDrawerOpen(GravityCompat.END))
            closeDrawerAndLock();
        else if (!onMainTab)
            bottomBar.select(R.id.navigation_main);
        else
            super.onBackPressed();
    }

    /**
     * The map tab is added once and then hidden and shown, since it is called while the other
     * tabs show; the messages and settings tabs come and go.
     */
    public void showFragment(Fragment fragment) {
        // For example, on the messages tab, showFragment(settings) removes messages, hides the map
        // and adds settings. A later showFragment(map) removes settings and shows the hidden map,
        // so the map's state survives. The first call, from onCreate, finds the container empty
        // and adds the map.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        MapFragment map = MapFragment.getInstance();
        // With the map hidden under another tab, this finds that other tab, the most recently
        // added fragment. Removing it keeps at most one non-map fragment in the container.
        Fragment current = manager.findFragmentById(R.id.navHostView);
        if (current != null && current != map)
            transaction.remove(current);
        if (fragment != map)
            transaction.hide(map).add(R.id.navHostView, fragment);
        else if (map.isAdded())
            transaction.show(map);
        else
            transaction.add(R.id.navHostView, map);
        // commitNow applies the change before returning, so the next call's findFragmentById sees
        // this state and not a pending one.
        transaction.commitNow();
    }

    public void openDrawerAndUnlock() {
        // The friends list is requested again on every opening, so it reflects changes made since
        // the last one.
        ActivityHelper.getFriends(this, new FriendsLoadCallback(this));
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.openDrawer(GravityCompat.END);
    }

    public void closeDrawerAndLock() {
        // Closes first and then relocks, so the drawer cannot be swiped open again once it is
        // shut.
        drawerLayout.closeDrawer(GravityCompat.END);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Follows the device location and writes the user's own position under Locations/<me>
     * (latitude, longitude, date, time), where the friends' maps read it.
     */
    public void startLocationUpdates() {
        // The tracker and its callback are built only once, so repeated calls never register the
        // callback twice and never write each fix twice.
        if (locationTracker == null) {
            locationTracker = new LocationTracker(10000L, 10f);
            ownLocationCallback = new LocationTracker.LocationCallback() {
                @Override
                public void onLocation(@NonNull Location loc) {
                    String userId = UserPreferences.getUserId(MainActivity.this);
                    // Without a stored user id there is no Locations node to write, so the fix is
                    // dropped.
                    if (userId != null) {
                        Map<String, Object> values = new HashMap<>();
                        values.put("latitude", loc.getLatitude());
                        values.put("longitude", loc.getLongitude());
                        // Fixed-width date and time strings, the fields FirebaseUserLocationModel
                        // maps.
                        values.put("date", DateTimeUtils.formatNow("yyyyMMdd"));
                        values.put("time", DateTimeUtils.formatNow("HHmmss"));
                        // updateChildren changes only these four keys, so online and address under
                        // the same node stay as they are.
                        database.child("Locations").child(userId).updateChildren(values);
                    }
                }

                @Override
                public void onProviderUnavailable() {
                    // LocationUtils.getBestLocation already asks for the location to be turned on.
                }
            };
            locationTracker.getCallbacks().add(ownLocationCallback);
        }
        // Runs on every call; only the construction above is guarded.
        locationTracker.start(this);
        // The last known position is written at once; updates follow as the device moves.
        if (locationTracker.getLastLocation() != null)
            ownLocationCallback.onLocation(locationTracker.getLastLocation());
    }

    /**
     * Badges on the bottom bar: the friend requests waiting for an answer on the friends item,
     * the unread messages on the messages item.
     */
    public static void setupBadges(LocationTrackingActivity activity) {
        // The friends badge comes from a fresh request list. For example, three pending requests
        // and two messages with isRead false give 3 on the friends item and 2 on the messages
        // item.
        ActivityHelper.loadFriendRequests(activity, new FollowRequestsListener() {
            @Override
            public void showRequests(List<UserModel> requests) {
                showBadge(R.id.navigation_friends, requests.size());
            }

            @Override
            public void showEmptyState() {
                showBadge(R.id.navigation_friends, 0);
            }
        });

        String userId = UserPreferences.getUserId(activity);
        // Without a user id the friends badge is still requested, but the messages badge keeps its
        // old value.
        if (userId == null)
            return;
        final DatabaseReference messages = database.child("Messages").child(userId);
        messages.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // read once: the badge is set again on the next call
                messages.removeEventListener(this);
                // Messages sit under one child per conversation below Messages/<me>. Only a stored
                // isRead of false counts, so a missing or non-boolean isRead is treated as read.
                int unread = 0;
                for (DataSnapshot conversation : snapshot.getChildren())
                    for (DataSnapshot message : conversation.getChildren())
                        if (Boolean.FALSE.equals(message.child("isRead").getValue()))
                            unread++;
                showBadge(R.id.navigation_messages, unread);
            }

            // A cancelled read leaves the messages badge as it was.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * A count of 0 or less clears the badge, while 5, for example, shows "5". Before any
     * MainActivity exists the call does nothing.
     */
    public static void showBadge(int itemId, int count) {
        if (bottomBar == null)
            return;
        Notification notification = bottomBar.getMenu().findItemById(itemId).notification();
        if (count > 0)
            notification.show(String.valueOf(count));
        else
            notification.clear();
    }
}
