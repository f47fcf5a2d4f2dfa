/*
 * Bridges the attribution SDK to the app's startup. A successful conversion result is published in
 * a static field, and its status is written to private preferences, where other code reads it
 * later. The other three callbacks do nothing.
 */
package network;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerConversionListener;
import com.ralreza.pelnovel.api.AppController;

import java.util.Map;

/**
 * Receives the AppsFlyer conversion data: keeps it in {@link AppController#extras} and stores its
 * af_status in pelnovelPreferences, where the splash screen's AppsFlyerStatusListener reads it.
 */
public final class ConversionListener implements AppsFlyerConversionListener {
    /**
     * Used only as the Context whose preferences receive the status.
     */
    public final AppController controller;

    public ConversionListener(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        // extras is set first, because the af_status change routes the splash screen by its campaign.
        AppController.extras = conversionData;
        SharedPreferences.Editor editor = controller.getSharedPreferences("pelnovelPreferences", Context.MODE_PRIVATE).edit();
        // A missing af_status is put as null; a value that is not a String fails the cast with
        // ClassCastException.
        editor.putString("af_status", (String) conversionData.get("af_status"));
        // apply updates the in-memory preferences at once and writes the file in the background.
        editor.apply();
    }

    /**
     * Without conversion data af_status stays cleared, and extras stays as it was.
     */
    @Override
    public void onConversionDataFail(String errorMessage) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
    }
}
