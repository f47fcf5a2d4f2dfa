package app.pelnovel.network;

import com.onesignal.k3_2;
import com.ralreza.pelnovel.api.AppController;

/**
 * Keeps the AppController it was built with; adds no methods of its own.
 */
public final class AppControllerNotificationHandler implements k3_2.s {
    public final AppController controller;

    public AppControllerNotificationHandler(AppController controller) {
        this.controller = controller;
    }
}
