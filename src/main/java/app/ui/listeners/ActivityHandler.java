package app.ui.listeners;

import android.os.Handler;

import com.onesignal.k3_2;

/**
 * Holds the {@link LocationTrackingActivity} together with a {@link Handler}.
 */
public final class ActivityHandler implements k3_2.t_2 {

    /**
     * The handler is only stored; this class posts nothing to it.
     */
    public final Handler handler;

    public final LocationTrackingActivity owner;

    public ActivityHandler(LocationTrackingActivity owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }
}
