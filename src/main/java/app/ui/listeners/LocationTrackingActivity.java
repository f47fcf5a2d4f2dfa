/*
 * Base activity for screens that share one Firebase Realtime Database reference. It writes the
 * user's online flag under Locations/<userId>/isOnline as the screen pauses and resumes, and
 * installs a OneSignal foreground notification handler on resume. It also offers helpers that
 * watch a friend's location node and write an address. A loading overlay can be shown or hidden,
 * and it disables a view group while it is up.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.friends.MarkerUpdater;
import app.util.PermissionUtils;
import app.util.SnackbarHelper;
import app.util.UserPreferences;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;
import com.ralreza.pelnovel.model.FriendPelnovelModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

public class LocationTrackingActivity extends AppCompatActivity {
    /**
     * This field is static, so every subclass instance and the static address helper share it;
     * onCreate sets it, and that must happen before any other method here uses it.
     */
    public static DatabaseReference database;

    /**
     * Shows the indicator and its label and disables the given views; hideLoading reverses each of
     * these steps.
     */
    public final void showLoading(TextView textView, AVLoadingIndicatorView aVLoadingIndicatorView, ViewGroup viewGroup) {
        aVLoadingIndicatorView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        aVLoadingIndicatorView.show();
        SnackbarHelper.setViewsEnabled(false, viewGroup);
    }

    public final void hideLoading(TextView textView, AVLoadingIndicatorView aVLoadingIndicatorView, ViewGroup viewGroup) {
        aVLoadingIndicatorView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        aVLoadingIndicatorView.hide();
        SnackbarHelper.setViewsEnabled(true, viewGroup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        database = FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without a stored user id there is no node to write, so nothing is sent.
        String userId = UserPreferences.getUserId(LocationTrackingActivity.this);
        if (userId != null) {
            database
                    .child("Locations")
                    .child(UserPreferences.getUserId(LocationTrackingActivity.this))
                    .child("isOnline")
                    .setValue(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        String userId = UserPreferences.getUserId(LocationTrackingActivity.this);
        if (userId != null) {
            // The user is marked online only while location permission is held; without it, the
            // flag is written as false even while the screen is in front.
            if (!PermissionUtils.hasLocationPermission(LocationTrackingActivity.this))
                database
                        .child("Locations")
                        .child(userId)
                        .child("isOnline")
                        .setValue(false);
            else
                database
                        .child("Locations")
                        .child(userId)
                        .child("isOnline")
                        .setValue(true);
        }

        Handler handler = new Handler();
        // A new Handler is created on each resume, tied to the main thread's looper because
        // onResume runs there, and passed with this activity to the foreground notification
        // handler.
        OneSignal.setNotificationWillShowInForegroundHandler(new ActivityHandler(this, handler));
    }

    public final void listenToFriendLocation(FriendPelnovelModel model, Marker marker, MarkerUpdater updater) {
        // Attaches a persistent value listener to the friend's Locations node; each call adds
        // another listener, and updates reach FriendLocationListener together with the marker and
        // updater.
        database
                .child("Locations")
                .child(String.valueOf(model.getId()))
                .addValueEventListener(new FriendLocationListener(this, model, updater, marker));
    }

    public static void setLocationAddress(LocationTrackingActivity activity, int id, String address) {
        // Null or empty addresses are skipped; updateChildren writes only the address child, so
        // other fields under Locations/<id>, such as isOnline, stay as they are.
        if (TextUtils.isEmpty(address))
            return;

        String reference = "Locations/" + id;
        Map<String, Object> values = new HashMap<>();
        values.put("address", address);

        database.child(reference).updateChildren(values);
    }
}
