package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    public static boolean hasLocationPermission(Activity activity) {
        return (g0.a.a(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                (g0.a.a(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasContactsPermission(Activity activity) {
        return (g0.a.a(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }
}
