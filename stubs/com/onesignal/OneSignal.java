// Stand-in for OneSignal 4.x's OneSignal (com.onesignal, push): no push service can be had here. initWithContext makes
// this device's ids; a test's own call delivers a push: receiveNotificationForTest as one arriving (to the app's
// NotificationServiceExtension named in the manifest, then to the foreground handler), openNotificationForTest as one
// tapped (to the opened handler).
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    private static final String TAG = "OneSignal";
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    private static Context appContext;
    private static String appId;
    private static OSDeviceState deviceState;
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static OSNotificationWillShowInForegroundHandler foregroundHandler;

    // The visual level shows log lines as dialogs in the SDK; this stand-in only writes to logcat.
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        OneSignal.logCatLevel = logCatLevel;
    }

    // A new start of the app: its handlers are set again after this, and the device keeps its ids.
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        notificationOpenedHandler = null;
        foregroundHandler = null;
        SharedPreferences preferences = appContext.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
        // The ids are made on the device at once; in OneSignal the user id comes from its server
        // after registering, so it can be null at first.
        if (!preferences.contains("user_id"))
            preferences.edit()
                    .putString("user_id", UUID.randomUUID().toString())
                    .putString("push_token", UUID.randomUUID().toString().replace("-", ""))
                    .apply();
        deviceState = new OSDeviceState(preferences.getString("user_id", null), preferences.getString("push_token", null));
        log("device " + deviceState.getUserId());
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    // Null until initWithContext and setAppId have both run.
    public static OSDeviceState getDeviceState() {
        return appId == null ? null : deviceState;
    }

    /** For tests only: a push with this additional data arrives while the app is in front. */
    public static void receiveNotificationForTest(JSONObject additionalData) {
        OSNotification notification = new OSNotification(additionalData);
        OSRemoteNotificationReceivedHandler extension = serviceExtension();
        if (extension != null) {
            OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(notification);
            extension.remoteNotificationReceived(appContext, event);
            notification = event.completed;
        }
        log("received " + additionalData + (notification == null ? ", not shown" : ""));
        // The choice the foreground handler passes to complete() is never read, and nothing is
        // ever displayed; OneSignal shows the notification the handler completes with.
        if (notification != null && foregroundHandler != null)
            foregroundHandler.notificationWillShowInForeground(new OSNotificationReceivedEvent(notification));
    }

    /** For tests only: the user taps a shown push with this additional data. */
    public static void openNotificationForTest(JSONObject additionalData) {
        log("opened " + additionalData);
        if (notificationOpenedHandler != null)
            notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
    }

    // The app names its extension class in the manifest's application meta-data.
    private static OSRemoteNotificationReceivedHandler serviceExtension() {
        try {
            Bundle metaData = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String className = metaData == null ? null : metaData.getString("com.onesignal.NotificationServiceExtension");
            if (className == null)
                return null;
            return (OSRemoteNotificationReceivedHandler) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String message) {
        if (logCatLevel.compareTo(LOG_LEVEL.DEBUG) >= 0)
            Log.d(TAG, message);
    }
}
