/*
 * Shows the user's friends on a Google map, with a horizontal friend list and a slide-up detail
 * card. onViewCreated asks the child SupportMapFragment for the map. The ready callback stores it,
 * loads friends once, starts location updates and centers the camera. loadFriends builds entries
 * with the current user first, rebuilds the list and adds one marker per entry, recorded in
 * markerFriends so marker taps can open or close the card. Markers start at 0,0 and are handed,
 * with the adapter, to the host's listenToFriendLocation. The fragment, map, adapter and friends
 * list are static and shared with MarkerBitmapTarget.
 */
package app.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.model.FriendPelnovelModel;
import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.ChatActivity;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.adapters.FriendClickListener;
import app.adapters.FriendsAdapter;
import app.callback.UsersCallback;
import clicks.ClickObservables;
import app.pelnovel.network.ActivityHelper;
import app.ui.listeners.LocationTrackingActivity;
import app.util.LocationUtils;
import app.util.PermissionUtils;
import app.util.UserPreferences;

public class MapFragment extends Fragment implements GoogleMap.OnMarkerClickListener, FriendClickListener {

    /**
     * Single instance returned by getInstance; MarkerBitmapTarget reads googleMap and
     * friendsAdapter directly from the static fields below.
     */
    public static MapFragment instance;
    /**
     * Set from the inflated view's context in onCreateView; Glide loads and phone formatting use
     * it, so those paths assume onCreateView has run.
     */
    public static Context appContext;
    public static FriendsAdapter friendsAdapter;
    /**
     * Stays null until mapReadyCallback runs, which is why centerCamera and onResume check it
     * first.
     */
    public static GoogleMap googleMap;
    /**
     * Rebuilt on each load: index 0 is the current user, followed by friends in the order
     * getFriends returned them.
     */
    public static List<FriendPelnovelModel> friends;
    public CircularImageView addUserButton;
    public RecyclerView friendsView;
    public CardView userDetailCard;
    public ImageView userImage;
    public ImageView noUserImage;
    public TextView userName;
    public TextView userPhone;
    public TextView userAddress;
    public ImageView sendMessageButton;
    public ImageView directionsButton;
    /**
     * Links each placed marker to its friend for onMarkerClick. Markers for friends with a picture
     * are only added when Glide delivers the bitmap, so the table can briefly lag behind the list.
     */
    public HashMap<Marker, FriendPelnovelModel> markerFriends;

    /**
     * Moves the camera without animation; a missing map or an unknown location is ignored.
     */
    public static void centerCamera(Location location) {
        if (googleMap == null || location == null)
            return;

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Lazily creates one instance with an empty argument bundle; later calls return that same
     * object.
     */
    public static MapFragment getInstance() {
        if (instance == null) {
            instance = new MapFragment();

            Bundle args = new Bundle();
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maps, container, false);

        FrameLayout rootLayout = view.findViewById(R.id.rootLayout);
        addUserButton = view.findViewById(R.id.addUserBtn);
        friendsView = view.findViewById(R.id.friendsPelnovelRecylerView);

        userDetailCard = view.findViewById(R.id.user_detail_card);
        userImage = userDetailCard.findViewById(R.id.userImage);
        noUserImage = userDetailCard.findViewById(R.id.noUserImage);
        userName = userDetailCard.findViewById(R.id.userNameTextView);
        userPhone = userDetailCard.findViewById(R.id.userPhoneNumberTextView);
        userAddress = userDetailCard.findViewById(R.id.userAddressTextView);
        sendMessageButton = userDetailCard.findViewById(R.id.sendMessageBtn);
        directionsButton = userDetailCard.findViewById(R.id.getDirectionsBtn);

        // A fresh table per created view, so markers from an earlier view are no longer tracked.
        markerFriends = new HashMap<>();

        // MapTouchListener's own onClick is empty, so taps on the card do nothing beyond what
        // SwipeClickListener handles.
        userDetailCard.setOnTouchListener(
                new MapTouchListener(this, getActivity()));

        appContext = view.getContext();

        // AddFriendClickListener decides between the premium screens and the add-friend screen.
        ClickObservables.of(addUserButton).subscribe(
                new AddFriendClickListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads friends on every resume, but only once a map exists, because loadFriends calls
        // googleMap.clear().
        if(googleMap != null)
            loadFriends();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);

        // If the map child fragment is missing, the ready callback never runs and friends are
        // never loaded.
        if (mapFragment != null) {
            // Request the map asynchronously
            mapFragment.getMapAsync(mapReadyCallback);
        }
    }

    /**
     * Runs each time the map is delivered; loadFriends is triggered here only on the first
     * delivery, and later loads come from onResume.
     */
    public OnMapReadyCallback mapReadyCallback = map -> {
        // Init the map
        if(googleMap == null) {
            // Assigning googleMap before loadFriends matters, because loadFriends clears the map
            // and adds markers to it.
            googleMap = map;
            // Load the friends when the map is ready
            // To ensure that markers can be loaded
            loadFriends();
        }
        // Later deliveries still replace the stored map.
        googleMap = map;

        // With location permission, the host is cast to MainActivity to start updates, and the
        // camera centers on the best known location. Without permission the camera stays where it
        // is.
        if (PermissionUtils.hasLocationPermission(getActivity())) {
            ((MainActivity) getActivity()).startLocationUpdates();

            Location location = LocationUtils.getBestLocation(getActivity());
            centerCamera(location);
        }

        // Marker taps go to onMarkerClick, which consumes them.
        googleMap.setOnMarkerClickListener(this);
    };

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Linear scan comparing the tapped marker with each recorded key.
        for (Map.Entry<Marker, FriendPelnovelModel>
                entry : markerFriends.entrySet()) {

            if (marker.equals(entry.getKey())) {
                FriendPelnovelModel friend = entry.getValue();
                // Tapping the marker whose formatted phone is already on the open card closes it.
                // The comparison uses the same formatted string that showUserDetail wrote.
                if(userDetailCard.getVisibility() == View.VISIBLE
                        && userPhone.getText().equals(friend.getFormattedPhoneNumber(appContext))) {
                    hideUserDetail();
                    continue;
                }
                // The current user's own marker, matched by raw phone number, never opens the
                // card.
                if(!UserPreferences.getUserModel(appContext).getPhoneNumber().equals(friend.getPhoneNumber()))
                    showUserDetail(friend);
                break;
            }
        }
        // Returning true marks the event as handled, so the map skips its default camera move and
        // info window.
        return true;
    }

    /**
     * The slide-down plays while the card is set INVISIBLE at once. onMarkerClick tests for
     * VISIBLE to tell whether the card is open.
     */
    public void hideUserDetail() {
        final Animation slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_down);
        slideDownAnimation.reset();
        userDetailCard.startAnimation(slideDownAnimation);
        userDetailCard.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the card from the given friend and centers the camera on them (skipped when their
     * location is null). The message and directions buttons are subscribed again on every call, so
     * they act on this friend.
     */
    public void showUserDetail(FriendPelnovelModel friend) {
        userDetailCard.setVisibility(View.VISIBLE);
        centerCamera(friend.getUserLocation());

        final Animation slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_up);
        // Fill-after keeps the card at the end position of the slide-up instead of snapping back.
        slideUpAnimation.setFillAfter(true);
        slideUpAnimation.reset();

        userName.setText(friend.getFullName());
        userPhone.setText(friend.getFormattedPhoneNumber(appContext));
        userAddress.setText(friend.getOpenAddress());
        // An empty picture URL shows the placeholder image instead of a Glide load.
        if(!friend.getProfilePicURL().isEmpty()) {
            Glide.with(appContext).load(friend.getProfilePicURL()).into(userImage);
            userImage.setVisibility(View.VISIBLE);
            noUserImage.setVisibility(View.GONE);
        } else {
            userImage.setVisibility(View.GONE);
            noUserImage.setVisibility(View.VISIBLE);
        }

        //SetOnClick send message
        ClickObservables.of(sendMessageButton)
                .subscribe(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent messageIntent = new Intent(getActivity(), ChatActivity.class);
                        // ChatActivity receives the friend's id, formatted phone, name and picture
                        // URL under these extra keys.
                        messageIntent.putExtra("receiver_user_id", friend.getId());
                        messageIntent.putExtra("receiver_user_phonenumber", friend.getFormattedPhoneNumber(appContext));
                        messageIntent.putExtra("receiver_user_name", friend.getFullName());
                        messageIntent.putExtra("receiver_image", friend.getProfilePicURL());
                        startActivity(messageIntent);
                    }
                });

        //SetOnClick Get direction
        ClickObservables.of(directionsButton)
                .subscribe(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Context context = getActivity();

                        Location location = friend.getUserLocation();

                        // Without a known location for the friend, the tap does nothing.
                        if (location != null) {
                            // Builds a navigation URI of the form "q=lat,lng", for example
                            // q=48.85,2.35, and limits the intent to the Google Maps package.
                            Uri navigationIntentUri = Uri.parse("google.navigation:q=" + location.getLatitude() + "," + location.getLongitude());
                            Intent navigationIntent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
                            navigationIntent.setPackage("com.google.android.apps.maps");
                            try {
                                context.startActivity(navigationIntent);
                            } catch (ActivityNotFoundException e) {
                                // Without Google Maps there is no navigation to open.
                            }
                        }

                    }
                });

        // Stops any running slide-down before the slide-up starts.
        userDetailCard.clearAnimation();
        userDetailCard.startAnimation(slideUpAnimation);
    }

    /**
     * Requests the user's friends through ActivityHelper.getFriends; all work happens in the
     * callback. Its onError is empty, so a failed load leaves the previous list and markers in
     * place.
     */
    public void loadFriends() {
        UsersCallback friendsLoadedCallback = new UsersCallback() {
            @Override
            public void onUsersLoaded(List<UserModel> users) {
                // The add-user button is shown only when there are no friends.
                addUserButton.setVisibility(users.size() > 0 ? View.GONE : View.VISIBLE);
                friends = new ArrayList<>();
                for(UserModel user : users) {
                    FriendPelnovelModel friend = new FriendPelnovelModel();
                    friend.setId(user.getId());
                    // Location and address start null and empty here.
                    friend.setUserLocation(null);
                    friend.setOpenAddress("");
                    friend.setFullName(user.getFullName());
                    friend.setPhoneNumber(user.getPhoneNumber());
                    friend.setProfilePicURL(user.getProfilePicUrl());
                    friends.add(friend);
                }
                new AppController();
                // Stores the friend count before the current user is added; AddFriendClickListener
                // compares it with 2.
                AppController.activityCount = friends.size();
                int nbFriends = friends.size();
                FriendPelnovelModel currentUser = new FriendPelnovelModel();
                currentUser.setId(UserPreferences.getUserModel(getActivity()).getId());
                currentUser.setFullName(UserPreferences.getUserModel(getActivity()).getFullName());
                currentUser.setPhoneNumber(UserPreferences.getUserModel(getActivity()).getPhoneNumber());
                currentUser.setProfilePicURL(UserPreferences.getUserModel(getActivity()).getProfilePicUrl());
                // Putting the current user at index 0 makes them lead the horizontal list, and
                // they also get a marker below.
                friends.add(0, currentUser);

                if(friends == null)
                    friends = new ArrayList<FriendPelnovelModel>();

                // A new adapter is created on every load; it is also kept statically for
                // MarkerBitmapTarget.
                friendsAdapter = new FriendsAdapter(getActivity(), friends, MapFragment.this);

                friendsView.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                friendsView.setLayoutManager(layoutManager);
                friendsView.setAdapter(friendsAdapter);

                // If the user has the location permission
                // Show all the friend on the map
                if (PermissionUtils.hasLocationPermission(getActivity())) {
                    // Clear map
                    googleMap.clear();
                    // The map and the marker table are cleared together so they stay in step.
                    markerFriends.clear();

                    // One-slot array shared by every marker in this loop; each path writes its
                    // marker into slot 0 and records it in markerFriends, so the slot holds only
                    // the latest marker.
                    final Marker[] marker = new Marker[1];
                    for (FriendPelnovelModel friend : friends) {
                        /* Load profile picture of the friend */
                        if (!friend.getProfilePicURL().isEmpty()) {

                            // Friends with a picture get their marker later from
                            // MarkerBitmapTarget; if starting the Glide request throws, a default
                            // marker is added immediately instead.
                            try {
                                RequestManager requestManager =
                                        Glide.with(appContext);
                                RequestBuilder<Bitmap> request =
                                        requestManager
                                                .asBitmap()
                                                .load(friend.getProfilePicURL());

                                request.into(new MarkerBitmapTarget(MapFragment.this, marker, friend));
                            } catch (Exception e) {
                                // Add default marker
                                MarkerOptions userMarker = new MarkerOptions();
                                // Every marker starts at 0,0 and is then handed to
                                // listenToFriendLocation.
                                userMarker.position(new LatLng(0.0, 0.0));
                                userMarker.icon(BitmapDescriptorFactory.defaultMarker());
                                marker[0] = googleMap.addMarker(userMarker);
                                markerFriends.put(marker[0], friend);
                                ((LocationTrackingActivity) getActivity())
                                        .listenToFriendLocation(friend, marker[0], friendsAdapter);
                            }
                        } else {
                            // Add default marker
                            MarkerOptions userMarker = new MarkerOptions();
                            // A friend without a picture gets the default pin straight away.
                            userMarker.position(new LatLng(0.0, 0.0));
                            userMarker.icon(BitmapDescriptorFactory.defaultMarker());
                            marker[0] = googleMap.addMarker(userMarker);
                            ((LocationTrackingActivity)getActivity())
                                    .listenToFriendLocation(friend, marker[0], friendsAdapter);
                            markerFriends.put(marker[0], friend);
                        }

                    }
                }
            }

            @Override
            public void onError() {
            }
        };

        // The callback may run after this method returns, so the views and the map must still be
        // valid at that point.
        ActivityHelper.getFriends(getActivity(), friendsLoadedCallback);
    }
}
