/*
 * Holds the FirebaseAnalytics instance for the given context, fetched once when the tracker is
 * constructed.
 */
package app.util;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTracker {
    public FirebaseAnalytics analytics;

    public AnalyticsTracker(Context context) {
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(context);
    }
}
