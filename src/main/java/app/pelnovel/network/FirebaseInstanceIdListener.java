package app.pelnovel.network;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.revenuecat.purchases.Purchases;

/**
 * Passes task.getResult() to the shared Purchases instance as its Firebase app instance ID.
 */
public final class FirebaseInstanceIdListener implements OnCompleteListener<String> {
    @Override
    public void onComplete(@NonNull Task<String> task) {
        String id = task.getResult();
        Purchases.getSharedInstance().setFirebaseAppInstanceID(id);
    }
}
