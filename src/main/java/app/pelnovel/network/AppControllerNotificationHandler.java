/*
 * OneSignal open handler that relaunches the app through its launcher intent whenever a
 * notification is tapped, ignoring the notification's content.
 */
package app.pelnovel.network;

import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.ralreza.pelnovel.api.AppController;

public final class AppControllerNotificationHandler implements OneSignal.OSNotificationOpenedHandler {
    public final AppController controller;

    public AppControllerNotificationHandler(AppController controller) {
        this.controller = controller;
    }

    /**
     * A tapped notification opens the app at its launch screen, which routes the user on.
     */
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        Intent intent = controller.getPackageManager().getLaunchIntentForPackage(controller.getPackageName());
        // Android requires this flag when the starting context is not an Activity, so the launch
        // works from the controller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.startActivity(intent);
    }
}
