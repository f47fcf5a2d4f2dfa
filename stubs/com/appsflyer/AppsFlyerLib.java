// Stand-in for AppsFlyer's AppsFlyerLib (com.appsflyer, install attribution): no attribution server can be had here.
// After start() it reports to the listener, on the main thread, the conversion data of an install with no campaign
// (af_status "Organic"); a test's own call, reportConversionForTest, may report other conversion data.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    // The conversion data comes back this long after start(), as an answer from the attribution server would.
    private static final long CONVERSION_DELAY_MS = 1000;
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private AppsFlyerConversionListener conversionListener;
    private Map<String, Object> conversionData;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * The dev key and context are ignored in this stub, unlike AppsFlyer, which uses the dev key
     * to identify the app to its servers.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.conversionListener = conversionListener;
        conversionData = new HashMap<>();
        conversionData.put("af_status", "Organic");
        return this;
    }

    public void start(Context context) {
        // Nothing is sent here, and the listener gets the fixed organic data.
        new Handler(Looper.getMainLooper()).postDelayed(this::reportConversion, CONVERSION_DELAY_MS);
    }

    public void setDebugLog(boolean shouldEnable) {
        debugLog = shouldEnable;
    }

    // One id per install, kept in the SDK's own preferences file.
    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Events are only logged in this stub, where AppsFlyer sends them to its servers.
        if (debugLog)
            Log.d(TAG, "logEvent " + eventName + " " + eventValues);
    }

    /** For tests only: this install's conversion data is now {@code conversionData}, reported at once. */
    public static void reportConversionForTest(Map<String, Object> conversionData) {
        instance.conversionData = conversionData;
        instance.reportConversion();
    }

    private void reportConversion() {
        if (debugLog)
            Log.d(TAG, "conversion data " + conversionData);
        if (conversionListener != null)
            conversionListener.onConversionDataSuccess(conversionData);
    }
}
