/*
 * Sends one request through the billing client's g field when called, passing the client's package
 * name, the stored extras and a forwarder built from the activity and the result receiver. It
 * returns null, so any outcome reaches the caller only through that forwarder and receiver.
 */
package app.billing.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ActivityBundleCallable implements Callable {
    public final com.android.billingclient.api.b_2 billingClient;
    public final Bundle extras;
    public final Activity activity;
    public final ResultReceiver resultReceiver;

    public ActivityBundleCallable(com.android.billingclient.api.b_2 billingClient, Bundle extras, Activity activity, ResultReceiver resultReceiver){
        this.billingClient = billingClient;
        this.extras = extras;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public final Object call() throws RemoteException {
        com.android.billingclient.api.b_2 billingClient = this.billingClient;
        Bundle bundle = this.extras;
        Activity activity = this.activity;
        ResultReceiver resultReceiver = this.resultReceiver;
        // The activity is held only through a weak reference, so a reply that is still pending
        // does not by itself keep a finished activity from being garbage collected.
        billingClient.g.requestWithCallback(billingClient.e.getPackageName(), bundle, new ActivityResultForwarder(new WeakReference(activity), resultReceiver));
        return null;
    }
}
