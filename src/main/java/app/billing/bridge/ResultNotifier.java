/*
 * Delivers one of two notifications, chosen by which constructor was used. The slot form sets id 1
 * and passes the pending task to the slot's listener, if one is set. The billing form sets id 0,
 * logs an entry with h_2.k, and reports that result with an empty sequence to a
 * ResultListListener.
 */
package app.billing.bridge;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;

public final class ResultNotifier implements Runnable {
  public final int id;
  public final Object first;
  public final Object second;

  public ResultNotifier(k9.ListenerSlot slot, k9.PendingTask task) {
    this.id = 1;
    this.second = slot;
    this.first = task;
  }

  public ResultNotifier(com.android.billingclient.api.b_2 client, ResultListListener callback) {
    this.id = 0;
    this.first = client;
    this.second = callback;
  }

  @Override
  public final void run() {
    switch (this.id)  {
      // Every id other than 0 lands here, which covers the id 1 set by the slot constructor.
      default:
        // Hands the task to the registered listener, if one is still set.
        synchronized (((k9.ListenerSlot) this.second).lock) {
          k9.CompletionListener listener = ((k9.ListenerSlot) this.second).listener;
          if (listener != null) {
            listener.onComplete((k9.PendingTask) this.first);
          }
          return;
        }
      case 0:
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.first;
        ResultListListener callback = (ResultListListener) this.second;
        BillingLogger logger = client.f;
        d_2 responseCode = h_2.k;
        ((DefaultBillingLogger) logger).log(LogEntryFactory.create(24, 9, responseCode));
        y8.SequenceView unusedView = y8.SequenceDefaults.EMPTY;
        // The callback always receives the shared empty sequence, never null.
        callback.onResult(responseCode, y8.RegularSequence.EMPTY);
        return;
    }
  }
}
