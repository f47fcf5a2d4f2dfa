// Stand-in for OneSignal 4.x's OSNotificationOpenedResult (com.onesignal, push): a push the user tapped.
package com.onesignal;

public class OSNotificationOpenedResult {
    /**
     * This is only a package field, while OneSignal's class offers getNotification() and
     * getAction().
     */
    final OSNotification notification;

    OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }
}
