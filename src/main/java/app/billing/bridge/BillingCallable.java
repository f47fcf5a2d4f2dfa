/*
 * Runs one of two billing calls, chosen by id, and always returns null. Id 0 consumes a purchase
 * by its token and reports the outcome and that token to an f_2 callback. Any other id sends a
 * token request with the library version as extras and reports the outcome to an e_2 callback. On
 * either path, an exception from the service call is logged and passed to the callback as h_2.j
 * instead of leaving call().
 */
package app.billing.bridge;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;

import java.util.Objects;
import java.util.concurrent.Callable;

import y8.BillingHelper;
import y8.BillingService;

public final class BillingCallable implements Callable {
  /**
   * Picks the branch in call(): 0 means consume and every other value means the token request. The
   * input and callback must match the types that branch casts to, because the casts run outside
   * the try and a mismatch throws ClassCastException.
   */
  public final int id;
  public final com.android.billingclient.api.b_2 client;
  public final Object input;
  public final Object callback;

  public BillingCallable(com.android.billingclient.api.b_2 client, Object input, Object callback, int id) {
    this.id = id;
    this.client = client;
    this.input = input;
    this.callback = callback;
  }

  @Override
  public final Object call() {
    switch (this.id)  {
      case 0:
        com.android.billingclient.api.b_2 client2 = this.client;
        ce.ConsumeRequest consumeRequest = (ce.ConsumeRequest) this.input;
        com.revenuecat.purchases.google.f_2 callback = (com.revenuecat.purchases.google.f_2) this.callback;
        Objects.requireNonNull(client2);
        String purchaseToken = consumeRequest.purchaseToken;
        try {
          BillingHelper.logVerbose("BillingClient", "Consuming purchase with token: " + purchaseToken);
          int responseCode;
          String debugMessage;
          // With n set, the purchase is consumed through the extras call, and both the code and
          // the message are read from the returned Bundle. Otherwise the plain call returns only a
          // code and the message stays empty.
          if (client2.n) {
            BillingService service = client2.g;
            String packageName = client2.e.getPackageName();
            boolean extrasEnabled = client2.n;
            String libraryVersion = client2.b;
            Bundle bundle = new Bundle();
            if (extrasEnabled) {
              bundle.putString("playBillingLibraryVersion", libraryVersion);
            }
            Bundle response = service.consumeWithExtras(packageName, purchaseToken, bundle);
            responseCode = response.getInt("RESPONSE_CODE");
            debugMessage = BillingHelper.getDebugMessage(response, "BillingClient");

          } else {
            responseCode = client2.g.consume(client2.e.getPackageName(), purchaseToken);
            debugMessage = "";
          }
          d_2 result = h_2.a(responseCode, debugMessage);
          // Code 0 is success. Any other code is logged before the callback is called, and the
          // callback gets the purchase token in both cases so the caller can match the result to
          // its purchase.
          if (responseCode == 0) {
            BillingHelper.logVerbose("BillingClient", "Successfully consumed purchase.");
            callback.a(result, purchaseToken);
            return null;
          }
          Log.isLoggable("BillingClient", 5);
          BillingLogger logger = client2.f;
          ((DefaultBillingLogger) logger).log(LogEntryFactory.create(23, 4, result));
          callback.a(result, purchaseToken);
          return null;
        } catch (Exception e) {
          int errorCode = BillingHelper.DEFAULT_LEVEL;
          Log.isLoggable("BillingClient", 5);
          BillingLogger logger = client2.f;
          d_2 errorResult = h_2.j;
          ((DefaultBillingLogger) logger).log(LogEntryFactory.create(29, 4, errorResult));
          callback.a(errorResult, purchaseToken);
          return null;
        }

      default:
        com.android.billingclient.api.b_2 client3 = this.client;
        TokenRequest request = (TokenRequest) this.input;
        com.revenuecat.purchases.google.e_2 callback3 = (com.revenuecat.purchases.google.e_2) this.callback;
        Objects.requireNonNull(client3);
        Bundle response;
        try {
          BillingService service = client3.g;
          String packageName = client3.e.getPackageName();
          String token = request.token;
          String libraryVersion = client3.b;
          Bundle extras = new Bundle();
          // Unlike the consume path, the library version is added here without any condition.
          extras.putString("playBillingLibraryVersion", libraryVersion);
          response = service.handleToken(packageName, token, extras);
        } catch (Exception e) {
          int errorCode = BillingHelper.DEFAULT_LEVEL;
          Log.isLoggable("BillingClient", 5);
          BillingLogger logger = client3.f;
          d_2 errorResult = h_2.j;
          ((DefaultBillingLogger) logger).log(LogEntryFactory.create(28, 3, errorResult));
          callback3.a(errorResult);
          return null;
        }
        // Reached only when the service call returned normally; the code and the message are both
        // read from the response Bundle.
        callback3.a(h_2.a(BillingHelper.getResponseCode(response, "BillingClient"),
            BillingHelper.getDebugMessage(response, "BillingClient")));
        return null;
    }
  }
}
