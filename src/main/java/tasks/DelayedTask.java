/*
 * A Runnable that keeps a reference to the splash activity until it runs, and then repeats that
 * activity's premium check.
 */
package tasks;

import com.ralreza.pelnovel.ui.activities.SplashScreenActivity;

/**
 * Posted by the splash screen while the attribution status is not known yet: runs the premium
 * check again.
 */
public final class DelayedTask implements Runnable {
    public final SplashScreenActivity activity;
    public final int type;

    public DelayedTask(SplashScreenActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.checkPremiumStatus();
    }
}
