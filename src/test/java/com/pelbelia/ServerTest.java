/*
 * Gives each subclass a fresh local content server for every test. Before each test it creates the
 * manifest's providers, starts the server on a free port, points the API client at it and swaps
 * the IO and main-thread schedulers for trampoline; after each test it undoes this. logIn seeds
 * the preferences that a signed-in user would have.
 */
package com.pelbelia;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.util.Base64;

import app.core.network.ApiClient;
import app.core.util.PreferenceHelper;

import contentserver.ContentServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that run the screens against the content server stand-in (stubs/contentserver) on a free
 * loopback port. Server calls run on the calling thread, so a tap's answer is on screen when performClick returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ContentServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        createProviders(app);
        server = ContentServer.start(0);
        ApiClient.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        // Trampoline runs work at once on the calling thread, so subscribeOn(Schedulers.io()) and
        // observeOn(mainThread()) in screen code become synchronous.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** As a device does at start: creates each content provider that the app's manifest declares. */
    static void createProviders(Context context) throws Exception {
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // providers is null when the manifest declares none, so the empty array keeps the loop
        // from throwing.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    @After
    public void stopServer() {
        server.stop();
        // Resetting clears the trampoline handlers, so later tests get the default schedulers
        // again.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** What a successful login of the seeded user leaves in the preferences. */
    protected void logIn() {
        // NO_WRAP keeps the Base64 output on one line, and the value already carries its Basic
        // prefix, which the bookmark request passes on unchanged.
        PreferenceHelper.put(app, "base64key", "Basic " + Base64.encodeToString("demo:demo123".getBytes(), Base64.NO_WRAP));
        PreferenceHelper.put(app, "username", "demo");
        PreferenceHelper.putBoolean(app, "UserLoggedIn", true);
        PreferenceHelper.putBoolean(app, "firstruncompleted", true);
    }
}
