/*
 * Dispatches on taskId to one of five jobs, casting target and payload as each job needs. Task 0
 * reports a fixed billing failure with a null second value, and task 1 cancels an unfinished
 * future, then runs an optional follow-up. Task 2 stores a looked-up config value and wakes a
 * waiting thread, and task 3 sends the current screen to a service. Any other id passes a
 * component name to the screen tracker.
 */
package app.billing.bridge;

import android.content.ComponentName;
import android.os.RemoteException;
import android.util.Log;

import g9.ServiceHandle;
import g9.ScreenEvent;
import g9.ScreenTracker;
import g9.ScreenService;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import y8.BillingResult;

public final class ServiceTaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object payload;

    public ServiceTaskRunnable(Object target, Object payload, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    // Takes its arguments in swapped order; the last parameter only selects this overload.
    public ServiceTaskRunnable(Object payload, Object target, int taskId, androidx.activity.e_2 marker) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) target;
                ResponseListener responseListener = (ResponseListener) payload;
                BillingLogger logger = billingClient.f;
                com.android.billingclient.api.d_2 result = com.android.billingclient.api.h_2.k;
                BillingResult event = BillingEvents.failure(24, 11, result);
                ((BillingLoggerImpl) logger).log(event);
                responseListener.onResponse(result, null);
                return;
            case 1:
                Future<?> future = ((Future) target);
                // If the future has already finished or been cancelled, neither the cancel nor the
                // follow-up runnable happens.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable runnable = (Runnable) payload;
                    // Passing true lets cancel interrupt the thread running the task if it has
                    // already started.
                    future.cancel(true);
                    int value = y8.BillingLogHelper.value;
                    Log.isLoggable("BillingClient", 5);
                    // The follow-up is optional; a null payload simply skips it.
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                // The value is set while holding the reference's monitor. Because notify sits in
                // finally, one waiting thread is woken even when the lookup throws, and in that
                // case the reference keeps its previous value.
                synchronized ((AtomicReference) target) {
                    try {
                        ((AtomicReference) target).set(((g9.MeasurementHost) payload).p().getValue(((g9.MeasurementHost) payload).getScreenState().getConfigKey(), g9.FeatureFlags.CONFIG_LOOKUP));
                    } finally {
                        ((java.util.concurrent.atomic.AtomicReference) target).notify();
                    }
                    return;
                }
            case 3:
                ScreenTracker screenTracker = (ScreenTracker) payload;
                ScreenService screenService = screenTracker.service;
                // Without a connected service, nothing is sent and only an error is logged.
                if (screenService == null) {
                    screenTracker.g().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenEvent screenEvent = (ScreenEvent) target;
                    // A null event is still sent, as id 0 with a null name and class.
                    if (screenEvent == null) {
                        screenService.sendCurrentScreen(0, null, null, ((ScreenTracker) payload).a().getPackageName());
                    } else {
                        screenService.sendCurrentScreen(screenEvent.screenId, screenEvent.screenName, screenEvent.screenClass, ((ScreenTracker) payload).a().getPackageName());
                    }
                    ((ScreenTracker) payload).onScreenSent();
                    return;
                } catch (RemoteException e) {
                    ((ScreenTracker) payload).g().error.log("Failed to send current screen to the service", e);
                    return;
                }
            default:
                ScreenTracker.handleComponent(((ServiceHandle) payload).tracker, (ComponentName) target);
        }
    }
}
