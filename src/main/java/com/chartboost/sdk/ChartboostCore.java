/*
 * Builds and wires together the SDK's shared components for one app, restores saved config,
 * consent and user agent from shared preferences, and runs a staged start-up. The constructor
 * registers each collaborator with ComponentRegistry and hands the same
 * AtomicReference<SdkConfig>, preferences, handler and executor to most of them, so a config swap
 * through that reference is visible to every holder. Start-up flows from startSdk to
 * startAfterInit to startInit. While initComplete is still true, the init request's callback runs
 * InitStep 3 on success or failure. That step sends a second request, queues cache work on three
 * AdControllers and step 4, and clears initComplete so later resumes reach SessionManager. The
 * string helpers assemble preference keys, endpoints and log text at runtime from per-character
 * arithmetic on fixed arrays.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Libraries.ConfigLoader;
import com.chartboost.sdk.Libraries.DeviceInfo;
import com.chartboost.sdk.Libraries.JsonUtils;
import com.chartboost.sdk.Libraries.SdkUtils;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Model.SdkConfig;
import com.chartboost.sdk.Tracking.EventTracker;
import com.chartboost.sdk.impl.AdController;
import com.chartboost.sdk.impl.AdUnit;
import com.chartboost.sdk.impl.ApiClient;
import com.chartboost.sdk.impl.ApiRequest;
import com.chartboost.sdk.impl.AppLoader;
import com.chartboost.sdk.impl.AssetLoader;
import com.chartboost.sdk.impl.FileCache;
import com.chartboost.sdk.impl.ImplHelper;
import com.chartboost.sdk.impl.NetworkClient;
import com.chartboost.sdk.impl.PrefsStore;
import com.chartboost.sdk.impl.RequestDispatcher;
import com.chartboost.sdk.impl.SessionManager;
import com.chartboost.sdk.impl.ViewHelper;
import com.chartboost.sdk.impl.VisibilityMonitor;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * The class reaches its static singleton slot only through setInstance and getInstance. The
 * constructor does not publish itself there, so until setInstance runs, static helpers such as
 * canProceed see no instance and treat the SDK as unrestricted.
 */
public class ChartboostCore {

    /**
     * True while the init request from startInit is outstanding. The constructor and startInit set
     * it, and both callback paths clear it before they run their completion step.
     */
    boolean                                               initPending;
    /**
     * Latches on the first notifyInitialized call, so the delegate's didInitialize fires at most
     * once per instance, whether the init request succeeded or failed.
     */
    boolean                                               initNotified;
    /**
     * Starts true, and only InitStep 3 sets it false. startAfterInit sends the init request only
     * while it is true; onActivityResumed acts only once it is false.
     */
    boolean                                               initComplete;

    /**
     * Opened from prefsFileName() in private mode. The same object is given to ApiClient, to each
     * AdController and to storeUserAgent, and init success writes the fetched config back into it.
     */
    final SharedPreferences                              prefs;
    /**
     * Handler supplied by the caller. scheduleStart posts InitStep 0 on it, and it is shared with
     * RequestDispatcher, ViewHelper, ActivityLog, VisibilityMonitor, ImpressionManager and each
     * AdController.
     */
    public final Handler                                 mainHandler;
    /**
     * Declared as a plain Executor although the constructor receives a ScheduledExecutorService.
     * InitStep 3 runs the three cache tasks and step 4 on it.
     */
    public final Executor                                backgroundExecutor;
    /**
     * Built with the same executor, dispatcher, file cache and handler as the other components,
     * and passed to each of the three AdControllers.
     */
    public final VisibilityMonitor                       visibilityMonitor;
    /**
     * Used only for the API-level check in onActivityResumed. The constructor, runOnMainThread and
     * the static helpers go through ImplHelper.getInstance() instead.
     */
    private final ImplHelper                               implHelper;

    /**
     * Null until setInstance is called; getInstance returns whatever was last stored, with no lazy
     * creation.
     */
    private static ChartboostCore    instance;
    /**
     * Receives every ApiRequest this class builds. Both start-up requests are marked high priority
     * before they are submitted.
     */
    public final RequestDispatcher                                requestDispatcher;
    /**
     * Opens a session in startAfterInit and closes it in onSessionPause, which InitStep 0 calls.
     */
    public final EventTracker                                     eventTracker;
    public final DeviceInfo     deviceInfo;
    /**
     * Built with appId, device info, file cache, config holder and preferences, and passed into
     * both ApiRequests created here.
     */
    public final ApiClient                                        apiClient;
    /**
     * Non-empty once the constructor finishes. The same reference is handed to ConfigLoader,
     * ApiClient, EventTracker, SessionManager, ActivityLog, the AdControllers and AppLoader, so
     * applyConfig on init success changes what all of them read through get().
     */
    public final AtomicReference<SdkConfig> configHolder;

    /**
     * Resumed from onActivityResumed once initComplete is false and ImpressionManager is not busy.
     */
    final SessionManager                                            sessionManager;

    /**
     * Its isBusy result gates session resume in onActivityResumed.
     */
    public final ImpressionManager                                          impressionManager;
    /**
     * The three controllers are built with identical collaborators and differ only in the AdUnit
     * they serve. This one is public; the other two are package-private.
     */
    public final AdController cacheOne;
    final AdController cacheTwo;
    final AdController cacheThree;
    /**
     * Each unit comes from its own static factory on AdUnit and is passed to exactly one
     * controller.
     */
    public final AdUnit primaryUnit;
    final AdUnit secondaryUnit;
    final AdUnit tertiaryUnit;
    /**
     * Started by InitStep 2 when enabled and unrestricted, stopped by step 2 otherwise, and
     * started unconditionally by step 4.
     */
    final AppLoader appLoader;

    /**
     * The order of assignments matters. configHolder and prefs are set before ConfigLoader and the
     * user-agent step read them, and SdkState.context is set before fileCache.init receives it.
     * Each collaborator is built only after the ones it takes as arguments.
     */
    ChartboostCore(Activity activity,
                    String appId,
                    String appSignature,
                    ImplHelper implHelper,
                    ScheduledExecutorService backgroundExecutor,
                    Handler mainHandler,
                    Executor uiExecutor) {
        // initComplete starts true so that the first startAfterInit sends the init request; only
        // InitStep 3 later clears it.
        this.initPending = true;
        this.initNotified = false;
        this.initComplete = true;

        // Fetch or create shared instances
        final ComponentRegistry componentRegistry = ComponentRegistry.getInstance();
        // Components receive the application context; the activity itself goes only to
        // ImpressionManager and, through getApplication, to PrefsStore.
        final Context context = activity.getApplicationContext();

        // Each component is passed through componentRegistry.register, and the value that call
        // returns is what gets stored or passed on.
        this.deviceInfo = componentRegistry.register(new DeviceInfo(context));
        final FileCache fileCache = componentRegistry.register(new FileCache());
        final SdkUtils sdkUtils = componentRegistry.register(new SdkUtils());
        // The NetworkClient is created and registered inline and is visible only to the dispatcher
        // built here.
        this.requestDispatcher = componentRegistry.register(
                new RequestDispatcher(backgroundExecutor, componentRegistry.register(new NetworkClient()),
                        fileCache, sdkUtils,
                        mainHandler, uiExecutor)
        );

        // Opened before any component that needs it is built; it is assigned to the field a few
        // lines below.
        SharedPreferences prefs = getPreferences(context);
        JSONObject initialConfig;
        try {
            // Reads the saved config JSON, falling back to the text of emptyConfigJson() when the
            // key is absent. Any exception, such as malformed saved text, is logged and replaced
            // by an empty JSONObject, so a bad stored value does not stop construction.
            initialConfig = new JSONObject(prefs.getString(configKey(), emptyConfigJson()));
        } catch (Exception e) {
            CBLogging.error(logTag(), logMessageConfigError());
            e.printStackTrace();
            initialConfig = new JSONObject();
        }
        // Starts out holding null; applyConfig gets the first chance to fill it from the stored
        // JSON.
        AtomicReference<SdkConfig> reference = new AtomicReference<>(null);
        // When applyConfig reports false, a config built from an empty JSON object is stored
        // instead. The user-agent check below calls configHolder.get() at once and dereferences
        // the result.
        if (!ConfigUpdater.applyConfig(reference, initialConfig, prefs)) {
            reference.set(new SdkConfig(new JSONObject()));
        }

        this.implHelper = implHelper;
        this.backgroundExecutor = backgroundExecutor;
        this.configHolder = reference;
        this.prefs = prefs;
        this.mainHandler = mainHandler;
        // ConfigLoader receives the AtomicReference itself rather than the current config, so it
        // sees later replacements.
        final ConfigLoader configLoader = new ConfigLoader(implHelper, context, configHolder);

        // user agent
        if (configHolder.get().userAgentEnabled == false) {
            SdkState.userAgent = emptyString();
        } else {
            storeUserAgent(context, null, this.prefs);
        }

        this.apiClient = componentRegistry.register(
                new ApiClient(context, appId, deviceInfo, fileCache,
                        configHolder, this.prefs, sdkUtils)
        );
        this.eventTracker = componentRegistry.register(new EventTracker(configHolder));
        this.sessionManager = componentRegistry.register(
                new SessionManager(backgroundExecutor, configLoader, requestDispatcher,
                        fileCache, configHolder, sdkUtils,
                        eventTracker
                )
        );
        // ActivityLog takes a ViewHelper registered inline on the same handler, plus the session
        // manager and config holder built above.
        ActivityLog activityLog = componentRegistry.register(
                new ActivityLog(
                        ComponentRegistry.getInstance().register(new ViewHelper(mainHandler)),
                        sessionManager, configHolder, mainHandler
                )
        );
        this.visibilityMonitor = componentRegistry.register(
                new VisibilityMonitor(backgroundExecutor, requestDispatcher,
                        fileCache, mainHandler)
        );
        // ImpressionManager receives this instance while it is still being built. Fields assigned
        // after this line, namely the ad units, the three controllers and appLoader, are still
        // null if it reads them during its own construction.
        this.impressionManager = componentRegistry.register(
                new ImpressionManager(
                        activity, fileCache,
                        this, eventTracker,
                        mainHandler, activityLog
                )
        );
        // Shares the single ConfigLoader with SessionManager, the controllers and AppLoader.
        final AssetLoader assetLoader = componentRegistry.register(new AssetLoader(configLoader));
        this.primaryUnit = AdUnit.primary();
        this.secondaryUnit = AdUnit.secondary();
        this.tertiaryUnit = AdUnit.tertiary();
        // Each controller gets the same long argument list; only the first argument, the AdUnit,
        // differs between cacheOne, cacheTwo and cacheThree.
        this.cacheOne = componentRegistry.register(
                new AdController(
                        primaryUnit, backgroundExecutor, sessionManager,
                        configLoader, requestDispatcher,
                        fileCache, apiClient, configHolder,
                        this.prefs, sdkUtils, eventTracker,
                        mainHandler, impressionManager,
                        visibilityMonitor, activityLog,
                        assetLoader
                )
        );
        this.cacheTwo = componentRegistry.register(
                new AdController(
                        secondaryUnit, backgroundExecutor, sessionManager,
                        configLoader, requestDispatcher,
                        fileCache, apiClient, configHolder,
                        this.prefs, sdkUtils, eventTracker,
                        mainHandler, impressionManager,
                        visibilityMonitor, activityLog,
                        assetLoader
                )
        );
        this.cacheThree = componentRegistry.register(
                new AdController(
                        tertiaryUnit, backgroundExecutor, sessionManager,
                        configLoader, requestDispatcher,
                        fileCache, apiClient, configHolder, this.prefs,
                        sdkUtils, eventTracker, mainHandler, impressionManager,
                        visibilityMonitor, activityLog,
                        assetLoader)
        );
        // AppLoader is the last component built, and InitStep 2 and step 4 drive it.
        this.appLoader = componentRegistry.register(
                new AppLoader(
                            sessionManager, configLoader,
                            requestDispatcher, apiClient,
                            eventTracker, configHolder
                )
        );

        // SdkState is static, so the most recently constructed instance's context, appId and
        // signature replace any earlier ones. startSdk refuses to run while context is null.
        SdkState.context = context;
        SdkState.appId = appId;
        SdkState.appSignature = appSignature;

        // Suppose the consentKeyA entry exists and consentKeyB does not. A stored true under
        // consentValueKey then gives NO_BEHAVIORAL, and false or no boolean gives UNKNOWN. Any
        // other combination reads the int under consentIntKey and converts it with
        // CBPIDataUseConsent.valueOf, defaulting to SdkState.consent's current value, so with no
        // stored int the consent keeps its value.
        if (this.prefs.contains(consentKeyA()) && this.prefs.contains(consentKeyB()) == false) {
            SdkState.consent = this.prefs.getBoolean(consentValueKey(), false)
                    ? Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL
                    : Chartboost.CBPIDataUseConsent.UNKNOWN;
        } else {
            SdkState.consent = Chartboost.CBPIDataUseConsent
                    .valueOf(this.prefs.getInt(consentIntKey(), SdkState.consent.getValue()));
        }
        // Runs only after SdkState.context is assigned, since that field is the argument.
        fileCache.init(SdkState.context);
        // Runs only on API level 19 and above. The config's consent flags pass as parsed: the two
        // allow flags are false when tracking is declined.
        if (ImplHelper.getInstance().isApiLevelAtLeast(Build.VERSION_CODES.KITKAT)) {
            PrefsStore.setup(
                    activity.getApplication(),
                    configHolder.get().trackingFlag,
                    configHolder.get().consentFlag,
                    configHolder.get().adsFlag
            );
        }
    }

    /**
     * The constructor and storeConsent both open the file named by prefsFileName().
     */
    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app; the name is rebuilt by prefsFileName() on
        // every call.
        return context.getSharedPreferences(ChartboostCore.prefsFileName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns null until setInstance has run, and callers must handle that; canProceed does so by
     * returning true.
     */
    public static ChartboostCore getInstance() {
        return instance;
    }

    /**
     * Resolves the user agent in one of three ways: from a supplied WebView's settings; otherwise
     * from the cached string under userAgentKey() when prefs contains userAgentCheckKey(), falling
     * back to the current SdkState value; otherwise from a fresh WebView built on the application
     * context. The result is then stored in SdkState and written to preferences every time.
     */
    public static void storeUserAgent(Context context, WebView webView, SharedPreferences prefs) {

        // The starting value is the result whenever the branch taken throws before it assigns.
        String userAgent = SdkState.userAgent;
        try {
            if (webView == null) {
                // Only the presence of this key is tested; its own value is never read.
                if (prefs.contains(userAgentCheckKey())) {
                    userAgent = prefs.getString(userAgentKey(), SdkState.userAgent);
                } else {
                    // This is the only branch that constructs a WebView. If construction or
                    // getSettings throws, the empty catch leaves userAgent at its starting value.
                    webView = new WebView(context.getApplicationContext());
                    userAgent = webView.getSettings().getUserAgentString();
                }
            } else {
                userAgent = webView.getSettings().getUserAgentString();
            }
        } catch (Exception e) {
        }
        // Written back under userAgentStoreKey() even when unchanged; apply() queues the write
        // without blocking the caller.
        SdkState.userAgent = userAgent;
        prefs.edit().putString(userAgentStoreKey(), userAgent).apply();
    }

    /**
     * Updates the static consent first, then persists its int value with apply(). A null
     * preferences object only skips the write, not the in-memory update.
     */
    static void storeConsent(Context context, Chartboost.CBPIDataUseConsent consent) {
        SdkState.consent = consent;
        SharedPreferences prefs = getPreferences(context);
        if (prefs != null) {
            prefs.edit().putInt(consentIntStoreKey(), consent.getValue()).apply();
        }
    }

    /**
     * Stores the instance that getInstance and canProceed later read; passing null clears it.
     */
    static void setInstance(ChartboostCore instance) {
        ChartboostCore.instance = instance;
    }

    /**
     * Runs the task synchronously when already on the main thread. Otherwise it posts the task to
     * ImplHelper's handler and returns at once, so callers cannot assume the task has run when
     * this returns.
     */
    public static void runOnMainThread(Runnable runnable) {
        ImplHelper helper = ImplHelper.getInstance();
        if (!helper.isMainThread()) {
            helper.handler.post(runnable);
            return;
        }
        runnable.run();
    }

    /**
     * Returns true when no instance is set or the current config is not restricted. When it is
     * restricted, an exception carrying restrictedMessage() is thrown and caught on the spot, its
     * stack trace is printed and false is returned.
     */
    static boolean canProceed() {
        ChartboostCore sdk = getInstance();
        boolean result = true;
        if (sdk != null) {
            // Reads the config current at call time, so a restriction applied by a later init
            // success takes effect on the next call.
            SdkConfig config = sdk.configHolder.get();
            if (config.restricted) {
                try {
                    throw new Exception(restrictedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * A session is started on every call; the init request is sent only while initComplete is
     * still true, that is until InitStep 3 has run.
     */
    private void startAfterInit() {
        eventTracker.startSession();
        if (initComplete) {
            // InitStep 3 is not run here. It becomes startInit's completion step and runs only
            // when the init request's callback fires.
            startInit(new InitStep(3));
        }
    }

    /**
     * Rebuilds its result on every call by dividing, subtracting or XOR-ing each array entry with
     * a constant. The constructor reads the saved config JSON under this preference key.
     */
    public static String configKey() {
        char[] cs = {(char) 233, (char) 187, (char) 225, (char) 128, (char) 246, (char) 203};
        return String.valueOf(new char[]{(char) (23067 / cs[0]), (char) (20757 / cs[1]), (char) (-cs[2] + 335),
                (char) (-cs[3] + 230), (char) (25830 / cs[4]), (char) (cs[5] ^ 0xac)});
    }

    /**
     * Built the same way as the keys. Its text is the default passed to new JSONObject when no
     * config is saved, so the constructor's catch path would run if that text did not parse as a
     * JSON object.
     */
    public static String emptyConfigJson() {
        char[] cs = {(char) 144, (char) 236};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xeb), (char) (-cs[1] + 361)});
    }

    /**
     * A new zero-length char array yields the zero-length string; the constructor uses it when
     * user-agent collection is disabled.
     */
    public static String emptyString() {
        return String.valueOf(new char[0]);
    }

    /**
     * Assembled from twelve entries, with cs[7] reusing the value stored in cs[0]. The constructor
     * only checks that this key exists and never reads its value.
     */
    public static String consentKeyA() {
        char[] cs = new char[12];
        char ch219 = cs[0] = (char) 219;
        cs[1] = (char) 165;
        cs[2] = (char) 176;
        cs[3] = (char) 255;
        cs[4] = (char) 227;
        cs[5] = (char) 223;
        cs[6] = (char) 161;
        cs[7] = ch219;
        cs[8] = (char) 216;
        cs[9] = (char) 185;
        cs[10] = (char) 188;
        cs[11] = (char) 169;
        return String.valueOf(new char[]{(char) (21681 / cs[0]), (char) (-cs[1] + 263), (char) (-cs[2] + 252),
                (char) (-cs[3] + 360), (char) (cs[4] ^ 0x8e), (char) (cs[5] ^ 0xb6), (char) (-cs[6] + 277),
                (char) (18396 / cs[7]), (char) (cs[8] ^ 0xaa), (char) (17945 / cs[9]), (char) (-cs[10] + 287),
                (char) (18083 / cs[11])});
    }

    /**
     * Gives a six-character result. The constructor takes the boolean consent path only while this
     * key is absent.
     */
    public static String consentKeyB() {
        char[] cs = {(char) 132, (char) 149, (char) 249, (char) 179, (char) 217, (char) 196};
        return String.valueOf(new char[]{(char) (13068 / cs[0]), (char) (-cs[1] + 247), (char) (cs[2] ^ 0xbe),
                (char) (12172 / cs[3]), (char) (cs[4] ^ 0x89), (char) (16072 / cs[5])});
    }

    /**
     * Key of the boolean that picks NO_BEHAVIORAL (true) or UNKNOWN (false or missing) on the
     * constructor's first consent path.
     */
    public static String consentValueKey() {
        char[] cs = new char[12];
        cs[0] = (char) 138;
        char ch222 = cs[1] = (char) 222;
        cs[2] = (char) 151;
        cs[3] = (char) 197;
        cs[4] = (char) 192;
        cs[5] = (char) 148;
        cs[6] = (char) 231;
        cs[7] = (char) 163;
        cs[8] = ch222;
        cs[9] = (char) 149;
        cs[10] = (char) 178;
        cs[11] = (char) 156;
        return String.valueOf(new char[]{(char) (13662 / cs[0]), (char) (cs[1] ^ 0xbc), (char) (cs[2] ^ 0xdb),
                (char) (20685 / cs[3]), (char) (20928 / cs[4]), (char) (15540 / cs[5]), (char) (cs[6] ^ 0x93),
                (char) (cs[7] ^ 0xf7), (char) (cs[8] ^ 0xac), (char) (14453 / cs[9]), (char) (17622 / cs[10]),
                (char) (cs[11] ^ 0xf7)});
    }

    /**
     * Three-character tag logged together with logMessageConfigError() when the stored config
     * cannot be parsed.
     */
    public static String logTag() {
        char[] cs = {(char) 230, (char) 192, (char) 161};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xb5), (char) (cs[1] ^ 0xa4), (char) (cs[2] ^ 0xca)});
    }

    /**
     * Twenty-four output characters; the chNNN locals hold values that recur at several positions,
     * so each is assigned once and then copied.
     */
    public static String logMessageConfigError() {
        char[] cs = new char[24];
        cs[0] = (char) 213;
        cs[1] = (char) 210;
        cs[2] = (char) 250;
        char ch253 = cs[3] = (char) 253;
        cs[4] = (char) 197;
        cs[5] = (char) 241;
        cs[6] = (char) 152;
        char ch219 = cs[7] = (char) 219;
        cs[8] = (char) 140;
        char ch132 = cs[9] = (char) 132;
        cs[10] = (char) 131;
        cs[11] = (char) 156;
        cs[12] = (char) 233;
        cs[13] = (char) 173;
        cs[14] = (char) 209;
        cs[15] = ch219;
        cs[16] = ch253;
        cs[17] = (char) 180;
        cs[18] = ch132;
        cs[19] = (char) 231;
        cs[20] = (char) 179;
        cs[21] = (char) 185;
        cs[22] = (char) 141;
        cs[23] = (char) 246;
        return String.valueOf(new char[]{(char) (-cs[0] + 298), (char) (23100 / cs[1]), (char) (24250 / cs[2]),
                (char) (cs[3] ^ 0x9f), (char) (cs[4] ^ 0xa9), (char) (24341 / cs[5]), (char) (-cs[6] + 184),
                (char) (-cs[7] + 335), (char) (15540 / cs[8]), (char) (cs[9] ^ 0xa4), (char) (14672 / cs[10]),
                (char) (-cs[11] + 270), (char) (-cs[12] + 344), (char) (-cs[13] + 272), (char) (cs[14] ^ 0xb4),
                (char) (25185 / cs[15]), (char) (cs[16] ^ 0x8e), (char) (cs[17] ^ 0x94), (char) (cs[18] ^ 0xe7),
                (char) (25641 / cs[19]), (char) (cs[20] ^ 0xdd), (char) (-cs[21] + 287), (char) (cs[22] ^ 0xe4),
                (char) (-cs[23] + 349)});
    }

    /**
     * Key of the int consent value read on the constructor's second consent path, with the current
     * consent as the default.
     */
    public static String consentIntKey() {
        char[] cs = {(char) 201, (char) 185, (char) 184, (char) 182, (char) 204, (char) 243};
        return String.valueOf(new char[]{(char) (-cs[0] + 300), (char) (-cs[1] + 283), (char) (13064 / cs[2]),
                (char) (12376 / cs[3]), (char) (16320 / cs[4]), (char) (cs[5] ^ 0xa1)});
    }

    /**
     * Seven characters, with cs[4] repeating cs[2]. getPreferences uses the result as the
     * shared-preferences file name.
     */
    public static String prefsFileName() {
        char[] cs = new char[7];
        cs[0] = (char) 193;
        cs[1] = (char) 158;
        char ch247 = cs[2] = (char) 247;
        cs[3] = (char) 194;
        cs[4] = ch247;
        cs[5] = (char) 179;
        cs[6] = (char) 236;
        return String.valueOf(new char[]{(char) (-cs[0] + 292), (char) (cs[1] ^ 0xfc), (char) (cs[2] ^ 0xa7),
                (char) (22116 / cs[3]), (char) (-cs[4] + 348), (char) (18258 / cs[5]), (char) (cs[6] ^ 0x9f)});
    }

    /**
     * storeUserAgent tests only whether preferences contain this key, to decide between the cached
     * value and a new WebView.
     */
    public static String userAgentCheckKey() {
        char[] cs = {(char) 255, (char) 231, (char) 225, (char) 241, (char) 215, (char) 164, (char) 253, (char) 210,
                (char) 239, (char) 174};
        return String.valueOf(new char[]{(char) (29835 / cs[0]), (char) (-cs[1] + 346), (char) (22725 / cs[2]),
                (char) (27474 / cs[3]), (char) (cs[4] ^ 0x88), (char) (-cs[5] + 261), (char) (-cs[6] + 356),
                (char) (cs[7] ^ 0xb7), (char) (26290 / cs[8]), (char) (cs[9] ^ 0xda)});
    }

    /**
     * storeUserAgent always writes the resolved user agent under this key.
     */
    public static String userAgentStoreKey() {
        char[] cs = {(char) 128, (char) 134, (char) 214, (char) 158, (char) 222, (char) 231, (char) 178, (char) 198,
                (char) 253, (char) 182};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xf5), (char) (cs[1] ^ 0xf5), (char) (21614 / cs[2]),
                (char) (cs[3] ^ 0xec), (char) (21090 / cs[4]), (char) (22407 / cs[5]), (char) (cs[6] ^ 0xd5),
                (char) (cs[7] ^ 0xa3), (char) (27830 / cs[8]), (char) (-cs[9] + 298)});
    }

    /**
     * storeUserAgent reads the cached user agent from this key when the check key is present.
     */
    public static String userAgentKey() {
        char[] cs = {(char) 187, (char) 202, (char) 176, (char) 150, (char) 210, (char) 233, (char) 178, (char) 243,
                (char) 169, (char) 183};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xce), (char) (23230 / cs[1]), (char) (cs[2] ^ 0xd5),
                (char) (cs[3] ^ 0xe4), (char) (cs[4] ^ 0x8d), (char) (-cs[5] + 330), (char) (18334 / cs[6]),
                (char) (24543 / cs[7]), (char) (cs[8] ^ 0xc7), (char) (21228 / cs[9])});
    }

    /**
     * storeConsent writes the int form of the consent under this key.
     */
    public static String consentIntStoreKey() {
        char[] cs = {(char) 187, (char) 211, (char) 145, (char) 213, (char) 191, (char) 154};
        return String.valueOf(new char[]{(char) (-cs[0] + 286), (char) (-cs[1] + 309), (char) (10295 / cs[2]),
                (char) (0x91 ^ cs[3]), (char) (-cs[4] + 271), (char) (12628 / cs[5])});
    }

    /**
     * Has 301 entries, one per output character; the chNNN locals carry values that recur across
     * positions. Only canProceed uses the result, as the message of an exception it throws and
     * catches itself.
     */
    public static String restrictedMessage() {
        char[] cs = new char[301];
        char ch149 = (char) 149;
        cs[0] = ch149;
        char ch197 = (char) 197;
        cs[1] = ch197;
        char ch177 = (char) 177;
        cs[2] = ch177;
        char ch128 = (char) 128;
        cs[3] = ch128;
        char ch189 = cs[4] = (char) 189;
        char ch202 = cs[5] = (char) 202;
        cs[6] = (char) 137;
        cs[7] = (char) 215;
        char ch238 = cs[8] = (char) 238;
        char ch206 = cs[9] = (char) 206;
        char ch146 = cs[10] = (char) 146;
        cs[11] = (char) 183;
        char ch160 = (char) 160;
        cs[12] = ch160;
        char ch153 = cs[13] = (char) 153;
        cs[14] = (char) 221;
        char ch180 = cs[15] = (char) 180;
        cs[16] = ch149;
        char ch220 = (char) 220;
        cs[17] = ch220;
        cs[18] = ch197;
        cs[19] = (char) 174;
        char ch150 = cs[20] = (char) 150;
        char ch200 = (char) 200;
        cs[21] = ch200;
        cs[22] = (char) 139;
        cs[23] = ch200;
        char ch241 = cs[24] = (char) 241;
        char ch203 = cs[25] = (char) 203;
        cs[26] = (char) 190;
        char ch186 = (char) 186;
        cs[27] = ch186;
        char ch208 = (char) 208;
        cs[28] = ch208;
        char ch245 = (char) 245;
        cs[29] = ch245;
        char ch151 = (char) 151;
        cs[30] = ch151;
        char ch207 = cs[31] = (char) 207;
        char ch185 = cs[32] = (char) 185;
        char ch199 = cs[33] = (char) 199;
        char ch229 = cs[34] = (char) 229;
        char ch157 = cs[35] = (char) 157;
        char ch194 = (char) 194;
        cs[36] = ch194;
        char ch170 = cs[37] = (char) 170;
        char ch156 = cs[38] = (char) 156;
        cs[39] = ch202;
        cs[40] = (char) 195;
        char ch133 = (char) 133;
        cs[41] = ch133;
        cs[42] = ch151;
        char ch248 = cs[43] = (char) 248;
        char ch167 = (char) 167;
        cs[44] = ch167;
        char ch235 = cs[45] = (char) 235;
        cs[46] = ch241;
        cs[47] = ch220;
        cs[48] = (char) 131;
        cs[49] = ch160;
        cs[50] = ch128;
        cs[51] = ch200;
        cs[52] = (char) 127;
        char ch214 = cs[53] = (char) 214;
        char ch210 = cs[54] = (char) 210;
        char ch249 = cs[55] = (char) 249;
        char ch169 = cs[56] = (char) 169;
        char ch181 = (char) 181;
        cs[57] = ch181;
        char ch242 = cs[58] = (char) 242;
        cs[59] = ch186;
        char ch230 = (char) 230;
        cs[60] = ch230;
        char ch172 = cs[61] = (char) 172;
        cs[62] = ch133;
        cs[63] = ch194;
        char ch201 = cs[64] = (char) 201;
        char ch232 = cs[65] = (char) 232;
        char ch135 = (char) 135;
        cs[66] = ch135;
        cs[67] = ch194;
        char ch166 = cs[68] = (char) 166;
        char ch142 = (char) 142;
        cs[69] = ch142;
        cs[70] = ch245;
        cs[71] = ch230;
        char ch175 = cs[72] = (char) 175;
        cs[73] = ch194;
        cs[74] = (char) 138;
        cs[75] = ch181;
        char ch130 = (char) 130;
        cs[76] = ch130;
        char ch182 = cs[77] = (char) 182;
        char ch132 = (char) 132;
        cs[78] = ch132;
        cs[79] = ch130;
        char ch222 = (char) 222;
        cs[80] = ch222;
        char ch163 = cs[81] = (char) 163;
        cs[82] = ch167;
        cs[83] = ch163;
        char ch247 = (char) 247;
        cs[84] = ch247;
        cs[85] = ch208;
        char ch209 = cs[86] = (char) 209;
        cs[87] = (char) 129;
        char ch205 = cs[88] = (char) 205;
        cs[89] = ch177;
        cs[90] = ch249;
        cs[91] = ch132;
        cs[92] = ch220;
        cs[93] = ch170;
        char ch219 = cs[94] = (char) 219;
        cs[95] = ch130;
        char ch161 = cs[96] = (char) 161;
        char ch152 = cs[97] = (char) 152;
        char ch225 = cs[98] = (char) 225;
        char ch216 = (char) 216;
        cs[99] = ch216;
        cs[100] = ch157;
        cs[101] = ch150;
        cs[102] = ch222;
        char ch231 = (char) 231;
        cs[103] = ch231;
        cs[104] = (char) 159;
        char ch239 = (char) 239;
        cs[105] = ch239;
        char ch176 = cs[106] = (char) 176;
        cs[107] = ch175;
        cs[108] = (char) 212;
        cs[109] = ch206;
        char ch140 = cs[110] = (char) 140;
        cs[111] = ch135;
        char ch141 = (char) 141;
        cs[112] = ch141;
        cs[113] = ch199;
        cs[114] = ch169;
        cs[115] = ch231;
        char ch252 = cs[116] = (char) 252;
        char ch168 = cs[117] = (char) 168;
        cs[118] = ch238;
        char ch165 = (char) 165;
        cs[119] = ch165;
        cs[120] = ch142;
        cs[121] = ch140;
        char ch255 = cs[122] = (char) 255;
        cs[123] = ch232;
        char ch253 = cs[124] = (char) 253;
        char ch237 = cs[125] = (char) 237;
        char ch179 = (char) 179;
        cs[126] = ch179;
        cs[127] = (char) 254;
        cs[128] = ch160;
        char ch227 = (char) 227;
        cs[129] = ch227;
        cs[130] = (char) 211;
        char ch223 = cs[131] = (char) 223;
        char ch192 = (char) 192;
        cs[132] = ch192;
        cs[133] = ch199;
        cs[134] = ch203;
        cs[135] = ch207;
        cs[136] = ch231;
        cs[137] = ch151;
        cs[138] = ch207;
        char ch173 = cs[139] = (char) 173;
        cs[140] = ch247;
        cs[141] = ch141;
        cs[142] = ch248;
        char ch233 = cs[143] = (char) 233;
        char ch244 = cs[144] = (char) 244;
        cs[145] = ch255;
        char ch134 = (char) 134;
        cs[146] = ch134;
        cs[147] = ch222;
        cs[148] = ch225;
        cs[149] = ch214;
        char ch178 = cs[150] = (char) 178;
        char ch193 = cs[151] = (char) 193;
        cs[152] = ch134;
        cs[153] = ch239;
        cs[154] = ch227;
        cs[155] = ch189;
        char ch240 = (char) 240;
        cs[156] = ch240;
        char ch243 = cs[157] = (char) 243;
        cs[158] = ch166;
        char ch147 = cs[159] = (char) 147;
        cs[160] = ch240;
        cs[161] = ch156;
        cs[162] = ch132;
        cs[163] = ch179;
        cs[164] = ch201;
        cs[165] = ch208;
        cs[166] = ch185;
        cs[167] = ch203;
        cs[168] = (char) 184;
        cs[169] = ch165;
        cs[170] = ch216;
        cs[171] = ch192;
        cs[172] = ch180;
        cs[173] = ch165;
        char ch162 = cs[174] = (char) 162;
        cs[175] = ch201;
        cs[176] = ch153;
        cs[177] = ch192;
        cs[178] = ch172;
        char ch224 = (char) 224;
        cs[179] = ch224;
        char ch191 = cs[180] = (char) 191;
        cs[181] = ch165;
        cs[182] = ch152;
        cs[183] = ch179;
        cs[184] = ch216;
        cs[185] = ch186;
        cs[186] = ch193;
        char ch136 = (char) 136;
        cs[187] = ch136;
        cs[188] = ch207;
        cs[189] = ch232;
        cs[190] = ch146;
        cs[191] = ch242;
        char ch143 = cs[192] = (char) 143;
        cs[193] = ch207;
        cs[194] = ch239;
        cs[195] = ch239;
        cs[196] = ch224;
        cs[197] = ch253;
        cs[198] = ch173;
        cs[199] = ch214;
        char ch158 = cs[200] = (char) 158;
        cs[201] = ch207;
        char ch218 = cs[202] = (char) 218;
        cs[203] = ch182;
        cs[204] = ch133;
        cs[205] = ch222;
        cs[206] = ch141;
        cs[207] = ch238;
        cs[208] = ch149;
        cs[209] = ch134;
        cs[210] = ch135;
        cs[211] = ch229;
        cs[212] = ch210;
        cs[213] = ch244;
        cs[214] = ch180;
        cs[215] = ch161;
        cs[216] = ch230;
        cs[217] = ch146;
        cs[218] = ch185;
        cs[219] = ch134;
        cs[220] = ch186;
        char ch154 = cs[221] = (char) 154;
        cs[222] = ch143;
        cs[223] = ch207;
        cs[224] = ch208;
        cs[225] = ch150;
        cs[226] = (char) 198;
        cs[227] = ch247;
        cs[228] = ch176;
        char ch148 = (char) 148;
        cs[229] = ch148;
        cs[230] = ch142;
        cs[231] = ch146;
        cs[232] = ch134;
        cs[233] = ch222;
        cs[234] = ch231;
        cs[235] = ch160;
        cs[236] = ch136;
        cs[237] = ch167;
        cs[238] = ch214;
        cs[239] = ch178;
        cs[240] = ch214;
        cs[241] = ch177;
        cs[242] = ch160;
        cs[243] = ch210;
        cs[244] = ch206;
        cs[245] = ch153;
        cs[246] = ch235;
        cs[247] = ch219;
        cs[248] = ch182;
        cs[249] = ch135;
        cs[250] = ch149;
        cs[251] = ch216;
        cs[252] = ch141;
        cs[253] = ch161;
        cs[254] = ch128;
        cs[255] = ch130;
        cs[256] = ch168;
        cs[257] = ch168;
        cs[258] = ch162;
        cs[259] = ch252;
        cs[260] = ch227;
        cs[261] = (char) 234;
        cs[262] = ch181;
        cs[263] = ch150;
        cs[264] = ch245;
        cs[265] = ch150;
        cs[266] = ch205;
        cs[267] = ch191;
        cs[268] = ch148;
        cs[269] = ch245;
        cs[270] = ch252;
        cs[271] = ch223;
        cs[272] = ch148;
        cs[273] = ch182;
        cs[274] = ch172;
        cs[275] = ch218;
        cs[276] = ch237;
        cs[277] = ch172;
        cs[278] = ch132;
        cs[279] = ch149;
        cs[280] = ch206;
        cs[281] = (char) 188;
        cs[282] = ch142;
        cs[283] = ch128;
        cs[284] = ch224;
        cs[285] = (char) 228;
        cs[286] = ch158;
        cs[287] = ch136;
        cs[288] = ch243;
        cs[289] = ch222;
        cs[290] = ch220;
        cs[291] = ch197;
        cs[292] = ch186;
        cs[293] = ch154;
        cs[294] = ch209;
        cs[295] = ch147;
        cs[296] = (char) 250;
        cs[297] = ch233;
        cs[298] = ch240;
        cs[299] = ch243;
        cs[300] = ch151;
        return String.valueOf(new char[]{(char) (-cs[0] + 216), (char) (-cs[1] + 301), (char) (-cs[2] + 274),
                (char) (-cs[3] + 242), (char) (cs[4] ^ 0xc9), (char) (cs[5] ^ 0xa8), (char) (cs[6] ^ 0xe6),
                (char) (-cs[7] + 326), (char) (-cs[8] + 353), (char) (cs[9] ^ 0xba), (char) (4672 / cs[10]),
                (char) (13359 / cs[11]), (char) (cs[12] ^ 0xce), (char) (cs[13] ^ 0xed), (char) (cs[14] ^ 0xb8),
                (char) (-cs[15] + 283), (char) (16986 / cs[16]), (char) (-cs[17] + 317), (char) (cs[18] ^ 0xb1),
                (char) (-cs[19] + 279), (char) (16650 / cs[20]), (char) (22000 / cs[21]), (char) (4448 / cs[22]),
                (char) (cs[23] ^ 0x9f), (char) (-cs[24] + 338), (char) (cs[25] ^ 0xb9), (char) (-cs[26] + 300),
                (char) (-cs[27] + 291), (char) (-cs[28] + 318), (char) (-cs[29] + 348), (char) (-cs[30] + 209),
                (char) (-cs[31] + 239), (char) (22385 / cs[32]), (char) (cs[33] ^ 0xa8), (char) (26793 / cs[34]),
                (char) (cs[35] ^ 0xef), (char) (6208 / cs[36]), (char) (cs[37] ^ 0xcb), (char) (-cs[38] + 255),
                (char) (cs[39] ^ 0xa9), (char) (-cs[40] + 306), (char) (15561 / cs[41]), (char) (-cs[42] + 261),
                (char) (28768 / cs[43]), (char) (-cs[44] + 199), (char) (24440 / cs[45]), (char) (23377 / cs[46]),
                (char) (cs[47] ^ 0xaf), (char) (4192 / cs[48]), (char) (cs[49] ^ 0xc2), (char) (12928 / cs[50]),
                (char) (20200 / cs[51]), (char) (13970 / cs[52]), (char) (-cs[53] + 246), (char) (-cs[54] + 310),
                (char) (cs[55] ^ 0x90), (char) (19435 / cs[56]), (char) (17557 / cs[57]), (char) (-cs[58] + 340),
                (char) (-cs[59] + 294), (char) (cs[60] ^ 0x83), (char) (-cs[61] + 272), (char) (cs[62] ^ 0xa5),
                (char) (19788 / cs[63]), (char) (cs[64] ^ 0xa6), (char) (cs[65] ^ 0x9a), (char) (cs[66] ^ 0xa7),
                (char) (-cs[67] + 310), (char) (-cs[68] + 270), (char) (14910 / cs[69]), (char) (-cs[70] + 360),
                (char) (7360 / cs[71]), (char) (20125 / cs[72]), (char) (19594 / cs[73]), (char) (15870 / cs[74]),
                (char) (cs[75] ^ 0xc6), (char) (13650 / cs[76]), (char) (20202 / cs[77]), (char) (-cs[78] + 242),
                (char) (cs[79] ^ 0xac), (char) (7104 / cs[80]), (char) (13692 / cs[81]), (char) (cs[82] ^ 0xcf),
                (char) (cs[83] ^ 0xca), (char) (cs[84] ^ 0x84), (char) (-cs[85] + 240), (char) (cs[86] ^ 0xb0),
                (char) (cs[87] ^ 0xf1), (char) (-cs[88] + 317), (char) (cs[89] ^ 0x91), (char) (-cs[90] + 353),
                (char) (-cs[91] + 229), (char) (cs[92] ^ 0xaf), (char) (cs[93] ^ 0x8a), (char) (24090 / cs[94]),
                (char) (14430 / cs[95]), (char) (cs[96] ^ 0x81), (char) (14744 / cs[97]), (char) (-cs[98] + 324),
                (char) (-cs[99] + 332), (char) (cs[100] ^ 0xf4), (char) (-cs[101] + 268), (char) (-cs[102] + 323),
                (char) (-cs[103] + 263), (char) (17808 / cs[104]), (char) (cs[105] ^ 0x9a), (char) (-cs[106] + 274),
                (char) (18900 / cs[107]), (char) (22260 / cs[108]), (char) (-cs[109] + 321), (char) (14560 / cs[110]),
                (char) (cs[111] ^ 0xee), (char) (cs[112] ^ 0xe3), (char) (cs[113] ^ 0xa0), (char) (cs[114] ^ 0x89),
                (char) (-cs[115] + 330), (char) (24444 / cs[116]), (char) (18312 / cs[117]), (char) (26656 / cs[118]),
                (char) (16005 / cs[119]), (char) (14910 / cs[120]), (char) (14420 / cs[121]), (char) (-cs[122] + 365),
                (char) (-cs[123] + 347), (char) (-cs[124] + 297), (char) (cs[125] ^ 0xcd), (char) (-cs[126] + 291),
                (char) (-cs[127] + 362), (char) (16160 / cs[128]), (char) (22019 / cs[129]), (char) (24265 / cs[130]),
                (char) (cs[131] ^ 0xba), (char) (-cs[132] + 224), (char) (19701 / cs[133]), (char) (cs[134] ^ 0xb9),
                (char) (cs[135] ^ 0xaa), (char) (22407 / cs[136]), (char) (-cs[137] + 267), (char) (-cs[138] + 308),
                (char) (5536 / cs[139]), (char) (23959 / cs[140]), (char) (cs[141] ^ 0xad), (char) (cs[142] ^ 0x88),
                (char) (-cs[143] + 350), (char) (-cs[144] + 342), (char) (-cs[145] + 363), (char) (14070 / cs[146]),
                (char) (25530 / cs[147]), (char) (-cs[148] + 329), (char) (cs[149] ^ 0xbf), (char) (cs[150] ^ 0xdc),
                (char) (-cs[151] + 296), (char) (-cs[152] + 166), (char) (-cs[153] + 338), (char) (22019 / cs[154]),
                (char) (cs[155] ^ 0xd0), (char) (26880 / cs[156]), (char) (23571 / cs[157]), (char) (17430 / cs[158]),
                (char) (cs[159] ^ 0xf4), (char) (-cs[160] + 350), (char) (cs[161] ^ 0xbc), (char) (13860 / cs[162]),
                (char) (-cs[163] + 289), (char) (-cs[164] + 233), (char) (-cs[165] + 324), (char) (cs[166] ^ 0xd1),
                (char) (cs[167] ^ 0xae), (char) (cs[168] ^ 0x98), (char) (11055 / cs[169]), (char) (22464 / cs[170]),
                (char) (-cs[171] + 289), (char) (cs[172] ^ 0xc6), (char) (-cs[173] + 281), (char) (15876 / cs[174]),
                (char) (22311 / cs[175]), (char) (cs[176] ^ 0xf6), (char) (-cs[177] + 307), (char) (-cs[178] + 288),
                (char) (-cs[179] + 256), (char) (cs[180] ^ 0xdb), (char) (cs[181] ^ 0xc4), (char) (-cs[182] + 267),
                (char) (18616 / cs[183]), (char) (21168 / cs[184]), (char) (cs[185] ^ 0xd5), (char) (-cs[186] + 290),
                (char) (15504 / cs[187]), (char) (20700 / cs[188]), (char) (cs[189] ^ 0xc8), (char) (14162 / cs[190]),
                (char) (-cs[191] + 352), (char) (-cs[192] + 243), (char) (cs[193] ^ 0xef), (char) (cs[194] ^ 0x98),
                (char) (cs[195] ^ 0x8e), (char) (-cs[196] + 329), (char) (cs[197] ^ 0x89), (char) (5536 / cs[198]),
                (char) (20758 / cs[199]), (char) (18328 / cs[200]), (char) (cs[201] ^ 0xef), (char) (23544 / cs[202]),
                (char) (cs[203] ^ 0xd3), (char) (-cs[204] + 230), (char) (-cs[205] + 337), (char) (-cs[206] + 257),
                (char) (-cs[207] + 270), (char) (7599 / cs[208]), (char) (6432 / cs[209]), (char) (cs[210] ^ 0xa7),
                (char) (cs[211] ^ 0x88), (char) (22050 / cs[212]), (char) (-cs[213] + 354), (char) (-cs[214] + 297),
                (char) (cs[215] ^ 0xd5), (char) (-cs[216] + 331), (char) (16790 / cs[217]), (char) (cs[218] ^ 0x99),
                (char) (15544 / cs[219]), (char) (cs[220] ^ 0xd5), (char) (cs[221] ^ 0xba), (char) (16302 / cs[222]),
                (char) (cs[223] ^ 0xaa), (char) (9360 / cs[224]), (char) (-cs[225] + 251), (char) (21780 / cs[226]),
                (char) (cs[227] ^ 0x96), (char) (cs[228] ^ 0xd2), (char) (-cs[229] + 256), (char) (cs[230] ^ 0xeb),
                (char) (-cs[231] + 192), (char) (-cs[232] + 166), (char) (16206 / cs[233]), (char) (cs[234] ^ 0x81),
                (char) (cs[235] ^ 0x80), (char) (-cs[236] + 257), (char) (-cs[237] + 278), (char) (cs[238] ^ 0xa3),
                (char) (-cs[239] + 210), (char) (cs[240] ^ 0xb8), (char) (17877 / cs[241]), (char) (cs[242] ^ 0xc5),
                (char) (-cs[243] + 310), (char) (-cs[244] + 238), (char) (-cs[245] + 250), (char) (27025 / cs[246]),
                (char) (cs[247] ^ 0xa8), (char) (19110 / cs[248]), (char) (15525 / cs[249]), (char) (17284 / cs[250]),
                (char) (cs[251] ^ 0xb9), (char) (-cs[252] + 251), (char) (-cs[253] + 260), (char) (cs[254] ^ 0xe5),
                (char) (5720 / cs[255]), (char) (cs[256] ^ 0x88), (char) (-cs[257] + 280), (char) (cs[258] ^ 0xce),
                (char) (-cs[259] + 353), (char) (cs[260] ^ 0x82), (char) (-cs[261] + 349), (char) (cs[262] ^ 0xd0),
                (char) (-cs[263] + 182), (char) (28910 / cs[264]), (char) (15750 / cs[265]), (char) (cs[266] ^ 0xbe),
                (char) (20055 / cs[267]), (char) (-cs[268] + 264), (char) (-cs[269] + 277), (char) (-cs[270] + 356),
                (char) (25868 / cs[271]), (char) (-cs[272] + 264), (char) (cs[273] ^ 0xc6), (char) (cs[274] ^ 0x96),
                (char) (10246 / cs[275]), (char) (cs[276] ^ 0xc2), (char) (cs[277] ^ 0xcf), (char) (cs[278] ^ 0xec),
                (char) (-cs[279] + 246), (char) (-cs[280] + 320), (char) (cs[281] ^ 0xc8), (char) (13916 / cs[282]),
                (char) (14208 / cs[283]), (char) (24864 / cs[284]), (char) (cs[285] ^ 0xca), (char) (-cs[286] + 273),
                (char) (15776 / cs[287]), (char) (11421 / cs[288]), (char) (-cs[289] + 334), (char) (25740 / cs[290]),
                (char) (19306 / cs[291]), (char) (-cs[292] + 294), (char) (16170 / cs[293]), (char) (cs[294] ^ 0xa2),
                (char) (cs[295] ^ 0xfb), (char) (cs[296] ^ 0x93), (char) (-cs[297] + 343), (char) (24720 / cs[298]),
                (char) (cs[299] ^ 0xd3), (char) (-cs[300] + 197)});
    }

    /**
     * Eleven characters; passed as the first argument of the ApiRequest that startInit submits.
     */
    public static String initEndpoint() {
        char[] cs = {(char) 224, (char) 183, (char) 168, (char) 151, (char) 200, (char) 209, (char) 233, (char) 128,
                (char) 242, (char) 143, (char) 241};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xcf), (char) (cs[1] ^ 0xd6), (char) (18816 / cs[2]),
                (char) (15855 / cs[3]), (char) (cs[4] ^ 0xe7), (char) (-cs[5] + 308), (char) (-cs[6] + 344),
                (char) (cs[7] ^ 0xee), (char) (-cs[8] + 344), (char) (cs[9] ^ 0xe6), (char) (-cs[10] + 344)});
    }

    /**
     * Three-character tag that startSdk logs with logMessageNoContext() when SdkState.context is
     * null.
     */
    public static String logTagNoContext() {
        char[] cs = {(char) 202, (char) 147, (char) 224};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0x99), (char) (cs[1] ^ 0xf7), (char) (cs[2] ^ 0x8b)});
    }

    /**
     * Ninety-five output characters; the single assignment chain sets cs[39] and cs[40] to the
     * same value.
     */
    public static String logMessageNoContext() {
        char[] cs = new char[95];
        cs[0] = (char) 249;
        char ch132 = (char) 132;
        cs[1] = ch132;
        char ch128 = cs[2] = (char) 128;
        cs[3] = (char) 211;
        cs[4] = (char) 203;
        cs[5] = (char) 190;
        cs[6] = (char) 156;
        cs[7] = (char) 157;
        cs[8] = (char) 187;
        char ch230 = (char) 230;
        cs[9] = ch230;
        char ch250 = (char) 250;
        cs[10] = ch250;
        cs[11] = (char) 202;
        char ch177 = cs[12] = (char) 177;
        cs[13] = (char) 196;
        cs[14] = (char) 220;
        char ch224 = cs[15] = (char) 224;
        char ch154 = cs[16] = (char) 154;
        cs[17] = (char) 218;
        char ch226 = cs[18] = (char) 226;
        cs[19] = (char) 127;
        char ch235 = (char) 235;
        cs[20] = ch235;
        char ch253 = (char) 253;
        cs[21] = ch253;
        cs[22] = ch253;
        cs[23] = (char) 179;
        cs[24] = (char) 171;
        cs[25] = (char) 136;
        cs[26] = ch250;
        cs[27] = ch132;
        cs[28] = ch226;
        cs[29] = ch253;
        cs[30] = (char) 159;
        cs[31] = (char) 164;
        cs[32] = ch250;
        cs[33] = ch230;
        cs[34] = ch177;
        char ch170 = cs[35] = (char) 170;
        char ch195 = cs[36] = (char) 195;
        char ch152 = cs[37] = (char) 152;
        cs[38] = (char) 155;
        cs[40] = cs[39] = (char) 193;
        cs[41] = (char) 151;
        cs[42] = (char) 236;
        cs[43] = (char) 141;
        cs[44] = (char) 153;
        char ch234 = cs[45] = (char) 234;
        cs[46] = ch224;
        cs[47] = (char) 192;
        cs[48] = (char) 255;
        cs[49] = ch195;
        cs[50] = (char) 209;
        cs[51] = (char) 216;
        cs[52] = (char) 134;
        cs[53] = (char) 233;
        cs[54] = (char) 163;
        char ch240 = (char) 240;
        cs[55] = ch240;
        char ch251 = cs[56] = (char) 251;
        cs[57] = (char) 221;
        cs[58] = (char) 191;
        cs[59] = (char) 242;
        cs[60] = (char) 197;
        cs[61] = ch170;
        cs[62] = (char) 245;
        cs[63] = ch154;
        cs[64] = (char) 189;
        cs[65] = ch152;
        char ch207 = cs[66] = (char) 207;
        cs[67] = ch234;
        cs[68] = ch240;
        cs[69] = (char) 160;
        cs[70] = (char) 248;
        cs[71] = ch132;
        cs[72] = (char) 231;
        cs[73] = (char) 223;
        cs[74] = ch235;
        cs[75] = (char) 198;
        cs[76] = (char) 178;
        cs[77] = (char) 137;
        cs[78] = ch207;
        cs[79] = (char) 252;
        cs[80] = (char) 184;
        cs[81] = ch240;
        char ch222 = cs[82] = (char) 222;
        cs[83] = (char) 200;
        cs[84] = (char) 147;
        cs[85] = (char) 186;
        cs[86] = ch128;
        cs[87] = ch251;
        cs[88] = (char) 161;
        cs[89] = (char) 215;
        cs[90] = ch222;
        cs[91] = ch235;
        cs[92] = (char) 175;
        cs[93] = (char) 173;
        cs[94] = ch230;
        return String.valueOf(new char[]{(char) (20916 / cs[0]), (char) (13728 / cs[1]), (char) (-cs[2] + 229),
                (char) (-cs[3] + 243), (char) (cs[4] ^ 0xa8), (char) (cs[5] ^ 0xd1), (char) (17160 / cs[6]),
                (char) (18212 / cs[7]), (char) (18887 / cs[8]), (char) (27600 / cs[9]), (char) (29000 / cs[10]),
                (char) (6464 / cs[11]), (char) (19293 / cs[12]), (char) (cs[13] ^ 0xb1), (char) (25300 / cs[14]),
                (char) (-cs[15] + 340), (char) (cs[16] ^ 0xba), (char) (cs[17] ^ 0xb8), (char) (-cs[18] + 327),
                (char) (4064 / cs[19]), (char) (27025 / cs[20]), (char) (25553 / cs[21]), (char) (cs[22] ^ 0x89),
                (char) (-cs[23] + 211), (char) (19836 / cs[24]), (char) (cs[25] ^ 0xe0), (char) (cs[26] ^ 0x88),
                (char) (-cs[27] + 243), (char) (-cs[28] + 343), (char) (26059 / cs[29]), (char) (cs[30] ^ 0xf7),
                (char) (-cs[31] + 196), (char) (cs[32] ^ 0x8e), (char) (23920 / cs[33]), (char) (17877 / cs[34]),
                (char) (cs[35] ^ 0x8a), (char) (13065 / cs[36]), (char) (-cs[37] + 256), (char) (-cs[38] + 252),
                (char) (-cs[39] + 307), (char) (cs[40] ^ 0xb5), (char) (14798 / cs[41]), (char) (cs[42] ^ 0x83),
                (char) (15651 / cs[43]), (char) (-cs[44] + 268), (char) (-cs[45] + 350), (char) (-cs[46] + 256),
                (char) (-cs[47] + 301), (char) (-cs[48] + 356), (char) (cs[49] ^ 0xb7), (char) (-cs[50] + 313),
                (char) (cs[51] ^ 0xb7), (char) (cs[52] ^ 0xe2), (char) (7456 / cs[53]), (char) (18093 / cs[54]),
                (char) (cs[55] ^ 0x9e), (char) (-cs[56] + 318), (char) (cs[57] ^ 0xaf), (char) (19291 / cs[58]),
                (char) (-cs[59] + 339), (char) (-cs[60] + 313), (char) (17170 / cs[61]), (char) (9800 / cs[62]),
                (char) (cs[63] ^ 0xb3), (char) (6048 / cs[64]), (char) (14896 / cs[65]), (char) (cs[66] ^ 0xaa),
                (char) (23868 / cs[67]), (char) (cs[68] ^ 0x9f), (char) (-cs[69] + 274), (char) (25048 / cs[70]),
                (char) (4224 / cs[71]), (char) (cs[72] ^ 0x84), (char) (21631 / cs[73]), (char) (25380 / cs[74]),
                (char) (cs[75] ^ 0xaa), (char) (-cs[76] + 283), (char) (cs[77] ^ 0xe7), (char) (-cs[78] + 310),
                (char) (8064 / cs[79]), (char) (cs[80] ^ 0xcb), (char) (-cs[81] + 356), (char) (cs[82] ^ 0xbf),
                (char) (cs[83] ^ 0xba), (char) (-cs[84] + 263), (char) (15438 / cs[85]), (char) (cs[86] ^ 0xe5),
                (char) (28865 / cs[87]), (char) (-cs[88] + 276), (char) (cs[89] ^ 0xbe), (char) (-cs[90] + 333),
                (char) (cs[91] ^ 0x85), (char) (7000 / cs[92]), (char) (7093 / cs[93]), (char) (cs[94] ^ 0xc8)});
    }

    /**
     * Config refresh from the activity happens only on API 23 and above. Session resume waits
     * until InitStep 3 has cleared initComplete and is also skipped while ImpressionManager
     * reports busy.
     */
    void onActivityResumed(Activity activity) {
        if (implHelper.isApiLevelAtLeast(Build.VERSION_CODES.M)) {
            ConfigUpdater.update(activity);
        }
        if ((initComplete == false) && (impressionManager.isBusy() == false)) {
            sessionManager.onResume();
        }
    }

    /**
     * Sends the init request. On either outcome the callback clears initPending, runs
     * onCompleteRunnable when it is non-null, then calls notifyInitialized. With startAfterInit's
     * InitStep 3, the second request and the cache work are therefore queued before didInitialize
     * fires.
     */
    void startInit(Runnable onCompleteRunnable) {
        this.initPending = true;
        ApiRequest.Callback responseHandler = new ApiRequest.Callback() {
            // Names the member of the response JSON that onSuccess reads the config object from.
            public String responseKey() {
                char[] cs = new char[8];
                cs[0] = (char) 200;
                char ch148 = cs[1] = (char) 148;
                cs[2] = (char) 192;
                cs[3] = (char) 166;
                cs[4] = (char) 222;
                cs[5] = (char) 140;
                cs[6] = (char) 162;
                cs[7] = ch148;
                return String.valueOf(new char[]{(char) (cs[0] ^ 0xba), (char) (cs[1] ^ 0xf1), (char) (22080 / cs[2]),
                        (char) (18592 / cs[3]), (char) (-cs[4] + 333), (char) (15400 / cs[5]), (char) (cs[6] ^ 0xd1),
                        (char) (cs[7] ^ 0xf1)});
            }

            // Preference key that onSuccess saves an accepted config under.
            public String storedConfigKey() {
                char[] cs = {(char) 187, (char) 178, (char) 151, (char) 128, (char) 133, (char) 245};
                return String.valueOf(new char[]{(char) (cs[0] ^ 0xd8), (char) (-cs[1] + 289), (char) (cs[2] ^ 0xf9),
                        (char) (cs[3] ^ 0xe6), (char) (cs[4] ^ 0xec), (char) (-cs[5] + 348)});
            }

            @Override
            public void onFailure(ApiRequest request, CBError error) {
                // Failure still finishes start-up: the completion step runs and the delegate is
                // told, with the config left unchanged.
                ChartboostCore.this.initPending = false;
                if (onCompleteRunnable != null) {
                    onCompleteRunnable.run();
                }
                ChartboostCore.this.notifyInitialized();
            }

            @Override
            public void onSuccess(ApiRequest request, JSONObject jSONObject) {
                ChartboostCore.this.initPending = false;
                // When getObject yields null, nothing is applied or saved, and start-up continues
                // with the existing config.
                JSONObject config = JsonUtils.getObject(jSONObject, responseKey());
                if (config != null) {
                    // The config is persisted only when applyConfig returns true, so a config it
                    // rejects is not written to preferences.
                    if (ConfigUpdater.applyConfig(ChartboostCore.this.configHolder, config,
                            ChartboostCore.this.prefs)) {
                        ChartboostCore.this.prefs.edit().putString(storedConfigKey(), config.toString()).apply();
                    }
                }
                if (onCompleteRunnable != null) {
                    onCompleteRunnable.run();
                }
                ChartboostCore.this.notifyInitialized();
            }
        };
        ApiRequest request = new ApiRequest(initEndpoint(), this.apiClient, this.eventTracker,
                1, responseHandler);
        // The flag is set before submit so the dispatcher sees it when the request is queued.
        request.highPriority = true;
        this.requestDispatcher.submit(request);
    }

    /**
     * Logs and returns without starting a session or sending any request while SdkState.context is
     * null; otherwise it defers to startAfterInit.
     */
    void startSdk() {
        if (SdkState.context == null) {
            CBLogging.error(logTagNoContext(), logMessageNoContext());
            return;
        }
        startAfterInit();
    }

    void scheduleStart() {
        // InitStep 0 ends the tracking session through onSessionPause; here it runs on the handler
        // half a second later, not inline.
        this.mainHandler.postDelayed(new InitStep(0), 500L);
    }

    void onSessionPause() {
        // Counterpart of the startSession call in startAfterInit.
        this.eventTracker.endSession();
    }

    /**
     * Only the first call reaches the delegate. initNotified is set even when no delegate is
     * registered, so a delegate registered afterwards never receives didInitialize from this
     * instance.
     */
    void notifyInitialized() {
        if (this.initNotified == false) {
            SdkDelegate delegate = SdkState.delegate;
            if (delegate != null) {
                delegate.didInitialize();
            }
            this.initNotified = true;
        }
    }

    /**
     * A Runnable whose step number selects one start-up action; as an inner class, each step acts
     * on the enclosing ChartboostCore. Steps 1, 2 and 5 read the consentFlag, enabledFlag and
     * errorMessage fields, which default to false, false and null unless set on the object before
     * it runs.
     */
    public class InitStep implements java.lang.Runnable {
        String errorMessage = null;
        boolean consentFlag = false;
        boolean enabledFlag = false;
        /**
         * Fixed at construction. Values other than 0 to 5 reach the empty default branch and do
         * nothing.
         */
        final int step;

        InitStep(int step) {
            this.step = step;
        }

        /**
         * Five characters, with cs[1] equal to cs[0]; forms the start of the message logged when a
         * step throws.
         */
        public String errorLogPrefix() {
            char[] cs = new char[5];
            cs[1] = cs[0] = (char) 236;
            cs[2] = (char) 187;
            cs[3] = (char) 233;
            cs[4] = (char) 200;
            return String.valueOf(new char[]{(char) (cs[0] ^ 0x9e), (char) (-cs[1] + 353), (char) (20570 / cs[2]),
                    (char) (cs[3] ^ 0xc9), (char) (cs[4] ^ 0xe0)});
        }

        public String errorLogSeparator() {
            // A single character built from one constant; it follows the step number in the logged
            // error message.
            return String.valueOf(new char[]{(char) (-(new char[]{(char) 183})[0] + 224)});
        }

        /**
         * Target of the callback-less request that step 3 submits.
         */
        public String secondEndpoint() {
            char[] cs = {(char) 132, (char) 151, (char) 203, (char) 244, (char) 227, (char) 212, (char) 207, (char) 190,
                    (char) 187, (char) 179, (char) 170};
            return String.valueOf(new char[]{(char) (12804 / cs[0]), (char) (cs[1] ^ 0xe7), (char) (cs[2] ^ 0xa2),
                    (char) (cs[3] ^ 0xdb), (char) (cs[4] ^ 0x8a), (char) (23320 / cs[5]), (char) (-cs[6] + 322),
                    (char) (22040 / cs[7]), (char) (18139 / cs[8]), (char) (cs[9] ^ 0xdf), (char) (cs[10] ^ 0xc6)});
        }

        @Override
        public void run() {
            // An exception from any step is reported to EventTracker with the step number instead
            // of propagating to the executor or handler running it.
            try {
                switch (step) {

                    case 0:
                        ChartboostCore.this.onSessionPause();
                        return;

                    case 1:
                        // Copies this object's consentFlag into the static SdkState; left unset,
                        // it writes false.
                        SdkState.consentFlag = consentFlag;
                        return;

                    case 2:
                        SdkState.enabledFlag = enabledFlag;
                        // appLoader starts only when enabledFlag is true and canProceed finds no
                        // restriction. For example, enabledFlag true with a restricted config, or
                        // enabledFlag false, stops it.
                        if (enabledFlag && canProceed()) {
                            ChartboostCore.this.appLoader.start();
                            return;
                        }
                        ChartboostCore.this.appLoader.stop();
                        return;

                    case 3: {
                        // This request carries no callback, so nothing here handles its response.
                        ApiRequest request = new ApiRequest(secondEndpoint(),
                                ChartboostCore.this.apiClient,
                                ChartboostCore.this.eventTracker,
                                2, null);
                        request.highPriority = true;
                        ChartboostCore.this.requestDispatcher.submit(request);

                        // The three cache tasks are submitted in this order, but the executor
                        // decides when each runs and how they overlap.
                        ChartboostCore.this.backgroundExecutor.execute(
                                ChartboostCore.this.cacheOne.new CacheTask(0, null, null, null));
                        ChartboostCore.this.backgroundExecutor.execute(
                                ChartboostCore.this.cacheTwo.new CacheTask(0, null, null, null));
                        ChartboostCore.this.backgroundExecutor.execute(
                                ChartboostCore.this.cacheThree.new CacheTask(0, null, null, null));
                        // Step 4 is queued after the cache tasks and starts appLoader with no
                        // enabled or restriction check, unlike step 2.
                        ChartboostCore.this.backgroundExecutor.execute(new InitStep(4));
                        // Cleared last, after all the work is queued. From then on startAfterInit
                        // skips the init request, and onActivityResumed may resume the session.
                        ChartboostCore.this.initComplete = false;
                        return;
                    }

                    case 4:
                        ChartboostCore.this.appLoader.start();
                        return;

                    case 5:
                        // Reports the stored errorMessage with END_POINT_DISABLED only when a
                        // delegate is registered; otherwise it does nothing.
                        if (SdkState.delegate != null) {
                            SdkState.delegate.didFailToLoadMoreApps(
                                    this.errorMessage,
                                    CBError.CBImpressionError.END_POINT_DISABLED);
                        }
                        return;

                    default:
                }
            } catch (Exception e) {
                // The message is errorLogPrefix(), the decimal step number and errorLogSeparator()
                // concatenated; a failure in step 3 gives the prefix followed by 3 and the
                // separator.
                StringBuilder stringBuilder = new StringBuilder(errorLogPrefix())
                        .append(step).append(errorLogSeparator());
                EventTracker.trackException(InitStep.class, stringBuilder.toString(), e);
            }
        }
    }
}
