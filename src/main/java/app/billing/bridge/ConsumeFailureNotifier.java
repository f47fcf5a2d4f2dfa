/*
 * Reports the fixed result h_2.k for one consume request. run() logs an entry carrying that
 * result, then passes the same result and the request's purchase token to the f_2 callback,
 * without calling the billing service at all.
 */
package app.billing.bridge;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;

public final class ConsumeFailureNotifier implements Runnable {
  public final com.android.billingclient.api.b_2 client;
  public final com.revenuecat.purchases.google.f_2 callback;
  public final ce.ConsumeRequest purchase;

  public ConsumeFailureNotifier(com.android.billingclient.api.b_2 client,
                                com.revenuecat.purchases.google.f_2 callback,
                                ce.ConsumeRequest purchase) {
    this.client = client;
    this.callback = callback;
    this.purchase = purchase;
  }

  @Override
  public final void run() {
    BillingLogger logger = this.client.f;
    d_2 responseCode = h_2.k;
    ((DefaultBillingLogger) logger).log(LogEntryFactory.create(24, 4, responseCode));
    this.callback.a(responseCode, this.purchase.purchaseToken);
  }
}
