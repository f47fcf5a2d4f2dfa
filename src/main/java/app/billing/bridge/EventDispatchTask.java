/*
 * Runs one of four unrelated jobs chosen by id. Id 0 passes a result to the purchases-updated
 * listener held by a billing client, and id 1 prepares a measurement engine and processes a
 * property record against its session event. Id 2 hands a list to a MeasurementHost, and every
 * other id sends an app-launch event through a screen tracker's service. The types held in first
 * and second depend on id.
 */
package app.billing.bridge;

import android.os.RemoteException;
import android.util.Log;

import com.android.billingclient.api.d_2;

import g9.MeasurementEngine;
import g9.MeasurementHost;
import g9.ServiceBinder;
import g9.SessionEvent;
import g9.ScreenTracker;
import g9.ScreenService;

import java.util.List;
import java.util.Objects;

public final class EventDispatchTask implements Runnable {
  public final int id;
  public Object first;
  public Object second;

  /**
   * Stores record in first and target in second, which reverses the parameter order.
   */
  public EventDispatchTask(Object target, f8.BaseRecord record, int id) {
    this.id = id;
    this.first = record;
    this.second = target;
  }

  public EventDispatchTask(Object first, Object second, int id) {
    this.id = id;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (this.id) {
      case 0:
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.first;
        d_2 result = (d_2) this.second;
        // With no listener set, the result is dropped and nothing is retried.
        if (client.d.b != null) {
          client.d.b.onPurchasesUpdated(result, null);
        } else {
          int errorCode = y8.BillingHelper.DEFAULT_LEVEL;
          Log.isLoggable("BillingClient", 5);
        }
        return;
      case 1:
        ((ServiceBinder) second).engine.prepare();
        if (((g9.PropertyRecord) first).content.getValue() == null) {
          MeasurementEngine engine = ((ServiceBinder) second).engine;
          g9.PropertyRecord record = (g9.PropertyRecord) first;
          Objects.requireNonNull(engine);
          Objects.requireNonNull(record.key, "null reference");
          SessionEvent sessionEvent = engine.findSessionEvent(record.key);
          if (sessionEvent != null) {
            engine.processWithoutValue(record, sessionEvent);
          }
        } else {
          MeasurementEngine engine = ((ServiceBinder) second).engine;
          g9.PropertyRecord record = (g9.PropertyRecord) first;
          Objects.requireNonNull(engine);
          Objects.requireNonNull(record.key, "null reference");
          SessionEvent sessionEvent = engine.findSessionEvent(record.key);
          if (sessionEvent != null) {
            engine.processWithValue(record, sessionEvent);
          }
        }
        return;
      default:
        ScreenTracker screenTracker = (ScreenTracker) second;
        ScreenService service = screenTracker.service;
        // With no bound service, the event is discarded and logged, not queued.
        if (service == null) {
          screenTracker.logger().error.log("Discarding data. Failed to send app launch");
          return;
        }
        try {
          e8.Checks.checkNotNull((SessionEvent) first);
          service.notifyAppLaunch((SessionEvent) first);
          ((ScreenTracker) second).storage().clear();
          ((ScreenTracker) second).dispatch(service, null, (SessionEvent) first);
          ((ScreenTracker) second).onDispatched();
        } catch (RemoteException e) {
          ((ScreenTracker) second).logger().error.logWithValue("Failed to send app launch to the service", e);
        }
        return;
      // This label still matches id 2 even though it comes after default, since a switch jumps by
      // value and not by order.
      case 2:
        ((MeasurementHost) first).processList((List) second);
        return;
    }
  }
}
