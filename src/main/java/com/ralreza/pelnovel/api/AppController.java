/*
 * Application subclass that runs once per process to set up attribution, purchases, analytics and
 * push services, and exposes itself and a lazily built Volley queue through its fields. onCreate
 * stores the instance and context first and clears a stored preference. It then starts AppsFlyer,
 * configures RevenueCat and links it to the AppsFlyer id, requests the Firebase app instance id,
 * and initialises OneSignal.
 */
package com.ralreza.pelnovel.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.ralreza.pelnovel.R;

import app.pelnovel.network.AppControllerNotificationHandler;
import network.ConversionListener;
import app.pelnovel.network.FirebaseInstanceIdListener;

import java.util.Map;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    public static AppController instance;
    public RequestQueue requestQueue;
    public static Context appContext;
    /**
     * Static flags shared across the process; each new process starts with these defaults.
     */
    public static boolean isTrackingEnabled = false;
    public static boolean isNotificationsEnabled = false;
    public static int activityCount = 0;
    public static Map<String, Object> extras;
    public static String paywallVariant = "0";
    public static boolean shouldRestorePurchase = false;
    public static boolean paywallShown = false;


    /**
     * The queue is created on the first request and reused after that, so every caller shares one
     * queue.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(req);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        instance = this;
        appContext = getApplicationContext();

        //sharedpreferences cleaning
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("pelnovelPreferences", MODE_PRIVATE).edit();
        // Writing null for a key through SharedPreferences.Editor removes it, so a stale af_status
        // does not carry over into a new process.
        editor.putString("af_status", null);
        editor.apply();



        //appsflyer initialisation
        ConversionListener appListener;
        appListener = new ConversionListener(this);
        AppsFlyerLib.getInstance().init(getResources().getString(R.string.appsflayerkey), appListener, this);
        AppsFlyerLib.getInstance().start(this);
        AppsFlyerLib.getInstance().setDebugLog(true);

        //revenuecat initialisation
        Purchases.configure(
                new PurchasesConfiguration.Builder(appContext,appContext.getString(R.string.revcatkey)).build());

        Purchases.getSharedInstance().collectDeviceIdentifiers();
        // Runs after configure because getSharedInstance needs a configured instance; the
        // AppsFlyer id is read only after AppsFlyer was initialised above.
        Purchases.getSharedInstance().setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(this));
        //firebase initialisation
        //Retrieving the Unique ID
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        // The id arrives asynchronously, so onCreate does not wait for it.
        firebaseAnalytics.getAppInstanceId().addOnCompleteListener(new FirebaseInstanceIdListener());

        //onesignal initialisation
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(new AppControllerNotificationHandler(this));
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

}
