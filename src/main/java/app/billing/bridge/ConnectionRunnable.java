/*
 * Runs one of two jobs chosen by taskId, casting target and payload to the types that job expects.
 * Task 0 logs a failure event built from codes 24 and 7 with the shared result h_2.k, then gives
 * that result and an empty list to the listener. Any other taskId finishes a service binding. It
 * wraps the binder in a proxy, sets the holder's state to 2 and queues a callback on the client's
 * executor. It fails the holder instead when the binder is null or building the proxy throws.
 */
package app.billing.bridge;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

import y8.BillingResult;

public final class ConnectionRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object payload;

    public ConnectionRunnable(Object target, Object payload, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // No type checks come before the casts, so a taskId that does not match the objects passed
        // ends in a ClassCastException.
        switch (taskId) {
            case 0:
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) target;
                ListResponseListener listResponseListener = (ListResponseListener) payload;
                BillingLogger logger = billingClient.f;
                com.android.billingclient.api.d_2 result = com.android.billingclient.api.h_2.k;
                BillingResult event = BillingEvents.failure(24, 7, result);
                ((BillingLoggerImpl) logger).log(event);
                // The listener always gets a fresh empty list here, never null.
                listResponseListener.onResponse(result, new ArrayList<>());
                break;
            default:
                a8.ServiceConnectionHolder serviceConnectionHolder = (a8.ServiceConnectionHolder) target;
                IBinder iBinder = (IBinder) payload;
                // Holding the holder's monitor makes the null check, the proxy assignment and the
                // state change a single step for any other code that locks the same holder.
                synchronized (serviceConnectionHolder) {
                    if (iBinder == null) {
                        serviceConnectionHolder.fail(0, "Null service connection");
                    } else {
                        try {
                            serviceConnectionHolder.proxy = new a8.ServiceProxy(iBinder);
                        } catch (RemoteException e) {
                            serviceConnectionHolder.fail(0, e.getMessage());
                            // Returning here skips both the state change and the callback, so a
                            // holder whose proxy failed never reaches state 2.
                            return;
                        }
                        serviceConnectionHolder.state = 2;
                        serviceConnectionHolder.client.executor.execute(new a8.ServiceCallback(serviceConnectionHolder, 0));
                    }
                }
        }
    }
}
