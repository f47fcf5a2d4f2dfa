/*
 * A JUnit rule giving every test a fresh environment. before resets the Realtime Database and
 * MapFragment's static fields, starts a BackendServer and points AppController's request queue at
 * its url; after cancels outstanding requests and stops the server. Its helpers drive the main
 * looper in three ways. idle drains what is due now. waitFor polls a condition while real time
 * passes for server replies. pass advances looper time by a set span.
 */
package com.ralreza.pelnovel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.ralreza.pelnovel.api.AppController;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.map.MapFragment;
import app.util.UserPreferences;
import backend.BackendServer;
import backend.BackendQueue;

/**
 * The host's part in every test (DESIGN.md §2, §4): a device with an ANDROID_ID, a fresh back-end
 * stand-in that the app's requests reach, an empty Realtime Database and no map tab yet. Use it as
 * {@code @Rule public final TestHost host = new TestHost();} in a Robolectric test.
 */
public final class TestHost extends ExternalResource {

    /**
     * Public so tests can seed users, contacts and relations and read back what the app sent;
     * replaced in every before.
     */
    public BackendServer server;
    public Context context;

    @Override
    protected void before() throws Throwable {
        context = RuntimeEnvironment.getApplication();
        // Written before any preference is stored, and the same id UserPreferencesTest sets, so
        // secure values behave alike in every test.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a8e71d04b36");
        FirebaseDatabase.resetForTest();
        // the map tab is one instance per process: each test is a new process
        MapFragment.instance = null;
        MapFragment.googleMap = null;
        MapFragment.friends = null;
        server = BackendServer.start(0);
        // Replacing the queue on the AppController singleton is what sends each app request to
        // this test's server.
        AppController.getInstance().requestQueue = BackendQueue.create(context, server.url());
    }

    @Override
    protected void after() {
        // replies still on their way reach no later test
        AppController.getInstance().requestQueue.cancelAll(request -> true);
        // Stopped only after the queue is emptied, so no request is still headed for it.
        server.stop();
    }

    /**
     * Stores a signed-up user on this device as the verification screen does (access token, user,
     * logged-in flags) and returns the user's id.
     */
    public int logIn(String phone, String fullName) throws Exception {
        // addUser runs first so that user and token exist on the server when they are read for
        // this phone.
        int id = server.addUser(phone, fullName);
        JsonObject user = server.user(phone);
        UserPreferences.putSecureString(context, "api_access_token", server.token(phone));
        // The server's Gson JsonObject becomes an org.json JSONObject by way of its string form,
        // since saveUserJson takes the latter.
        UserPreferences.saveUserJson(context, new JSONObject(user.toString()));
        UserPreferences.putSecureBoolean(context, "is_user_logged", true);
        UserPreferences.putSecureBoolean(context, "is_user_verified", true);
        UserPreferences.putSecureBoolean(context, "protect_privacy_confirm", true);
        return id;
    }

    /** Runs the main looper (posted work, delayed work due by now) until nothing is left to run. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass on the main looper and waits for the back end's replies until the condition
     * holds (at most 10 s); fails otherwise.
     */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in wall-clock time because the sleeps below let replies arrive in real
        // time, which looper time alone does not advance.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            // The condition is checked right after draining, so one already true returns without
            // any sleep.
            if (condition.getAsBoolean()) return;
            // The failure comes only after an unmet check once the 10 s have passed.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Moving looper time 20 ms lets delayed posts come due between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lets the given time pass on the main looper, with the back end's replies coming in meanwhile. */
    public void pass(Duration duration) throws InterruptedException {
        // Measured on SystemClock.uptimeMillis, which Robolectric's paused looper moves only
        // through idleFor. Each round sleeps 20 ms of real time and advances 100 ms of looper
        // time, so a 5 s pass takes 50 rounds and about 1 s of real time.
        long until = SystemClock.uptimeMillis() + duration.toMillis();
        while (SystemClock.uptimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A last idle runs work posted exactly at the end time.
        idle();
    }
}
