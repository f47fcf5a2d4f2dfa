package app.ui.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.PermissionUtils;
import app.util.SnackbarHelper;
import app.util.UserPreferences;
import com.onesignal.k3_2;
import com.ralreza.pelnovel.model.FriendPelnovelModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

/**
 * The database field is static and set again in every onCreate, so the static setLocationAddress
 * needs some instance to have run onCreate first.
 */
public class LocationTrackingActivity extends AppCompatActivity {
    public static dc.f_2 database;

    public final void showLoading(TextView textView, AVLoadingIndicatorView aVLoadingIndicatorView, ViewGroup viewGroup) {
        aVLoadingIndicatorView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        aVLoadingIndicatorView.show();
        // The whole viewGroup is disabled while loading; hideLoading undoes each step in the same
        // order.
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
        database = dc.h_2.a().b();
    }

    @Override
    public void onPause() {
        super.onPause();
        String userId = UserPreferences.getUserId(LocationTrackingActivity.this);
        // With no stored user id, nothing is written.
        if (userId != null) {
            database
                    .e("Locations")
                    .e(UserPreferences.getUserId(LocationTrackingActivity.this))
                    .e("isOnline")
                    .h(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        String userId = UserPreferences.getUserId(LocationTrackingActivity.this);
        if (userId != null) {
            // isOnline is true only when location permission is granted, so revoking permission
            // while paused shows the user offline on return.
            if (!PermissionUtils.hasLocationPermission(LocationTrackingActivity.this))
                database
                        .e("Locations")
                        .e(userId)
                        .e("isOnline")
                        .h(false);
            else
                database
                        .e("Locations")
                        .e(userId)
                        .e("isOnline")
                        .h(true);
        }

        Handler handler = new Handler();
        // A new ActivityHandler, with a Handler on the calling thread's looper, is built on every
        // resume.
        k3_2.n = new ActivityHandler(this, handler);
    }

    public final void listenToFriendLocation(FriendPelnovelModel model, e9.c_2 map, ff.b_2 manager) {
        database
                .e("Locations")
                .e(String.valueOf(model.getId()))
                .b(new FriendLocationListener(this, model, manager, map));
    }

    public static void setLocationAddress(LocationTrackingActivity activity, int id, String address) {
        // A null or empty address returns before any write.
        if (TextUtils.isEmpty(address))
            return;

        // For example, id 42 gives "Locations/42"; only the "address" key is passed.
        String reference = "Locations/" + id;
        Map<String, Object> values = new HashMap<>();
        values.put("address", address);

        database.e(reference).i(values);
    }
}
