// Stand-in for OneSignal 4.x's OSNotificationReceivedEvent (com.onesignal, push): a push that arrived; complete()
// says which notification to show (null: none).
package com.onesignal;

public class OSNotificationReceivedEvent {
    /**
     * Each call replaces the choice here; OneSignal ignores complete() calls after the first.
     */
    private final OSNotification notification;
    OSNotification completed;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public void complete(OSNotification notification) {
        completed = notification;
    }
}
