/*
 * Wraps a single item query as a Callable. call() passes the client's package name, the product
 * type and the extras token to the service, returns the service's result unchanged, and lets
 * RemoteException reach whoever runs it.
 */
package app.billing.bridge;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
  public final com.android.billingclient.api.b_2 client;
  public final String productType;
  public final String extrasToken;

  public QueryCallable(com.android.billingclient.api.b_2 client, String productType, String extrasToken) {
    this.client = client;
    this.productType = productType;
    this.extrasToken = extrasToken;
  }

  @Override
  public final Object call() throws RemoteException {
    return client.g.queryItems(client.e.getPackageName(), productType, extrasToken);
  }
}
