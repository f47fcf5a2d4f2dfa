package com.ralreza.pelnovel.api;

import android.content.Context;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notification) {
        // Passes the event's d back to its a unchanged.
        notification.a(notification.d);
    }
}
