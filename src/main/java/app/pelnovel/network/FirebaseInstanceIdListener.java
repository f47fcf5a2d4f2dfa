package app.pelnovel.network;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.Purchases;

/**
 * Passes task.l() to the shared Purchases instance as its Firebase app instance ID.
 */
public final class FirebaseInstanceIdListener implements k9.c_2<String> {
    @Override
    public void d(@NonNull k9.g_2<String> task) {
        String id = task.l();
        Purchases.getSharedInstance().setFirebaseAppInstanceID(id);
    }
}
