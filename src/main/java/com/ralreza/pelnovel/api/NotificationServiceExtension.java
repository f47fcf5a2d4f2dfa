/*
 * Hooks into OneSignal's remote-notification receipt and completes each event with the
 * notification it carries, so the display step goes ahead.
 */
package com.ralreza.pelnovel.api;

import android.content.Context;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notification) {
        // Every push is displayed unchanged.
        notification.complete(notification.getNotification());
    }
}
