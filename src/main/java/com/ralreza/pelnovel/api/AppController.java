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

import analytics.AnalyticsExecutor;
import analytics.AppInstanceIdCallable;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import tasks.TaskSource;
import tasks.TaskUtils;

import requests.Request;
import requests.RequestQueue;

import toolbox.RequestQueueFactory;

import measurement.ErrorLogTask;
import measurement.MeasurementClient;

public class AppController extends Application {

    public static AppController instance;
    public RequestQueue requestQueue;
    public static Context appContext;
    public static boolean isTrackingEnabled = false;
    public static boolean isNotificationsEnabled = false;
    public static int activityCount = 0;
    public static Map<String, Object> extras;
    public static String paywallVariant = "0";
    public static boolean shouldRestorePurchase = false;
    public static boolean paywallShown = false;


    public <T> void addToRequestQueue(Request<T> req) {
        if (requestQueue == null)
            requestQueue = RequestQueueFactory.newRequestQueue(this);
        RequestQueue queue = requestQueue;
        req.requestQueue = queue;
        // currentRequests is shared, so additions hold its own lock.
        synchronized (queue.currentRequests) {
            queue.currentRequests.add(req);
        }
        // Each request gets a unique, increasing number from the queue's counter.
        req.sequence = queue.sequenceGenerator.incrementAndGet();
        req.addMarker("add-to-queue");
        queue.sendRequestEvent(req, 0);
        // requests that skip the cache go straight to the network queue
        if (!req.shouldCache) {
            queue.networkQueue.add(req);
        } else {
            queue.cacheQueue.add(req);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Set before any SDK setup, because appContext is passed to RevenueCat and Firebase below.
        instance = this;
        appContext = getApplicationContext();

        //sharedpreferences cleaning
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("pelnovelPreferences", MODE_PRIVATE).edit();
        // A null value removes the key, so af_status is cleared on every launch before AppsFlyer
        // starts.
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
        // Must follow Purchases.configure and the AppsFlyer init above, since both SDKs are read
        // here.
        Purchases.getSharedInstance().setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(this));
        //firebase initialisation
        //Retrieving the Unique ID
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        TaskSource appInstanceIdTask;
        try {
            AnalyticsExecutor executor;
            // Checked and created under the class lock so only one executor, with a 100-slot
            // queue, is created here.
            synchronized (FirebaseAnalytics.class) {
                if (firebaseAnalytics.b == null) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    ArrayBlockingQueue queue = new ArrayBlockingQueue<>(100);
                    firebaseAnalytics.b = new AnalyticsExecutor(queue);
                }
                executor = firebaseAnalytics.b;
            }
            appInstanceIdTask = TaskUtils.call(executor, new AppInstanceIdCallable(firebaseAnalytics));
        } catch (RuntimeException e) {
            MeasurementClient client = firebaseAnalytics.a;
            client.enqueue(new ErrorLogTask(client, "Failed to schedule task for getAppInstanceId", null));
            appInstanceIdTask = TaskUtils.forException(e);
        }
        appInstanceIdTask.addListener(new FirebaseInstanceIdListener());

        //onesignal initialisation
        OneSignal.g = 7;
        OneSignal.f = 1;
        OneSignal.E(this);
        OneSignal.W("YOUR_ONESIGNAL_APP_ID");
        OneSignal.o = new AppControllerNotificationHandler(this);
        if (OneSignal.p) {
            OneSignal.h();
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

}
