package app.ui.listeners;

import android.os.Handler;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

/**
 * Holds the {@link LocationTrackingActivity} together with a {@link Handler}.
 */
public final class ActivityHandler implements OneSignal.OSNotificationWillShowInForegroundHandler {

    /**
     * A notification shown in the foreground is handed to it as a {@link FriendRequestTask}.
     */
    public final Handler handler;

    public final LocationTrackingActivity owner;

    public ActivityHandler(LocationTrackingActivity owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void notificationWillShowInForeground(OSNotificationReceivedEvent event) {
        handler.post(new FriendRequestTask(this, event.getNotification().getAdditionalData(), event));
    }
}
