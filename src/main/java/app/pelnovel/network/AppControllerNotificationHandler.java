package app.pelnovel.network;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.ralreza.pelnovel.api.AppController;

/**
 * Keeps the AppController it was built with; adds no methods of its own.
 */
public final class AppControllerNotificationHandler implements OneSignal.OSNotificationOpenedHandler {
    public final AppController controller;

    public AppControllerNotificationHandler(AppController controller) {
        this.controller = controller;
    }

    /**
     * A tapped notification opens the app's launch screen (OneSignal's default); nothing else is done.
     */
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
    }
}
