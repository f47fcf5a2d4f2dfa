/*
 * Asks the billing client's g field for a buy intent when called, sending the stored API version,
 * SKU, item type and extras along with the client's package name. It returns whatever that call
 * yields. A RemoteException from the call propagates to whoever runs the callable.
 */
package app.billing.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final com.android.billingclient.api.b_2 billingClient;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public BuyIntentCallable(com.android.billingclient.api.b_2 billingClient, int apiVersion, String sku, String type, com.android.billingclient.api.c_2 params, Bundle extras) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        com.android.billingclient.api.b_2 billingClient = this.billingClient;
        int apiVersion = this.apiVersion;
        String sku = this.sku;
        String type = this.type;
        Bundle extras = this.extras;

        // The package name is read from the client's e field each time call runs, not when the
        // callable is built.
        return billingClient.g.getBuyIntent(apiVersion, billingClient.e.getPackageName(), sku, type, extras);
    }
}
