/*
 * Boots the app through BaseApp against a local ad-config server started by AdConfigServer, then
 * drives AdUtils and AdManager for banner, interstitial and native slots. It checks what lands in
 * views or listeners and what gets reported to analytics. RecordingFlurry replaces the logEvent
 * call and keeps each event as its name plus its parameter values, and assertReported searches
 * that log. Each test first waits until ConfigStore holds the banner slot, may then swap the
 * config with ConfigStore.put, and can make a network fail through a "<package>.fail" system
 * property that networksAnswer clears. Queued main-looper work runs only when idle is called.
 */
package seldabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.aries.R;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.google.gson.JsonObject;
import com.mopub.ads.normal.special.bean.AdBannerNode;
import com.mopub.ads.normal.special.bean.AdIntersNode;
import com.mopub.ads.normal.special.bean.AdNativeNode;
import com.mopub.ads.normal.special.bean.AriesAdError;
import com.mopub.ads.normal.special.listener.IBannerListener;
import com.mopub.ads.normal.special.listener.IIntersListener;
import com.mopub.ads.normal.special.listener.INativeListener;
import com.mopub.ads.normal.special.mgr.AdManager;
import com.mopub.mobileads.z.BannerLoader;
import com.mopub.mobileads.z.InterstitialLoader;
import com.mopub.mobileads.z.ConfigStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = AdLayerTest.App.class, shadows = AdLayerTest.RecordingFlurry.class)
public class AdLayerTest {

    /** The app's start-up path through BaseApp (GalleryApplication needs the filter engine). */
    public static class App extends BaseApp {
        /**
         * The notification title, text and icon, the shortcut icon and the launch activity
         * supplied here are each checked by the start-up test.
         */
        @Override
        protected String getNotifyContent() {
            return "Tap to open";
        }

        @Override
        protected String getNotifyTitle() {
            return getString(R.string.app_name);
        }

        @Override
        protected int getNotifyIcon() {
            return R.mipmap.ic_notify;
        }

        @Override
        protected int getShortcutIconRes() {
            return R.mipmap.ic_launcher;
        }

        @Override
        protected Class<? extends Activity> getLaunchActivity() {
            return Launch.class;
        }
    }

    /**
     * Empty activity; only its class name matters, as the target of both the notification and the
     * shortcut intent.
     */
    public static class Launch extends Activity {
    }

    /** Records the analytics events EventTracker reports. */
    @Implements(FlurryAgent.class)
    public static class RecordingFlurry {
        /**
         * Static, so it collects events across the whole JVM; awaitStartUp clears it before each
         * test.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String name, Map<String, String> params) {
            // Stored as "name [v1, v2]" from the map's values, whose order is not fixed;
            // assertReported therefore checks membership, not position.
            events.add(name + " " + params.values());
            // Returns the recorded status, so callers proceed as on success.
            return FlurryEventRecordStatus.kFlurryEventRecorded;
        }
    }

    /** Keeps what a listener of each kind was told. */
    static class Told implements IBannerListener, IIntersListener, INativeListener {
        /**
         * Loaded nodes of all three kinds share one list because tests only count them or check
         * that it is empty.
         */
        final List<Object> loaded = new ArrayList<>();
        final List<Object> errors = new ArrayList<>();

        @Override
        public void onAdLoaded(AdBannerNode node) {
            loaded.add(node);
        }

        @Override
        public void onAdLoaded(AdIntersNode node) {
            loaded.add(node);
        }

        @Override
        public void onAdLoaded(AdNativeNode node) {
            loaded.add(node);
        }

        @Override
        public void onAdError(AriesAdError e) {
            // Only the message is kept, so tests compare error text.
            errors.add(e.getMessage());
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdClick() {
        }
    }

    /**
     * A fresh, fully set-up activity from awaitStartUp for each test.
     */
    private Activity activity;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        // Started once for the class; the app start-up that Robolectric runs for each test then
        // fetches its ad configuration from this server.
        AdConfigServer.start();
    }

    @Before
    public void awaitStartUp() throws InterruptedException {
        // Polls every 10 ms for up to 1000 tries, about 10 seconds, because the fetch finishes off
        // the test thread; the banner slot appearing is taken as the whole config having arrived.
        for (int wait = 0; ConfigStore.getInstance().slot(AdConfig.bannerSlotId) == null; wait++) {
            if (wait == 1000) {
                fail("no ad configuration fetched");
            }
            Thread.sleep(10);
        }
        // Start-up events are dropped here, so assertReported sees only what the test itself
        // caused.
        RecordingFlurry.events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void networksAnswer() {
        // Clears the failure switches so the next test starts with all three networks answering.
        for (String network : new String[]{"com.facebook.ads", "com.google.android.gms.ads", "com.mopub.mobileads"}) {
            System.clearProperty(network + ".fail");
        }
    }

    private static void idle() {
        // Runs everything queued on the main looper; tests call it after each load and before
        // looking at views, dialogs or listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertReported(String event, String... values) {
        for (String recorded : RecordingFlurry.events) {
            // Requires the name to match exactly, since " [" must follow it. The brackets are then
            // stripped and every given value must appear among the comma-separated ones. For
            // example, event "e" with values s and t matches "e [t, s, x]".
            if (recorded.startsWith(event + " [") && Arrays.asList(recorded.substring(event.length() + 2,
                    recorded.length() - 1).split(", ")).containsAll(Arrays.asList(values))) {
                return;
            }
        }
        // On failure, the message lists the whole event log for diagnosis.
        fail(event + " " + Arrays.toString(values) + " not in " + RecordingFlurry.events);
    }

    @Test
    public void startUpShowsTheNotificationAndShortcutAndFetchesTheSlots() {
        Context app = RuntimeEnvironment.getApplication();
        // get(0) expects the start-up notification to be the first one posted.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to open", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_notify, notification.getSmallIcon().getResId());
        assertEquals(Launch.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        ShortcutInfo shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals(app.getString(R.string.app_name), shortcut.getShortLabel());
        assertEquals(Launch.class.getName(), shortcut.getIntent().getComponent().getClassName());
        // Three units for the native slot show that the server's config was parsed, not just that
        // some slot exists.
        assertEquals(3, ConfigStore.getInstance().slot(AdConfig.nativeSlotId).units.size());
    }

    @Test
    public void bannerLoadsIntoItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdUtils.loadBanner(activity, container, AdConfig.bannerSlotId);
        idle();
        // With every network answering, the first unit in the sequence fills the container.
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(((FrameLayout) container.getChildAt(0)).getChildAt(0).isShown());
        assertReported(AdConfig.bannerSlotId + "-0", AdConfig.bannerSlotId);
    }

    @Test
    public void interstitialLoadsAndShowsFullScreen() {
        AdUtils.loadInterstitial(activity, AdConfig.nativeSlotId);
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // Dismissing the dialog and idling again lets the close path run before the report is
        // checked.
        shown.dismiss();
        idle();
        assertReported(AdConfig.nativeSlotId + "-0", AdConfig.nativeSlotId);
    }

    @Test
    public void nativeAdIsBoundIntoTheSdkLayoutAndShownInTheFrame() {
        FrameLayout frame = new FrameLayout(activity);
        AdUtils.loadNative(activity, 0, AdConfig.interstitialSlotId, frame);
        idle();
        View ad = frame.getChildAt(0);
        // Built with the first unit's id to read the title, body and call-to-action that must
        // appear in the bound layout.
        com.facebook.ads.NativeAd served = new com.facebook.ads.NativeAd(activity, AdConfig.interstitialSlotId + "-0");
        assertEquals(served.getAdvertiserName(), ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(served.getAdBodyText(), ((TextView) ad.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals(served.getAdCallToAction(),
                ((TextView) ad.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        // The media frame must hold exactly one child view.
        assertEquals(1, ((FrameLayout) ad.findViewById(R.id.native_ad_media)).getChildCount());
        assertReported(InterstitialLoader.facebookRequestEvent(), AdConfig.interstitialSlotId);
    }

    @Test
    public void withoutNetworkNothingIsAskedAndOnlyTheReportTells() {
        // A null active network makes every load end before any network is asked.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Told told = new Told();
        AdManager.getInstance().loadBanner(activity, AdConfig.bannerSlotId, told);
        AdManager.getInstance().loadInters(activity, AdConfig.nativeSlotId, told);
        AdManager.getInstance().loadNative(activity, AdConfig.interstitialSlotId, 0, told);
        idle();
        // Neither onAdLoaded nor onAdError is called while offline; only the report carries the
        // outcome.
        assertTrue(told.loaded.isEmpty() && told.errors.isEmpty());
        assertReported(AdManager.bannerNetworkErrorStatus(), AdConfig.bannerSlotId, AdManager.bannerNetworkErrorDetail());
        assertReported(AdManager.intersNetworkErrorStatus(), AdConfig.nativeSlotId, AdManager.intersNetworkErrorDetail());
        assertReported(AdManager.nativeNetworkErrorStatus(), AdConfig.interstitialSlotId, AdManager.nativeNetworkErrorDetail());
    }

    @Test
    public void whenEveryDailyAllowanceIsSpentTheListenerAndReportAreTold() {
        JsonObject spent = new JsonObject();
        // A count of 0 for each of the three networks spends every daily allowance;
        // AdConfigServer.config builds a config with these overrides, and put replaces the stored
        // one.
        spent.addProperty("sdk_fbk_count", 0);
        spent.addProperty("sdk_ab_count", 0);
        spent.addProperty("sdk_mp_count", 0);
        ConfigStore.getInstance().put(AdConfigServer.config(spent));
        Told told = new Told();
        AdManager.getInstance().loadBanner(activity, AdConfig.bannerSlotId, told);
        AdManager.getInstance().loadInters(activity, AdConfig.nativeSlotId, told);
        AdManager.getInstance().loadNative(activity, AdConfig.interstitialSlotId, 0, told);
        String overDay = "Number of requests over one day！";
        // The errors arrive without any idle call, so this path ends synchronously, once per ad
        // kind.
        assertEquals(Arrays.asList(overDay, overDay, overDay), told.errors);
        assertReported(AdManager.bannerDailyLimitStatus(), AdConfig.bannerSlotId, overDay);
        assertReported(AdManager.intersDailyLimitStatus(), AdConfig.nativeSlotId, overDay);
        assertReported(AdManager.nativeDailyLimitStatus(), AdConfig.interstitialSlotId, overDay);
    }

    @Test
    public void aSlotWithoutConfigOrUnitsEndsBeforeAnyNetwork() {
        // "none" is absent from the config, "null" has no sequence_flow, and "empty" has an empty
        // one; each load ends synchronously, so no idle is needed.
        ConfigStore.getInstance().put("{\"ad_config\":[{\"slot_id\":\"null\"},{\"slot_id\":\"empty\",\"sequence_flow\":[]}]}");
        Told told = new Told();
        for (String slot : new String[]{"none", "null", "empty"}) {
            AdManager.getInstance().loadBanner(activity, slot, told);
            AdManager.getInstance().loadInters(activity, slot, told);
            AdManager.getInstance().loadNative(activity, slot, 0, told);
        }
        // The order follows the loop: for each slot in turn, banner, then interstitial, then
        // native.
        assertEquals(Arrays.asList(
                AdManager.bannerNoConfigError(), AdManager.intersNoConfigError(), AdManager.nativeNoConfigError(),
                AdManager.bannerNullListError(), AdManager.intersNullListError(), AdManager.nativeNullListError(),
                AdManager.bannerEmptyListError(), AdManager.intersEmptyListError(), AdManager.nativeEmptyListError()),
                told.errors);
        assertReported(AdManager.bannerNoConfigStatus(), "none", AdManager.bannerNoConfigDetail());
        assertReported(AdManager.intersNoConfigStatus(), "none", AdManager.intersNoConfigDetail());
        assertReported(AdManager.nativeNoConfigStatus(), "none", AdManager.nativeNoConfigDetail());
        assertReported(AdManager.bannerNullListStatus(), "null", AdManager.bannerNullListDetail());
        assertReported(AdManager.intersNullListStatus(), "null", AdManager.intersNullListDetail());
        assertReported(AdManager.nativeNullListStatus(), "null", AdManager.nativeNullListDetail());
        assertReported(AdManager.bannerEmptyListStatus(), "empty", AdManager.bannerEmptyListDetail());
        assertReported(AdManager.intersEmptyListStatus(), "empty", AdManager.intersEmptyListDetail());
        assertReported(AdManager.nativeEmptyListStatus(), "empty", AdManager.nativeEmptyListDetail());
    }

    @Test
    public void nullUnknownAndActivityLessUnitsArePassedOverToTheNextNetwork() {
        // Both sequences start with a null entry and a unit whose dsp_name matches no loader; "s"
        // then lists two known networks.
        ConfigStore.getInstance().put("{\"function_config\":{},\"ad_config\":["
                + "{\"slot_id\":\"b\",\"sequence_flow\":[null,{\"dsp_name\":\"other\",\"ad_unit_id\":\"o\"},"
                + "{\"dsp_name\":\"" + BannerLoader.facebookKey() + "\",\"ad_unit_id\":\"b-2\"}]},"
                + "{\"slot_id\":\"s\",\"sequence_flow\":[null,{\"dsp_name\":\"other\",\"ad_unit_id\":\"o\"},"
                + "{\"dsp_name\":\"" + InterstitialLoader.moPubDspName() + "\",\"ad_unit_id\":\"s-2\"},"
                + "{\"dsp_name\":\"" + InterstitialLoader.facebookDspName() + "\",\"ad_unit_id\":\"s-3\"}]}]}");
        // A second activity is set up and destroyed before the loads; both slots must still load
        // with no error and request the later network.
        Robolectric.buildActivity(Activity.class).setup().destroy();
        Told told = new Told();
        AdManager.getInstance().loadBanner(activity, "b", told);
        AdManager.getInstance().loadInters(activity, "s", told);
        idle();
        assertTrue(told.errors.isEmpty());
        assertEquals(2, told.loaded.size());
        assertReported(BannerLoader.facebookRequestEvent(), "b");
        assertReported(InterstitialLoader.facebookRequestEvent(), "s");
        // The null first entry of "s" is reported with its detail rather than sent to the
        // listener.
        assertReported(InterstitialLoader.nullUnitEvent(), "s", InterstitialLoader.nullUnitDetail());
    }

    @Test
    public void aMissingListenerIsRefused() {
        try {
            AdManager.getInstance().loadBanner(activity, AdConfig.bannerSlotId, null);
            fail();
        } catch (RuntimeException e) {
            // The message is compared too, so a RuntimeException with any other text also fails.
            assertEquals(AdManager.bannerNullListenerMessage(), e.getMessage());
        }
    }

    @Test
    public void bannerFallsThroughFailedAndSpentNetworksUntilTheListRunsOut() {
        // With the first network failing, the banner comes from the second network's view, and the
        // first unit's report must include the value "1001".
        System.setProperty("com.facebook.ads.fail", "true");
        FrameLayout container = new FrameLayout(activity);
        AdUtils.loadBanner(activity, container, AdConfig.bannerSlotId);
        idle();
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertReported(AdConfig.bannerSlotId + "-0", AdConfig.bannerSlotId, "1001");

        JsonObject oneAdMob = new JsonObject();
        oneAdMob.addProperty("sdk_ab_count", 1);
        // With the second network's allowance set to 1 after it has already served once in this
        // test, the next load skips it, the third network fills the container, and the skip is
        // reported with its reason.
        ConfigStore.getInstance().put(AdConfigServer.config(oneAdMob));
        AdUtils.loadBanner(activity, container, AdConfig.bannerSlotId);
        idle();
        assertTrue(container.getChildAt(0) instanceof com.mopub.mobileads.MoPubView);
        assertReported(BannerLoader.adMobUnavailableEvent(), AdConfig.bannerSlotId, BannerLoader.adMobUnavailableReason());

        // Now all three fail, so the listener gets the exhausted error once and the report says
        // why.
        System.setProperty("com.mopub.mobileads.fail", "true");
        Told told = new Told();
        AdManager.getInstance().loadBanner(activity, AdConfig.bannerSlotId, told);
        idle();
        assertEquals(Arrays.asList(BannerLoader.exhaustedError()), told.errors);
        assertReported(BannerLoader.exhaustedEvent(), AdConfig.bannerSlotId, BannerLoader.exhaustedReason());
    }

    @Test
    public void interstitialFallsThroughToMoPubOverTheCurrentActivity() {
        // With the first two networks failing, the dialog comes from the unit at index 2, reported
        // as "<slot>-2".
        System.setProperty("com.facebook.ads.fail", "true");
        System.setProperty("com.google.android.gms.ads.fail", "true");
        AdUtils.loadInterstitial(activity, AdConfig.nativeSlotId);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertReported(AdConfig.nativeSlotId + "-2", AdConfig.nativeSlotId);

        System.setProperty("com.mopub.mobileads.fail", "true");
        Told told = new Told();
        AdManager.getInstance().loadInters(activity, AdConfig.nativeSlotId, told);
        AdManager.getInstance().loadNative(activity, AdConfig.interstitialSlotId, 0, told);
        idle();
        // With the third network failing too, both loads end in errors and nothing loads; only the
        // interstitial's error text is pinned.
        assertEquals(2, told.errors.size());
        assertTrue(told.errors.contains(InterstitialLoader.noMoreUnitsError()));
        assertReported(InterstitialLoader.noMoreUnitsEvent(), AdConfig.nativeSlotId, InterstitialLoader.noMoreUnitsDetail());
        assertTrue(told.loaded.isEmpty());
    }
}
