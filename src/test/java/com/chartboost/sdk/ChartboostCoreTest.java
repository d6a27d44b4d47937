/*
 * Robolectric tests of ChartboostCore start-up against a local AdSdkServer that records requests
 * and replies with a chosen answer. setUp resets the static SdkState consent and delegate and
 * clears the singleton, so tests do not see each other's state. The delegate counts didInitialize
 * calls. Work runs on one real background thread and on the main looper, and settle drains both in
 * turn. The tests cover the init request and its config, stored config and consent, request order,
 * timeout, the session, the restricted flag and runOnMainThread.
 */
package com.chartboost.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Model.SdkConfig;
import com.chartboost.sdk.impl.AdController;
import com.chartboost.sdk.impl.ApiRequest;
import com.chartboost.sdk.impl.ImplHelper;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AdSdkServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartboostCoreTest {
    /**
     * Started in setUp and stopped in tearDown; tests read its received list and set its answer or
     * silent field.
     */
    private final AdSdkServer server = new AdSdkServer();
    private final ScheduledExecutorService background = Executors.newSingleThreadScheduledExecutor();
    private Activity activity;
    private int initialized;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkState.consent = Chartboost.CBPIDataUseConsent.UNKNOWN;
        SdkState.delegate = new SdkDelegate() {
            public void didInitialize() {
                initialized++;
            }

            public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
            }
        };
        // Clearing the static instance keeps a core from an earlier test from being used.
        ChartboostCore.setInstance(null);
    }

    @After
    public void tearDown() {
        background.shutdownNow();
        server.stop();
        SdkState.delegate = null;
    }

    private ChartboostCore newCore() {
        Handler main = new Handler(Looper.getMainLooper());
        // Every call makes a fresh core on the same activity, so its preferences hold whatever
        // earlier cores stored.
        return new ChartboostCore(activity, "app-7", "sig-7", ImplHelper.getInstance(), background, main, main::post);
    }

    /** Lets queued background work and the main looper run until both are done. */
    private void settle() throws Exception {
        // Three rounds are run because background work may post to the main looper, and that work
        // may queue more background work.
        for (int i = 0; i < 3; i++) {
            // An empty task's get returns only after everything queued ahead of it on the single
            // thread has run, waiting at most 10 seconds.
            background.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The key the init callback reads the config under, from the code's own helper. */
    private static String initResponseKey(ChartboostCore core) throws Exception {
        // Loads the nested class ChartboostCore$1, builds it through its first declared
        // constructor with the core and null, and calls its responseKey, so the test nests its
        // config under the same key the code reads.
        Class<?> callback = Class.forName(ChartboostCore.class.getName() + "$1");
        Constructor<?> constructor = callback.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return (String) callback.getMethod("responseKey").invoke(constructor.newInstance(core, null));
    }

    @Test
    public void startSendsInitAppliesAndStoresConfigQueuesAdUnitsAndInitializesOnce() throws Exception {
        ChartboostCore core = newCore();
        ChartboostCore.setInstance(core);
        JSONObject config = new JSONObject().put(SdkConfig.getCacheKey(),
                new JSONObject().put(SdkConfig.getMaxFilesKey(), 4));
        // The server's answer holds the config under that key, and the config sets max files to 4.
        server.answer(new JSONObject().put(initResponseKey(core), config).toString());

        core.startSdk();
        settle();

        // Exactly two requests are sent: init first, then the second endpoint of InitStep 3.
        assertEquals(2, server.received.size());
        assertTrue(server.received.get(0).path.endsWith(ChartboostCore.initEndpoint()));
        assertTrue(server.received.get(0).body.contains("app-7"));
        assertTrue(server.received.get(1).path.endsWith(core.new InitStep(3).secondEndpoint()));
        assertEquals(4, core.configHolder.get().maxFiles);
        for (AdController cache : Arrays.asList(core.cacheOne, core.cacheTwo, core.cacheThree)) {
            // Each of the three caches has queued the default location exactly once.
            assertEquals(Collections.singletonList(AdController.DEFAULT_LOCATION), cache.cacheQueue);
        }
        assertTrue(core.appLoader.running);
        assertEquals(1, initialized);
        // Stored: the next start loads it; started again, init is not sent again.
        assertEquals(4, newCore().configHolder.get().maxFiles);
        core.startSdk();
        settle();
        assertEquals(2, server.received.size());
    }

    @Test
    public void failedInitStillInitializesOnceAndKeepsTheConfig() throws Exception {
        ChartboostCore core = newCore();
        core.startSdk();
        settle();

        // With no answer configured, init still reports once, max files stays 10 and the app
        // loader runs.
        assertEquals(1, initialized);
        assertEquals(10, core.configHolder.get().maxFiles);
        assertTrue(core.appLoader.running);
    }

    @Test
    public void initGoesAheadOfWaitingRequests() throws Exception {
        ChartboostCore core = newCore();
        CountDownLatch hold = new CountDownLatch(1);
        // Blocking the single background thread makes the waiting request and init queue behind
        // it; once it is released, init must be sent first.
        background.submit(() -> hold.await(10, TimeUnit.SECONDS));
        core.requestDispatcher.submit(new ApiRequest("waiting", core.apiClient, core.eventTracker, 0, null));
        core.startSdk();
        hold.countDown();
        settle();

        assertTrue(server.received.get(0).path.endsWith(ChartboostCore.initEndpoint()));
        assertTrue(server.received.get(1).path.endsWith("waiting"));
    }

    @Test
    public void silentServerEndsInitAfterTheConfigsTimeoutAndLaterTasksRun() throws Exception {
        ChartboostCore core = newCore();
        // Sets a config timeout of 300 before starting; with the server silent, init still
        // completes once and the loader starts.
        ConfigUpdater.applyConfig(core.configHolder, new JSONObject().put(SdkConfig.getTimeoutKey(), 300), core.prefs);
        server.silent = true;
        core.startSdk();
        settle();

        assertEquals(1, initialized);
        assertTrue(core.appLoader.running);
    }

    @Test
    public void consentAndUserAgentAreStoredAndReadBack() {
        // Consent stored by storeConsent is read back into SdkState when a new core is built.
        ChartboostCore.storeConsent(activity, Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL);
        SdkState.consent = Chartboost.CBPIDataUseConsent.UNKNOWN;
        newCore();
        assertEquals(Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL, SdkState.consent);

        SharedPreferences prefs = activity.getSharedPreferences(ChartboostCore.prefsFileName(), 0);
        WebView webView = new WebView(activity);
        webView.getSettings().setUserAgentString("agent/7");
        ChartboostCore.storeUserAgent(activity, webView, prefs);
        // Clearing userAgent forces the next read to come from preferences; passing a null WebView
        // returns the stored "agent/7".
        SdkState.userAgent = null;
        ChartboostCore.storeUserAgent(activity, null, prefs);
        assertEquals("agent/7", SdkState.userAgent);
    }

    @Test
    public void storedBooleanConsentIsMigrated() {
        // Two boolean entries in the old format, both true, are written; building a core turns
        // them into NO_BEHAVIORAL.
        activity.getSharedPreferences(ChartboostCore.prefsFileName(), 0).edit()
                .putBoolean(ChartboostCore.consentKeyA(), true)
                .putBoolean(ChartboostCore.consentValueKey(), true).commit();
        newCore();
        assertEquals(Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL, SdkState.consent);
    }

    @Test
    public void resumeStartsTheSessionOnceInitializedAndScheduledStartEndsIt() {
        ChartboostCore core = newCore();
        core.onActivityResumed(activity);
        // A resume right after construction does not start a session; the session starts only
        // after initComplete is set to false.
        assertFalse(core.eventTracker.sessionActive);

        core.initComplete = false;
        core.onActivityResumed(activity);
        assertTrue(core.eventTracker.sessionActive);
        // scheduleStart ends the session once the main looper has run 500 ms of posted work.
        core.scheduleStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(core.eventTracker.sessionActive);
    }

    @Test
    public void restrictedConfigStopsTheAppLoader() throws Exception {
        ChartboostCore core = newCore();
        ChartboostCore.setInstance(core);
        assertTrue(ChartboostCore.canProceed());
        core.appLoader.start();

        core.configHolder.get().restricted = true;
        // Running InitStep 2 directly with enabledFlag set applies the restricted config, which
        // turns canProceed false and stops the app loader.
        ChartboostCore.InitStep step = core.new InitStep(2);
        step.enabledFlag = true;
        step.run();

        assertFalse(ChartboostCore.canProceed());
        assertFalse(core.appLoader.running);
    }

    @Test
    public void runOnMainThreadRunsInlineOnMainAndPostsFromElsewhere() throws Exception {
        boolean[] ran = new boolean[2];
        // Here the call comes from the main test thread, so it runs inline; from the background
        // thread it is posted and runs only when the looper is idled.
        ChartboostCore.runOnMainThread(() -> ran[0] = true);
        background.submit(() -> ChartboostCore.runOnMainThread(() -> ran[1] = true)).get();
        assertTrue(ran[0]);
        assertFalse(ran[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[1]);
    }
}
