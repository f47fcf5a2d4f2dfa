/*
 * Finds the device's most accurate last-known location, reverse-geocodes it to a country code, and
 * offers a background task that turns a LatLng into the first line of an address. getBestLocation
 * prompts for GPS settings when GPS is off. getCountryCode calls it and falls back to "TR".
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

import callback.ResultCallback;

import dialog.GpsDialog;

public final class LocationUtils {

    public static Location getBestLocation(final Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // The dialog is shown and the method continues at once, so the search below runs with
        // whichever providers are enabled now.
        if (!gps_enabled) {
            // notify user
            GpsDialog.show(activity, new GpsDialog.GpsDialogListener() {
                @Override
                public void onConfirm() {
                    activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        }
        // getProviders(true) lists only enabled providers, and each provider's cached fix is used
        // rather than a new one.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            @SuppressWarnings("ResourceType") Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // getAccuracy is a radius in metres, so the smaller value wins: a network fix of 30
            // and a GPS fix of 10 pick the GPS fix. Null is returned when no provider has a cached
            // fix.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    public static String getCountryCode(Activity activity) {
        Location location = getBestLocation(activity);

        // "TR" is returned when there are no addresses or when any step throws, including a null
        // location failing at getLatitude, which the catch absorbs.
        String countryCode = "TR";
        Geocoder geocoder = new Geocoder(activity);
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1
            );

            if (addresses.size() > 0) {
                countryCode = addresses.get(0).getCountryCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return countryCode;
    }

    public static final class ReverseGeocodeTask extends AsyncTask<Void, Void, String> {
        public Context context;
        public LatLng latLng;
        public ResultCallback callback;

        public ReverseGeocodeTask(Context context, LatLng latLng, ResultCallback callback) {
            this.context = context;
            this.latLng = latLng;
            this.callback = callback;
        }

        @Override
        public String doInBackground(Void... voids) {
            // Runs off the main thread; with no result or a failed lookup, the task yields the
            // empty string rather than null.
            String address = "";

            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(
                        latLng.latitude,
                        latLng.longitude,
                        1
                );

                if (addresses.size() > 0) {
                    return addresses.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return address;
        }

        @Override
        public void onPostExecute(String address) {
            // onPostExecute runs on the main thread, so the callback can update views directly.
            super.onPostExecute(address);
            callback.onResult(address);
        }
    }
}
