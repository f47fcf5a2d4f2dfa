/*
 * Dispatches on taskId to one of seven jobs, each reading target and payload as the types it
 * needs. The jobs include reporting a fixed billing failure, delivering a location, updating a
 * cached screen value, answering a session id request, notifying a failure listener and running a
 * callable into a task completion source.
 */
package app.billing.bridge;

import android.os.RemoteException;

import g9.MeasurementService;
import g9.MeasurementHost;
import g9.SessionPrefs;
import g9.MeasurementBase;
import g9.ServiceBinder;
import g9.SessionEvent;
import g9.ScreenState;

import java.util.Objects;
import java.util.concurrent.Callable;

import x8.ResultCallback;
import x8.ConfigHolder;
import x8.ConfigSource;

import y8.BillingResult;

public final class MultiTaskRunnable implements Runnable {
    public final int taskId;
    public Object target;
    public Object payload;

    public MultiTaskRunnable(Object target, Object payload, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    // Takes its arguments in swapped order; the last parameter only selects this overload.
    public MultiTaskRunnable(Object payload, Object target, int taskId, androidx.activity.e_2 marker) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) target;
                com.revenuecat.purchases.google.e_2 listener = (com.revenuecat.purchases.google.e_2) payload;
                BillingLogger logger = billingClient.f;
                com.android.billingclient.api.d_2 result = com.android.billingclient.api.h_2.k;
                // Codes 24 and 3 go into the logged event, and the same result object h_2.k is
                // then handed to the listener.
                BillingResult event = BillingEvents.failure(24, 3, result);
                ((BillingLoggerImpl) logger).log(event);
                listener.a(result);
                return;
            case 1:
                d8.LocationClient locationClient = (d8.LocationClient) target;
                d8.LocationClient.LocationCallback locationCallback = (d8.LocationClient.LocationCallback) payload;
                Object obj = locationClient.listener;
                // With no listener registered, the callback is only null-checked, so a null
                // callback throws NullPointerException and nothing else happens.
                if (obj == null) {
                    Objects.requireNonNull(locationCallback);
                } else {
                    try {
                        // The cast throws ClassCastException if the callback is not a
                        // LocationResult; that exception, like any RuntimeException from the
                        // listener, is rethrown after the callback is null-checked.
                        v8.LocationResult locationResult = (v8.LocationResult) locationCallback;
                        Objects.requireNonNull(locationResult);
                        ((b9.LocationListener2) obj).onLocationChanged(locationResult.location);
                    } catch (RuntimeException e) {
                        Objects.requireNonNull(locationCallback);
                        throw e;
                    }
                }
                return;
            case 2:
                ((ServiceBinder) payload).worker.ensureReady();
                ((ServiceBinder) payload).worker.process((SessionEvent) target);
                return;
            case 3:
                MeasurementBase measurementBase = (MeasurementHost) target;
                String str = (String) payload;
                ScreenState screenState = measurementBase.getScreenState();
                // Reset only when a different value had already been stored
                boolean changed = screenState.cachedValue != null && !screenState.cachedValue.equals(str);
                // The new value is stored in every case. With "a" cached and "b" arriving it
                // resets, with null cached nothing resets, and with "b" cached and "b" arriving it
                // only stores.
                screenState.cachedValue = str;

                if (changed) {
                    measurementBase.getScreenState().reset();
                }
                return;
            case 4:
                androidx.lifecycle.q component = ((MeasurementHost) payload).getComponent();
                ((ConfigSource) ConfigHolder.supplier.get()).evaluate();
                Long sessionId;
                // A session id is produced only when the flag is on, consent is granted, the
                // session is unexpired and the stored id is nonzero; every other path leaves it
                // null.
                if (component.p().isEnabled((String) null, g9.FeatureFlags.SESSION_ID_ENABLED)) {
                    if (!component.s().getConsent().isAnalyticsStorageGranted()) {
                        component.g().debug.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        SessionPrefs sessionPrefs = component.s();
                        Objects.requireNonNull((b0.DefaultClock) component.b());

                        // A stored id of 0 counts as no id, so it is reported to the callback as
                        // null.
                        if (!sessionPrefs.isSessionExpired(System.currentTimeMillis()) && component.s().sessionId.get() != 0L) {
                            sessionId = component.s().sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    component.g().debug.log("getSessionId has been disabled.");
                    sessionId = null;
                }

                // A found id goes out through the service's dispatcher. Otherwise the callback is
                // called directly with null, and a RemoteException from that call is only logged.
                if (sessionId != null) {
                    ((MeasurementService) ((MeasurementHost) payload).service).getDispatcher().sendLong((ResultCallback) target, sessionId);
                    return;
                } else {
                    try {
                        ((ResultCallback) target).onResult(null);
                        return;
                    } catch (RemoteException e) {
                        ((MeasurementService) ((MeasurementHost) payload).service).g().error.log("getSessionId failed with exception", e);
                        return;
                    }
                }
            case 5:
                // The listener is read and invoked while holding the holder's lock; if no listener
                // is set, nothing is reported.
                synchronized (((k9.TaskHolder) payload).lock) {
                    k9.OnCompleteListener onCompleteListener = ((k9.TaskHolder) payload).listener;
                    if (onCompleteListener != null) {
                        Exception e = ((k9.TaskSource) target).getException();
                        // The task must hold an exception at this point; a null one throws
                        // NullPointerException with the message "null reference".
                        Objects.requireNonNull(e, "null reference");
                        onCompleteListener.onFailure(e);
                        return;
                    } else {
                        return;
                    }
                }
            // Completes the task with the callable's value. An Exception is stored as it is, while
            // any other Throwable, such as an Error, is wrapped in a RuntimeException first
            // because the catch for Exception comes before it.
            default:
                try {
                    ((k9.TaskCompletionSource) target).setResult(((Callable) payload).call());
                } catch (Exception e) {
                    ((k9.TaskCompletionSource) target).setException(e);
                } catch (Throwable e) {
                    ((k9.TaskCompletionSource) target).setException(new RuntimeException(e));
                }
        }
    }
}
