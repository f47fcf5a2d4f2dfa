// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), whose service
// can't be reached here: events go to the log (tag "FirebaseAnalytics") while collection is on; the
// app instance id is made once and kept, with the collection setting, in the app's preferences.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {

    private final SharedPreferences preferences;

    private FirebaseAnalytics(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("firebase_analytics", Context.MODE_PRIVATE);
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Each call makes a new object, where Firebase returns one shared instance; here every
        // object reads the same preferences.
        return new FirebaseAnalytics(context);
    }

    public void logEvent(String name, Bundle params) {
        if (preferences.getBoolean("collection_enabled", true)) {
            // Any event name is logged here, while Firebase checks event names and parameters and
            // drops the ones it rejects.
            Log.i("FirebaseAnalytics", params == null ? name : name + " " + params);
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        preferences.edit().putBoolean("collection_enabled", enabled).apply();
    }

    public Task<String> getAppInstanceId() {
        synchronized (FirebaseAnalytics.class) {
            String id = preferences.getString("app_instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("app_instance_id", id).apply();
            }
            return Tasks.forResult(id);
        }
    }
}
