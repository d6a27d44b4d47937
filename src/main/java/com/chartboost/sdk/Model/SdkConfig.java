/*
 * Parses a server JSON object into SDK settings in one constructor pass, looking up every key
 * through a static getter that assembles the name at run time. Values come from the top level,
 * from prefs, network and cache sub-objects, and from a nested consent object, and each lookup has
 * its own fallback. Three URLs are formatted from baseUrl. jsEnabled depends on the device maker,
 * the API level and a version string from ImplHelper, and the consent flags start from
 * SdkState.consent. The constructor's last step hands the consent source list to PrefsStore.save.
 */
package com.chartboost.sdk.Model;

import android.os.Build;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.SdkState;
import com.chartboost.sdk.Libraries.Defaults;
import com.chartboost.sdk.impl.ImplHelper;
import com.chartboost.sdk.impl.PrefsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings read once from a JSON object. Every field but userAgentEnabled and restricted is final
 * and set in the constructor, and both lists are wrapped unmodifiable. Only the opt*
 * accessors of org.json are used, so a missing or mistyped key falls back to a per-field default
 * and does not throw.
 */
public class SdkConfig {
    public final String title;
    public final boolean enabled, cached, interstitialEnabled, rewardedEnabled, nativeEnabled,
            skipVerification, preloadEnabled,
            videoEnabled, imageEnabled, autoPlay, muted, closeable, skippable, clickable, loop,
            jsEnabled, sendLogs, prefetch, verbose, trackEvents,
            trackingFlag, consentFlag, adsFlag;
    public final long timeoutMs;
    public final int maxRetries, retryCount, cacheSize, maxFiles, cacheDays, maxPending, level;
    public final String urlImpression, urlClick, urlVideo, baseUrl;
    public final List<String> hosts, ignoredFiles;
    // Read by ChartboostCore: whether the user agent is looked up, and whether the SDK may proceed.
    // No key sets them.
    public boolean userAgentEnabled = true, restricted;

    /**
     * Reads the top-level values first, then the prefs, network and cache sections, then the
     * consent section. A missing or non-object section is replaced by an empty JSONObject, so each
     * field below still gets its own default. The constructor ends by handing the consent sources
     * to PrefsStore on every call, even when that list is empty.
     */
    public SdkConfig(JSONObject json) {
        // Each key name comes from a static getter that builds it character by character. The
        // incoming JSON must use exactly these names; otherwise the defaults apply without any
        // error.
        title = json.optString(getTitleKey());
        // enabled and cached default to false when their keys are missing.
        enabled = json.optBoolean(getEnabledKey());
        // Like enabled, cached accepts a boolean or the string "true" or "false" in any letter
        // case. Any other value, such as 1, leaves it false.
        cached = json.optBoolean(getCachedKey());

        // Filled from the top-level array and then wrapped, so hosts keeps the JSON array's order.
        List<String> hostList = new ArrayList<String>();
        JSONArray array = json.optJSONArray(getHostsKey());
        // optJSONArray returns null when the key is missing or holds something other than an
        // array. In that case hosts ends up empty.
        if (null != array) {
            int size = array.length();
            for (int i = 0; i < size; ++i) {
                // optString converts entries that are not strings to text, so a number 42 in the
                // array is kept as "42".
                String string = array.optString(i);
                // Empty entries are dropped. Order and duplicates are kept, so a host listed twice
                // appears twice.
                if (!string.isEmpty()) {
                    hostList.add(string);
                }
            }
        }
        // hostList has no other reference, so the unmodifiable view is fixed. Calling add or
        // remove on it throws UnsupportedOperationException.
        hosts = Collections.unmodifiableList(hostList);

        // The prefs value is read only as an object. An array, string or number under this key is
        // treated the same as a missing key.
        JSONObject prefsJson = json.optJSONObject(getPrefsKey());
        // With no prefs object, the reads below give interstitial, rewarded, native and preload
        // true, skip false, and retryCount 3.
        if (null == prefsJson) {
            prefsJson = new JSONObject();
        }
        // With an explicit true fallback, only false or the string "false" turns a type off. A
        // value like 0 is not a boolean, so the flag stays true.
        interstitialEnabled = prefsJson.optBoolean(getInterstitialKey(), true);
        rewardedEnabled = prefsJson.optBoolean(getRewardedKey(), true);
        nativeEnabled = prefsJson.optBoolean(getNativeKey(), true);
        // This uses the one-argument form, so the fallback is false, unlike the three reads above.
        skipVerification = prefsJson.optBoolean(getSkipKey());
        // retryCount is stored as read, so zero or a negative value passes through. Unlike
        // maxFiles and maxPending, it has no replacement. It is separate from maxRetries, which is
        // read at the top level with a default of 5.
        retryCount = prefsJson.optInt(getRetryKey(), 3);
        preloadEnabled = prefsJson.optBoolean(getPreloadKey(), true);

        // With no network object, video and image default to true and the six playback flags
        // default to false.
        JSONObject networkJson = json.optJSONObject(getNetworkKey());
        if (null == networkJson) {
            networkJson = new JSONObject();
        }
        // Each network flag is read on its own, so a network object holding only one of these keys
        // leaves the others at their fallbacks.
        videoEnabled = networkJson.optBoolean(getVideoKey(), true);
        imageEnabled = networkJson.optBoolean(getImageKey(), true);
        autoPlay = networkJson.optBoolean(getAutoPlayKey());
        muted = networkJson.optBoolean(getMutedKey());
        closeable = networkJson.optBoolean(getCloseableKey());
        skippable = networkJson.optBoolean(getSkippableKey());
        clickable = networkJson.optBoolean(getClickableKey());
        loop = networkJson.optBoolean(getLoopKey());

        // A missing or non-numeric timeout falls back to Defaults.timeoutMs. No unit conversion
        // happens here.
        timeoutMs = json.optLong(getTimeoutKey(), Defaults.timeoutMs);
        // Read from the top level, not from prefs, and stored as read. optInt truncates, so 5.9
        // gives 5, and it parses numeric strings, so "7" gives 7.
        maxRetries = json.optInt(getMaxRetriesKey(), 5);

        // The cache object also holds the logging, prefetch, pending, verbose, level, tracking,
        // base URL, ignored-file and JS settings read below. When it is absent, all of them take
        // their defaults together.
        JSONObject cacheJson = json.optJSONObject(getCacheKey());
        if (null == cacheJson) {
            cacheJson = new JSONObject();
        }
        // conditions is false only when Build.MANUFACTURER equals the built name, ignoring case,
        // and the device runs below API 21. It affects only jsEnabled further down.
        boolean conditions = !getManufacturer().equalsIgnoreCase(Build.MANUFACTURER)
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // The default is 100 << 20 = 104,857,600.
        cacheSize = cacheJson.optInt(getCacheSizeKey(), 100 << 20);
        // A value of 12.7 is truncated to 12 before the check below, and a non-numeric string
        // falls back to 10.
        int maxFilesValue = cacheJson.optInt(getMaxFilesKey(), 10);
        // Zero or a negative value becomes 10, so maxFiles is always at least 1. For example, -2
        // gives 10, 0 gives 10 and 4 gives 4.
        maxFiles = 0 >= maxFilesValue ? 10 : maxFilesValue;
        // The configured value is in seconds and is truncated to whole days. For example, 86399
        // gives 0, 129600 (1.5 days) gives 1 and 604800 gives 7. No clamp follows, so anything
        // under a day yields 0 and -86400 yields -1.
        cacheDays = (int) TimeUnit.SECONDS.toDays(cacheJson.optInt(getCacheDaysKey(), Defaults.cacheTtlSeconds));

        List<String> ignoredList = new ArrayList<String>();
        // Filtered the same way as hosts: a missing array gives an empty list, empty names are
        // skipped and duplicates stay.
        JSONArray ignoredArray = cacheJson.optJSONArray(getIgnoredKey());
        if (null != ignoredArray) {
            int size = ignoredArray.length();
            for (int i = 0; i < size; ++i) {
                String name = ignoredArray.optString(i);
                if (!name.isEmpty()) {
                    ignoredList.add(name);
                }
            }
        }
        // ignoredList is local, so the wrapped list cannot change after construction.
        ignoredFiles = Collections.unmodifiableList(ignoredList);

        // && short-circuits here. When conditions is false, jsEnabled is false whatever the JSON
        // says, and isVersionAbove() is never called. When conditions is true, isVersionAbove()
        // runs even if the key is present, because the fallback argument is evaluated before
        // optBoolean.
        jsEnabled = conditions && cacheJson.optBoolean(getJsKey(), isVersionAbove());

        // The logging, prefetch, verbose and tracking flags all fall back to true, so an empty
        // cache object turns all four on.
        sendLogs = cacheJson.optBoolean(getLogsKey(), true);
        prefetch = cacheJson.optBoolean(getPrefetchKey(), true);
        // The raw value is read first so the clamp can test it. For example, 0 gives 3, -5 gives 3
        // and 8 gives 8.
        int maxPendingValue = cacheJson.optInt(getPendingKey(), 3);
        // Same rule as maxFiles, with 3 as the replacement: zero or a negative value becomes 3, so
        // maxPending is at least 1.
        maxPending = 0 >= maxPendingValue ? 3 : maxPendingValue;
        verbose = cacheJson.optBoolean(getVerboseKey(), true);
        // level has no such replacement. Any int, including zero or a negative value, is stored as
        // read.
        level = cacheJson.optInt(getLevelKey(), 3);
        trackEvents = cacheJson.optBoolean(getTrackKey(), true);

        // baseUrl must be read before the three URLs, because each of them is formatted from it. A
        // missing key gives the built default.
        baseUrl = cacheJson.optString(getBaseUrlKey(), getBaseUrlDefault());
        // The arguments are passed as path, baseUrl, suffix, and the built format string decides
        // where each one lands. If the format holds more specifiers than there are arguments,
        // String.format throws MissingFormatArgumentException and the constructor fails. Extra
        // arguments are ignored.
        urlImpression = String.format(getImpressionFormat(), getImpressionPath(), baseUrl, getImpressionSuffix());
        // Built the same way as urlImpression, from its own format, path and suffix.
        urlClick = String.format(getClickFormat(), getClickPath(), baseUrl, getClickSuffix());
        // The video URL follows the same pattern and also depends on baseUrl.
        urlVideo = String.format(getVideoFormat(), getVideoPath(), baseUrl, getVideoSuffix());

        // This list is never stored in a field. Its only reader is the PrefsStore.save call at the
        // end of the constructor.
        List<String> consentSources = new ArrayList<String>();
        // Both consent values start as true unless SdkState.consent is NO_BEHAVIORAL. They keep
        // that starting value unless the inner consent object supplies its own.
        boolean flag = Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL != SdkState.consent;

        // Uses the same comparison as flag, so both start equal. With SdkState.consent UNKNOWN
        // both start true, and with NO_BEHAVIORAL both start false.
        boolean ads = Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL != SdkState.consent;
        JSONObject consentJson = json.optJSONObject(getConsentKey());
        // Both the outer consent object and the inner object must be present. If either is
        // missing, trackingFlag is false and flag and ads keep their SdkState-based values.
        if (null != consentJson) {
            // Trace: with SdkState.consent NO_BEHAVIORAL and an inner object holding only the
            // allow key set to true, flag becomes true, ads stays false and trackingFlag is false.
            JSONObject consent = consentJson.optJSONObject(getConsentInnerKey());
            if (null != consent) {
                // The source is recorded only when the inner object exists, so PrefsStore.save
                // receives either an empty list or a one-item list.
                consentSources.add(getConsentSource());
                // trackingFlag is final, so it must be assigned on every path. The two else
                // branches exist for that, and they give false when the consent data is absent.
                trackingFlag = consent.optBoolean(getConsentFlagKey(), false);
                // The SdkState-based value is the fallback, so a missing key leaves the earlier
                // result unchanged rather than forcing false. The ads key below works the same
                // way.
                flag = consent.optBoolean(getConsentAllowKey(), flag);
                // ads is overridden independently of flag, so the JSON can give consentFlag and
                // adsFlag different values.
                ads = consent.optBoolean(getConsentAdsKey(), ads);
            } else trackingFlag = false;
        } else trackingFlag = false;
        // Copied into the final fields only after the optional overrides, because flag and ads may
        // each be reassigned above.
        consentFlag = flag;
        adsFlag = ads;
        // Runs on every construction, after all fields are set. An exception thrown earlier, for
        // example by a format call, means this is never reached.
        PrefsStore.save(consentSources);
    }

    /**
     * Checks whether the reported version is above 4.4.2
     * @return - whether the version is above 4.4.2
     */
    private static boolean isVersionAbove() {
        // Element i is compared with the i-th version component, so this array's length of 3 also
        // bounds the loop below.
        int[] majorMinorPatch = {4,4,2};
        // The version comes from the ImplHelper instance. A null or empty value returns false
        // before any parsing.
        String version = ImplHelper.getInstance().getVersion();

        if(null == version || 0 >= version.length()) return false;

        // Matches of the built regex are replaced before splitting, so only the remaining text is
        // compared.
        String versionNumber = version.replaceAll(getVersionRegex(), getVersionReplacement());

        // String.split takes a regex, so the built separator is treated as a pattern. Trailing
        // empty pieces are dropped by split.
        String[] versionSeparated = versionNumber.split(getVersionSeparator());

        // Compares at most three components against {4,4,2}, left to right, and the first unequal
        // component decides. For example, 4,4,3 gives true; 4,5 gives true; 5 gives true; 4,3,9
        // gives false; 4,4,2 gives false; 4,4 gives false because the loop ends with no
        // difference; 4,4,2,7 gives false because the fourth part is never looked at.
        for (int i = 0; i < versionSeparated.length && i < 3; i++) {
            // Each component may be parsed twice. A number beyond the int range, such as
            // 99999999999, throws NumberFormatException and yields false.
            try {
                // A non-numeric or empty component throws NumberFormatException and yields false,
                // but only if the loop reaches it. With components 5,x the first one already
                // returns true. Leading zeros parse, so 04 counts as 4.
                if (Integer.valueOf(versionSeparated[i]) > majorMinorPatch[i])
                    return true;
                else if (Integer.valueOf(versionSeparated[i]) < majorMinorPatch[i])
                    return false;
            } catch (NumberFormatException ex) {
                return false;
            }
        }
        // Reached when every compared component equals its counterpart, including versions with
        // fewer than three components that match so far.
        return false;
    }

    /**
     * All key getters share one pattern: each output char comes from the seed entry at the same
     * index, by XOR, by subtraction from a constant, or by integer division of a constant. Each
     * constant is paired with its seed value, and division truncates, so changing either side
     * changes the key used for the JSON lookup. The output array length must match the number of
     * assignments, or the method throws ArrayIndexOutOfBoundsException.
     */
    public static String getMaxFilesKey() {
        // Every seed entry in these getters lies between 127 and 255, so no division can hit zero
        // and throw ArithmeticException. The char cast keeps only the low 16 bits of each result.
        // This key has 13 characters, five built by XOR, four by subtraction and four by division,
        // and its value is read from the cache object with optInt and a fallback of 10.
        char[] seed = {156, 159, 163, 227, 229, 200, 225, 221, 222, 213, 137, 134, 188};
        char[] maxFilesKey = new char[13];
        maxFilesKey[0] = (char) (seed[0] ^ 0xff);
        maxFilesKey[1] = (char) (15423 / seed[1]);
        maxFilesKey[2] = (char) (16137 / seed[2]);
        maxFilesKey[3] = (char) (seed[3] ^ 0x8b);
        maxFilesKey[4] = (char) (23129 / seed[4]);
        maxFilesKey[5] = (char) (277 - seed[5]);
        maxFilesKey[6] = (char) (322 - seed[6]);
        maxFilesKey[7] = (char) (seed[7] ^ 0xa5);
        maxFilesKey[8] = (char) (307 - seed[8]);
        maxFilesKey[9] = (char) (seed[9] ^ 0xbb);
        maxFilesKey[10] = (char) (242 - seed[10]);
        maxFilesKey[11] = (char) (15544 / seed[11]);
        maxFilesKey[12] = (char) (seed[12] ^ 0xcf);
        return String.valueOf(maxFilesKey);
    }

    /**
     * Key for the cache lifetime in seconds, which the constructor converts to whole days.
     */
    public static String getCacheDaysKey() {
        // Nine characters long. optInt narrows the stored value to an int before the day
        // conversion. The fallback, Defaults.cacheTtlSeconds, converts to 7 days.
        char[] seed = {176, 218, 226, 228, 237, 228, 183, 139, 208};
        char[] cacheDaysKey = new char[9];
        cacheDaysKey[0] = (char) (17424 / seed[0]);
        cacheDaysKey[1] = (char) (315 - seed[1]);
        cacheDaysKey[2] = (char) (seed[2] ^ 0x81);
        cacheDaysKey[3] = (char) (23712 / seed[3]);
        cacheDaysKey[4] = (char) (seed[4] ^ 0x88);
        cacheDaysKey[5] = (char) (312 - seed[5]);
        cacheDaysKey[6] = (char) (seed[6] ^ 0xe3);
        cacheDaysKey[7] = (char) (seed[7] ^ 0xc7);
        cacheDaysKey[8] = (char) (323 - seed[8]);
        return String.valueOf(cacheDaysKey);
    }

    /**
     * Key for the array that becomes ignoredFiles.
     */
    public static String getIgnoredKey() {
        // Eleven characters long. The array under this key is looked up in the cache object, not
        // at the top level where hosts is read.
        char[] seed = {181, 169, 204, 173, 227, 217, 250, 182, 235, 176, 127};
        char[] ignoredKey = new char[11];
        ignoredKey[0] = (char) (281 - seed[0]);
        ignoredKey[1] = (char) (seed[1] ^ 0xc0);
        ignoredKey[2] = (char) (seed[2] ^ 0xbe);
        ignoredKey[3] = (char) (seed[3] ^ 0xc8);
        ignoredKey[4] = (char) (22473 / seed[4]);
        ignoredKey[5] = (char) (seed[5] ^ 0xad);
        ignoredKey[6] = (char) (seed[6] ^ 0x95);
        ignoredKey[7] = (char) (20748 / seed[7]);
        ignoredKey[8] = (char) (seed[8] ^ 0x82);
        ignoredKey[9] = (char) (277 - seed[9]);
        ignoredKey[10] = (char) (242 - seed[10]);
        return String.valueOf(ignoredKey);
    }

    /**
     * Key for jsEnabled. It is looked up only when conditions is true.
     */
    public static String getJsKey() {
        // Seven characters: three by subtraction, two by division and two by XOR. The string
        // "false" under this key turns jsEnabled off even when the version check would give true.
        char[] seed = {226, 198, 219, 178, 239, 127, 219};
        char[] jsKey = new char[7];
        jsKey[0] = (char) (327 - seed[0]);
        jsKey[1] = (char) (308 - seed[1]);
        jsKey[2] = (char) (21243 / seed[2]);
        jsKey[3] = (char) (seed[3] ^ 0xd0);
        jsKey[4] = (char) (seed[4] ^ 0x83);
        jsKey[5] = (char) (12827 / seed[5]);
        jsKey[6] = (char) (319 - seed[6]);
        return String.valueOf(jsKey);
    }

    /**
     * Builds the 13-character cache-object key for sendLogs. The fallback is true, so only an
     * explicit false turns log sending off.
     */
    public static String getLogsKey() {
        char[] seed = {220, 244, 210, 206, 252, 230, 190, 153, 218, 185, 132, 190, 137};
        char[] logsKey = new char[13];
        logsKey[0] = (char) (325 - seed[0]);
        logsKey[1] = (char) (26840 / seed[1]);
        logsKey[2] = (char) (23520 / seed[2]);
        logsKey[3] = (char) (seed[3] ^ 0xa2);
        logsKey[4] = (char) (seed[4] ^ 0x9d);
        logsKey[5] = (char) (27830 / seed[5]);
        logsKey[6] = (char) (seed[6] ^ 0xfb);
        logsKey[7] = (char) (seed[7] ^ 0xf7);
        logsKey[8] = (char) (315 - seed[8]);
        logsKey[9] = (char) (seed[9] ^ 0xdb);
        logsKey[10] = (char) (seed[10] ^ 0xe8);
        logsKey[11] = (char) (seed[11] ^ 0xdb);
        logsKey[12] = (char) (13700 / seed[12]);
        return String.valueOf(logsKey);
    }

    /**
     * Builds the 19-character cache-object key for prefetch, whose fallback is true. The seed
     * spans two source lines but is a single array literal.
     */
    public static String getPrefetchKey() {
        char[] seed = {136, 222, 162, 212, 236, 244, 155, 226, 247, 186, 245, 189, 217, 144, 217, 233, 231, 237,
                205};
        char[] prefetchKey = new char[19];
        prefetchKey[0] = (char) (14280 / seed[0]);
        prefetchKey[1] = (char) (seed[1] ^ 0xb0);
        prefetchKey[2] = (char) (18792 / seed[2]);
        prefetchKey[3] = (char) (313 - seed[3]);
        prefetchKey[4] = (char) (seed[4] ^ 0x9e);
        prefetchKey[5] = (char) (359 - seed[5]);
        prefetchKey[6] = (char) (271 - seed[6]);
        prefetchKey[7] = (char) (331 - seed[7]);
        prefetchKey[8] = (char) (363 - seed[8]);
        prefetchKey[9] = (char) (seed[9] ^ 0xd3);
        prefetchKey[10] = (char) (seed[10] ^ 0x94);
        prefetchKey[11] = (char) (seed[11] ^ 0xd1);
        prefetchKey[12] = (char) (286 - seed[12]);
        prefetchKey[13] = (char) (15840 / seed[13]);
        prefetchKey[14] = (char) (seed[14] ^ 0xb8);
        prefetchKey[15] = (char) (331 - seed[15]);
        prefetchKey[16] = (char) (24948 / seed[16]);
        prefetchKey[17] = (char) (338 - seed[17]);
        prefetchKey[18] = (char) (seed[18] ^ 0xa9);
        return String.valueOf(prefetchKey);
    }

    /**
     * Key for maxPending, whose non-positive values are replaced by 3.
     */
    public static String getPendingKey() {
        // 27 characters, the longest key after the 28-character maxRetries key. The value is read
        // with optInt before the clamp, so the string "0" still becomes 3.
        char[] seed = {168, 245, 191, 154, 224, 232, 138, 156, 212, 171, 172, 197, 196, 182, 199, 246, 164, 166,
                168, 203, 148, 254, 181, 223, 184, 140, 153};
        char[] pendingKey = new char[27];
        pendingKey[0] = (char) (17640 / seed[0]);
        pendingKey[1] = (char) (355 - seed[1]);
        pendingKey[2] = (char) (309 - seed[2]);
        pendingKey[3] = (char) (251 - seed[3]);
        pendingKey[4] = (char) (332 - seed[4]);
        pendingKey[5] = (char) (337 - seed[5]);
        pendingKey[6] = (char) (238 - seed[6]);
        pendingKey[7] = (char) (15132 / seed[7]);
        pendingKey[8] = (char) (24592 / seed[8]);
        pendingKey[9] = (char) (17271 / seed[9]);
        pendingKey[10] = (char) (seed[10] ^ 0xfc);
        pendingKey[11] = (char) (seed[11] ^ 0xa0);
        pendingKey[12] = (char) (seed[12] ^ 0xaa);
        pendingKey[13] = (char) (18200 / seed[13]);
        pendingKey[14] = (char) (304 - seed[14]);
        pendingKey[15] = (char) (27060 / seed[15]);
        pendingKey[16] = (char) (16892 / seed[16]);
        pendingKey[17] = (char) (239 - seed[17]);
        pendingKey[18] = (char) (18312 / seed[18]);
        pendingKey[19] = (char) (seed[19] ^ 0xbb);
        pendingKey[20] = (char) (262 - seed[20]);
        pendingKey[21] = (char) (seed[21] ^ 0x9b);
        pendingKey[22] = (char) (296 - seed[22]);
        pendingKey[23] = (char) (seed[23] ^ 0xac);
        pendingKey[24] = (char) (seed[24] ^ 0xd1);
        pendingKey[25] = (char) (15540 / seed[25]);
        pendingKey[26] = (char) (16830 / seed[26]);
        return String.valueOf(pendingKey);
    }

    /**
     * Builds the 15-character cache-object key for verbose: ten characters by subtraction, three
     * by division and two by XOR.
     */
    public static String getVerboseKey() {
        char[] seed = {230, 206, 137, 143, 148, 239, 145, 225, 153, 152, 146, 145, 182, 132, 247};
        char[] verboseKey = new char[15];
        verboseKey[0] = (char) (24840 / seed[0]);
        verboseKey[1] = (char) (317 - seed[1]);
        verboseKey[2] = (char) (236 - seed[2]);
        verboseKey[3] = (char) (250 - seed[3]);
        verboseKey[4] = (char) (227 - seed[4]);
        verboseKey[5] = (char) (seed[5] ^ 0x9d);
        verboseKey[6] = (char) (250 - seed[6]);
        verboseKey[7] = (char) (326 - seed[7]);
        verboseKey[8] = (char) (16830 / seed[8]);
        verboseKey[9] = (char) (17632 / seed[9]);
        verboseKey[10] = (char) (243 - seed[10]);
        verboseKey[11] = (char) (261 - seed[11]);
        verboseKey[12] = (char) (287 - seed[12]);
        verboseKey[13] = (char) (243 - seed[13]);
        verboseKey[14] = (char) (seed[14] ^ 0x99);
        return String.valueOf(verboseKey);
    }

    /**
     * Builds the 15-character cache-object key for level, read with optInt and a fallback of 3.
     * Unlike maxPending, a 0 here stays 0.
     */
    public static String getLevelKey() {
        char[] seed = {201, 211, 255, 204, 162, 212, 246, 231, 186, 192, 240, 235, 232, 157, 231};
        char[] levelKey = new char[15];
        levelKey[0] = (char) (seed[0] ^ 0xb9);
        levelKey[1] = (char) (24054 / seed[1]);
        levelKey[2] = (char) (seed[2] ^ 0x9a);
        levelKey[3] = (char) (20808 / seed[3]);
        levelKey[4] = (char) (263 - seed[4]);
        levelKey[5] = (char) (24592 / seed[5]);
        levelKey[6] = (char) (seed[6] ^ 0x95);
        levelKey[7] = (char) (335 - seed[7]);
        levelKey[8] = (char) (15438 / seed[8]);
        levelKey[9] = (char) (293 - seed[9]);
        levelKey[10] = (char) (seed[10] ^ 0x83);
        levelKey[11] = (char) (350 - seed[11]);
        levelKey[12] = (char) (seed[12] ^ 0x81);
        levelKey[13] = (char) (17427 / seed[13]);
        levelKey[14] = (char) (25410 / seed[14]);
        return String.valueOf(levelKey);
    }

    /**
     * Builds the 18-character cache-object key for trackEvents. That flag falls back to true and
     * is separate from trackingFlag, which comes only from the consent object.
     */
    public static String getTrackKey() {
        char[] seed = {165, 172, 172, 186, 232, 191, 178, 137, 160, 189, 224, 168, 134, 168, 233, 190, 134, 211};
        char[] trackKey = new char[18];
        trackKey[0] = (char) (279 - seed[0]);
        trackKey[1] = (char) (seed[1] ^ 0xc9);
        trackKey[2] = (char) (seed[2] ^ 0xdb);
        trackKey[3] = (char) (seed[3] ^ 0xdb);
        trackKey[4] = (char) (26448 / seed[4]);
        trackKey[5] = (char) (seed[5] ^ 0xdb);
        trackKey[6] = (char) (15308 / seed[6]);
        trackKey[7] = (char) (14385 / seed[7]);
        trackKey[8] = (char) (seed[8] ^ 0xc4);
        trackKey[9] = (char) (19089 / seed[9]);
        trackKey[10] = (char) (seed[10] ^ 0x8f);
        trackKey[11] = (char) (237 - seed[11]);
        trackKey[12] = (char) (244 - seed[12]);
        trackKey[13] = (char) (16296 / seed[13]);
        trackKey[14] = (char) (331 - seed[14]);
        trackKey[15] = (char) (298 - seed[15]);
        trackKey[16] = (char) (235 - seed[16]);
        trackKey[17] = (char) (311 - seed[17]);
        return String.valueOf(trackKey);
    }

    /**
     * Key for baseUrl inside the cache object. Its value feeds all three formatted URLs.
     */
    public static String getBaseUrlKey() {
        // Seven characters long. optString turns a baseUrl value that is not a string into text,
        // so a number would be formatted into all three URLs as its digits.
        char[] seed = {141, 181, 238, 237, 210, 231, 165};
        char[] baseUrlKey = new char[7];
        baseUrlKey[0] = (char) (seed[0] ^ 0xfb);
        baseUrlKey[1] = (char) (282 - seed[1]);
        baseUrlKey[2] = (char) (27132 / seed[2]);
        baseUrlKey[3] = (char) (seed[3] ^ 0x9e);
        baseUrlKey[4] = (char) (seed[4] ^ 0xbb);
        baseUrlKey[5] = (char) (25641 / seed[5]);
        baseUrlKey[6] = (char) (18150 / seed[6]);
        return String.valueOf(baseUrlKey);
    }

    /**
     * Fallback for baseUrl when the key is absent. Through baseUrl, it also feeds all three
     * formatted URLs.
     */
    public static String getBaseUrlDefault() {
        // Two characters, one by XOR and one by division. The constructor calls this even when the
        // baseUrl key is present, because the fallback argument is evaluated before optString
        // runs.
        char[] seed = {229, 226};
        char[] baseUrlDefault = new char[2];
        baseUrlDefault[0] = (char) (seed[0] ^ 0x93);
        baseUrlDefault[1] = (char) (11300 / seed[1]);
        return String.valueOf(baseUrlDefault);
    }

    /**
     * Format for urlImpression. Its specifiers must consume path, baseUrl and suffix in that
     * argument order, unless they use explicit indices.
     */
    public static String getImpressionFormat() {
        // Seven characters: two by division, four by XOR and one by subtraction. String.format
        // parses every % in the built text, so a change to one seed entry can add or remove a
        // specifier.
        char[] seed = {128, 186, 196, 253, 233, 209, 202};
        char[] impressionFormat = new char[7];
        impressionFormat[0] = (char) (4736 / seed[0]);
        impressionFormat[1] = (char) (21390 / seed[1]);
        impressionFormat[2] = (char) (seed[2] ^ 0xeb);
        impressionFormat[3] = (char) (seed[3] ^ 0xd8);
        impressionFormat[4] = (char) (seed[4] ^ 0x9a);
        impressionFormat[5] = (char) (246 - seed[5]);
        impressionFormat[6] = (char) (seed[6] ^ 0xb9);
        return String.valueOf(impressionFormat);
    }

    /**
     * First argument to the impression format.
     */
    public static String getImpressionPath() {
        // Seven characters, passed as the first format argument. Whether it appears in
        // urlImpression at all depends on the specifiers in the format.
        char[] seed = {213, 189, 207, 198, 138, 132, 151};
        char[] impressionPath = new char[7];
        impressionPath[0] = (char) (332 - seed[0]);
        impressionPath[1] = (char) (290 - seed[1]);
        impressionPath[2] = (char) (20286 / seed[2]);
        impressionPath[3] = (char) (316 - seed[3]);
        impressionPath[4] = (char) (14490 / seed[4]);
        impressionPath[5] = (char) (seed[5] ^ 0xe1);
        impressionPath[6] = (char) (seed[6] ^ 0xe0);
        return String.valueOf(impressionPath);
    }

    /**
     * Third argument to the impression format.
     */
    public static String getImpressionSuffix() {
        // 17 characters, passed third. It is built on every construction, even if the format
        // consumes fewer than three arguments.
        char[] seed = {184, 162, 131, 249, 206, 146, 209, 225, 197, 150, 229, 154, 186, 165, 193, 196, 167};
        char[] impressionSuffix = new char[17];
        impressionSuffix[0] = (char) (231 - seed[0]);
        impressionSuffix[1] = (char) (267 - seed[1]);
        impressionSuffix[2] = (char) (seed[2] ^ 0xed);
        impressionSuffix[3] = (char) (365 - seed[3]);
        impressionSuffix[4] = (char) (307 - seed[4]);
        impressionSuffix[5] = (char) (260 - seed[5]);
        impressionSuffix[6] = (char) (24035 / seed[6]);
        impressionSuffix[7] = (char) (26100 / seed[7]);
        impressionSuffix[8] = (char) (seed[8] ^ 0xac);
        impressionSuffix[9] = (char) (266 - seed[9]);
        impressionSuffix[10] = (char) (24045 / seed[10]);
        impressionSuffix[11] = (char) (251 - seed[11]);
        impressionSuffix[12] = (char) (294 - seed[12]);
        impressionSuffix[13] = (char) (seed[13] ^ 0x8a);
        impressionSuffix[14] = (char) (seed[14] ^ 0xa6);
        impressionSuffix[15] = (char) (19796 / seed[15]);
        impressionSuffix[16] = (char) (283 - seed[16]);
        return String.valueOf(impressionSuffix);
    }

    /**
     * Format for urlClick, used with the same three-argument order as the impression format.
     */
    public static String getClickFormat() {
        // Eight characters, four of them by division, which is more than either the impression
        // format or the video format uses.
        char[] seed = {206, 140, 215, 196, 242, 202, 145, 146};
        char[] clickFormat = new char[8];
        clickFormat[0] = (char) (243 - seed[0]);
        clickFormat[1] = (char) (seed[1] ^ 0xff);
        clickFormat[2] = (char) (10105 / seed[2]);
        clickFormat[3] = (char) (7252 / seed[3]);
        clickFormat[4] = (char) (seed[4] ^ 0x81);
        clickFormat[5] = (char) (9494 / seed[5]);
        clickFormat[6] = (char) (seed[6] ^ 0xb4);
        clickFormat[7] = (char) (16790 / seed[7]);
        return String.valueOf(clickFormat);
    }

    /**
     * Builds the seven-character first argument for the click format. Like every key here, it is
     * rebuilt on each construction and not cached.
     */
    public static String getClickPath() {
        char[] seed = {223, 243, 128, 188, 162, 211, 239};
        char[] clickPath = new char[7];
        clickPath[0] = (char) (seed[0] ^ 0xa8);
        clickPath[1] = (char) (24543 / seed[1]);
        clickPath[2] = (char) (seed[2] ^ 0xe2);
        clickPath[3] = (char) (seed[3] ^ 0xca);
        clickPath[4] = (char) (17010 / seed[4]);
        clickPath[5] = (char) (21311 / seed[5]);
        clickPath[6] = (char) (seed[6] ^ 0x98);
        return String.valueOf(clickPath);
    }

    /**
     * Builds the eight-character third argument for the click format. The first seven characters
     * come from subtraction and the last from XOR, so no division is involved.
     */
    public static String getClickSuffix() {
        char[] seed = {185, 198, 153, 154, 155, 189, 153, 228};
        char[] clickSuffix = new char[8];
        clickSuffix[0] = (char) (297 - seed[0]);
        clickSuffix[1] = (char) (312 - seed[1]);
        clickSuffix[2] = (char) (254 - seed[2]);
        clickSuffix[3] = (char) (256 - seed[3]);
        clickSuffix[4] = (char) (256 - seed[4]);
        clickSuffix[5] = (char) (305 - seed[5]);
        clickSuffix[6] = (char) (252 - seed[6]);
        clickSuffix[7] = (char) (seed[7] ^ 0x8c);
        return String.valueOf(clickSuffix);
    }

    /**
     * Format for urlVideo, used with the same three-argument order.
     */
    public static String getVideoFormat() {
        // Seven characters. This URL is formatted after the impression and click URLs, so a format
        // exception here happens after both are computed but still aborts the constructor.
        char[] seed = {239, 193, 166, 169, 138, 181, 134};
        char[] videoFormat = new char[7];
        videoFormat[0] = (char) (seed[0] ^ 0xca);
        videoFormat[1] = (char) (308 - seed[1]);
        videoFormat[2] = (char) (seed[2] ^ 0x89);
        videoFormat[3] = (char) (6253 / seed[3]);
        videoFormat[4] = (char) (15870 / seed[4]);
        videoFormat[5] = (char) (218 - seed[5]);
        videoFormat[6] = (char) (15410 / seed[6]);
        return String.valueOf(videoFormat);
    }

    /**
     * Builds the seven-character first argument for the video format: four characters by
     * subtraction, two by division and one by XOR.
     */
    public static String getVideoPath() {
        char[] seed = {219, 222, 190, 236, 215, 156, 254};
        char[] videoPath = new char[7];
        videoPath[0] = (char) (26061 / seed[0]);
        videoPath[1] = (char) (323 - seed[1]);
        videoPath[2] = (char) (18620 / seed[2]);
        videoPath[3] = (char) (seed[3] ^ 0x9a);
        videoPath[4] = (char) (320 - seed[4]);
        videoPath[5] = (char) (257 - seed[5]);
        videoPath[6] = (char) (373 - seed[6]);
        return String.valueOf(videoPath);
    }

    /**
     * Builds the 11-character third argument for the video format. Entries 7 to 10 all use
     * subtraction.
     */
    public static String getVideoSuffix() {
        char[] seed = {155, 175, 159, 127, 180, 178, 133, 198, 168, 233, 250};
        char[] videoSuffix = new char[11];
        videoSuffix[0] = (char) (7285 / seed[0]);
        videoSuffix[1] = (char) (seed[1] ^ 0xdd);
        videoSuffix[2] = (char) (seed[2] ^ 0xfa);
        videoSuffix[3] = (char) (seed[3] ^ 8);
        videoSuffix[4] = (char) (17460 / seed[4]);
        videoSuffix[5] = (char) (20292 / seed[5]);
        videoSuffix[6] = (char) (13300 / seed[6]);
        videoSuffix[7] = (char) (245 - seed[7]);
        videoSuffix[8] = (char) (271 - seed[8]);
        videoSuffix[9] = (char) (334 - seed[9]);
        videoSuffix[10] = (char) (366 - seed[10]);
        return String.valueOf(videoSuffix);
    }

    /**
     * Key for the outer consent object. The inner key is then looked up inside it.
     */
    public static String getConsentKey() {
        // 22 characters long. The value under this key must be an object; an array or string there
        // counts as missing and sets trackingFlag to false.
        char[] seed = {245, 168, 251, 157, 221, 234, 210, 176, 225, 242, 236, 220, 191, 194, 225, 196, 188, 227,
                174, 152, 136, 238};
        char[] consentKey = new char[22];
        consentKey[0] = (char) (seed[0] ^ 0x96);
        consentKey[1] = (char) (16968 / seed[1]);
        consentKey[2] = (char) (seed[2] ^ 0x89);
        consentKey[3] = (char) (18212 / seed[3]);
        consentKey[4] = (char) (seed[4] ^ 0xb4);
        consentKey[5] = (char) (336 - seed[5]);
        consentKey[6] = (char) (22050 / seed[6]);
        consentKey[7] = (char) (17424 / seed[7]);
        consentKey[8] = (char) (322 - seed[8]);
        consentKey[9] = (char) (358 - seed[9]);
        consentKey[10] = (char) (24780 / seed[10]);
        consentKey[11] = (char) (331 - seed[11]);
        consentKey[12] = (char) (seed[12] ^ 0xd1);
        consentKey[13] = (char) (274 - seed[13]);
        consentKey[14] = (char) (25650 / seed[14]);
        consentKey[15] = (char) (21756 / seed[15]);
        consentKey[16] = (char) (22184 / seed[16]);
        consentKey[17] = (char) (23835 / seed[17]);
        consentKey[18] = (char) (seed[18] ^ 0xca);
        consentKey[19] = (char) (253 - seed[19]);
        consentKey[20] = (char) (seed[20] ^ 0xfa);
        consentKey[21] = (char) (353 - seed[21]);
        return String.valueOf(consentKey);
    }

    /**
     * Key looked up inside the outer consent object. Its presence decides whether any consent
     * value is read at all.
     */
    public static String getConsentInnerKey() {
        // Four characters long. This is the only key looked up in the outer consent object. The
        // flag, allow and ads keys are looked up one level deeper, in the object this key names.
        char[] seed = {151, 216, 249, 152};
        char[] consentInnerKey = new char[4];
        consentInnerKey[0] = (char) (seed[0] ^ 0xfa);
        consentInnerKey[1] = (char) (seed[1] ^ 0xb7);
        consentInnerKey[2] = (char) (24153 / seed[2]);
        consentInnerKey[3] = (char) (seed[3] ^ 0xec);
        return String.valueOf(consentInnerKey);
    }

    /**
     * Value added to consentSources, and so passed to PrefsStore, only when the inner consent
     * object exists.
     */
    public static String getConsentSource() {
        // Four characters, two by XOR and two by subtraction. It is built only when the inner
        // consent object exists, so other configs never call it.
        char[] seed = {160, 149, 171, 230};
        char[] consentSource = new char[4];
        consentSource[0] = (char) (seed[0] ^ 0xcd);
        consentSource[1] = (char) (seed[1] ^ 0xfa);
        consentSource[2] = (char) (268 - seed[2]);
        consentSource[3] = (char) (346 - seed[3]);
        return String.valueOf(consentSource);
    }

    /**
     * Key for trackingFlag, which defaults to false.
     */
    public static String getConsentFlagKey() {
        // 14 characters long. Its fallback is a literal false rather than the SdkState-based
        // value, so trackingFlag never depends on SdkState.consent.
        char[] seed = {211, 221, 135, 162, 149, 140, 220, 203, 198, 147, 172, 216, 234, 197};
        char[] consentFlagKey = new char[14];
        consentFlagKey[0] = (char) (319 - seed[0]);
        consentFlagKey[1] = (char) (seed[1] ^ 0xb2);
        consentFlagKey[2] = (char) (13905 / seed[2]);
        consentFlagKey[3] = (char) (seed[3] ^ 0xc5);
        consentFlagKey[4] = (char) (15645 / seed[4]);
        consentFlagKey[5] = (char) (250 - seed[5]);
        consentFlagKey[6] = (char) (seed[6] ^ 0xbb);
        consentFlagKey[7] = (char) (14007 / seed[7]);
        consentFlagKey[8] = (char) (308 - seed[8]);
        consentFlagKey[9] = (char) (seed[9] ^ 0xf2);
        consentFlagKey[10] = (char) (16856 / seed[10]);
        consentFlagKey[11] = (char) (seed[11] ^ 0xb4);
        consentFlagKey[12] = (char) (seed[12] ^ 0x8f);
        consentFlagKey[13] = (char) (297 - seed[13]);
        return String.valueOf(consentFlagKey);
    }

    /**
     * Key whose value overrides the SdkState-based consentFlag.
     */
    public static String getConsentAllowKey() {
        // 15 characters long. An explicit false under this key makes consentFlag false even when
        // SdkState.consent is UNKNOWN.
        char[] seed = {127, 210, 141, 170, 210, 142, 201, 236, 148, 221, 238, 244, 153, 236, 158};
        char[] consentAllowKey = new char[15];
        consentAllowKey[0] = (char) (seed[0] ^ 0x13);
        consentAllowKey[1] = (char) (321 - seed[1]);
        consentAllowKey[2] = (char) (13959 / seed[2]);
        consentAllowKey[3] = (char) (16490 / seed[3]);
        consentAllowKey[4] = (char) (seed[4] ^ 0xa6);
        consentAllowKey[5] = (char) (seed[5] ^ 0xe7);
        consentAllowKey[6] = (char) (seed[6] ^ 0xa6);
        consentAllowKey[7] = (char) (25960 / seed[7]);
        consentAllowKey[8] = (char) (10212 / seed[8]);
        consentAllowKey[9] = (char) (331 - seed[9]);
        consentAllowKey[10] = (char) (seed[10] ^ 0x8f);
        consentAllowKey[11] = (char) (seed[11] ^ 0x96);
        consentAllowKey[12] = (char) (seed[12] ^ 0xf5);
        consentAllowKey[13] = (char) (337 - seed[13]);
        consentAllowKey[14] = (char) (258 - seed[14]);
        return String.valueOf(consentAllowKey);
    }

    /**
     * Builds the 13-character top-level key for title. It is read with one-argument optString, so
     * title is never null, even when the key is missing.
     */
    public static String getTitleKey() {
        char[] seed = {251, 133, 232, 133, 156, 195, 165, 157, 213, 188, 235, 158, 173};
        char[] titleKey = new char[13];
        titleKey[0] = (char) (24849 / seed[0]);
        titleKey[1] = (char) (14763 / seed[1]);
        titleKey[2] = (char) (seed[2] ^ 0x86);
        titleKey[3] = (char) (seed[3] ^ 0xe3);
        titleKey[4] = (char) (seed[4] ^ 0xf5);
        titleKey[5] = (char) (298 - seed[5]);
        titleKey[6] = (char) (14190 / seed[6]);
        titleKey[7] = (char) (254 - seed[7]);
        titleKey[8] = (char) (24282 / seed[8]);
        titleKey[9] = (char) (seed[9] ^ 0xd5);
        titleKey[10] = (char) (seed[10] ^ 0x8a);
        titleKey[11] = (char) (268 - seed[11]);
        titleKey[12] = (char) (20068 / seed[12]);
        return String.valueOf(titleKey);
    }

    /**
     * Key whose value overrides the SdkState-based adsFlag.
     */
    public static String getConsentAdsKey() {
        // Twelve of the 21 characters come from division, five from XOR and four from subtraction.
        // An explicit true under this key makes adsFlag true even when SdkState.consent is
        // NO_BEHAVIORAL.
        char[] seed = {149, 243, 171, 149, 178, 231, 187, 240, 187, 172, 224, 213, 208, 220, 215, 188, 200, 209,
                188, 137, 201};
        char[] adsKey = new char[21];
        adsKey[0] = (char) (15645 / seed[0]);
        adsKey[1] = (char) (343 - seed[1]);
        adsKey[2] = (char) (seed[2] ^ 0xcd);
        adsKey[3] = (char) (seed[3] ^ 0xf4);
        adsKey[4] = (char) (seed[4] ^ 0xf1);
        adsKey[5] = (char) (25641 / seed[5]);
        adsKey[6] = (char) (seed[6] ^ 0xd7);
        adsKey[7] = (char) (seed[7] ^ 0x9c);
        adsKey[8] = (char) (18887 / seed[8]);
        adsKey[9] = (char) (17028 / seed[9]);
        adsKey[10] = (char) (340 - seed[10]);
        adsKey[11] = (char) (22365 / seed[11]);
        adsKey[12] = (char) (23088 / seed[12]);
        adsKey[13] = (char) (330 - seed[13]);
        adsKey[14] = (char) (14835 / seed[14]);
        adsKey[15] = (char) (20680 / seed[15]);
        adsKey[16] = (char) (19400 / seed[16]);
        adsKey[17] = (char) (307 - seed[17]);
        adsKey[18] = (char) (20304 / seed[18]);
        adsKey[19] = (char) (13837 / seed[19]);
        adsKey[20] = (char) (20100 / seed[20]);
        return String.valueOf(adsKey);
    }

    /**
     * Builds the 15-character top-level key for enabled. It is read with one-argument optBoolean,
     * so only true or the string "true" sets the flag.
     */
    public static String getEnabledKey() {
        char[] seed = {218, 165, 154, 220, 212, 207, 135, 196, 226, 197, 252, 131, 144, 213, 254};
        char[] enabledKey = new char[15];
        enabledKey[0] = (char) (330 - seed[0]);
        enabledKey[1] = (char) (279 - seed[1]);
        enabledKey[2] = (char) (seed[2] ^ 0xff);
        enabledKey[3] = (char) (322 - seed[3]);
        enabledKey[4] = (char) (21412 / seed[4]);
        enabledKey[5] = (char) (seed[5] ^ 0xbb);
        enabledKey[6] = (char) (13365 / seed[6]);
        enabledKey[7] = (char) (300 - seed[7]);
        enabledKey[8] = (char) (15368 / seed[8]);
        enabledKey[9] = (char) (302 - seed[9]);
        enabledKey[10] = (char) (367 - seed[10]);
        enabledKey[11] = (char) (seed[11] ^ 0xe2);
        enabledKey[12] = (char) (14112 / seed[12]);
        enabledKey[13] = (char) (23004 / seed[13]);
        enabledKey[14] = (char) (25654 / seed[14]);
        return String.valueOf(enabledKey);
    }

    /**
     * Passed to replaceAll, so it is applied as a regex.
     */
    public static String getVersionRegex() {
        // Six characters. replaceAll compiles it as a pattern on each call, outside the try block
        // in isVersionAbove, so a PatternSyntaxException would propagate out of the SdkConfig
        // constructor.
        char[] seed = {168, 222, 172, 225, 198, 187};
        char[] referenceKey = new char[6];
        referenceKey[0] = (char) (259 - seed[0]);
        referenceKey[1] = (char) (316 - seed[1]);
        referenceKey[2] = (char) (seed[2] ^ 0xf0);
        referenceKey[3] = (char) (22500 / seed[3]);
        referenceKey[4] = (char) (seed[4] ^ 0xe8);
        referenceKey[5] = (char) (280 - seed[5]);
        return String.valueOf(referenceKey);
    }

    /**
     * Passed to replaceAll as the replacement. It is built from a zero-length char array.
     */
    public static String getVersionReplacement() {
        char[] ref = new char[0];
        return String.valueOf(ref);
    }

    /**
     * Passed to split, so it is applied as a regex.
     */
    public static String getVersionSeparator() {
        // Two characters, one by division and one by subtraction. split compiles the result as a
        // pattern, so a character with regex meaning changes how the version is divided.
        char[] seed = {237, 129};
        char[] referenceKey = new char[2];
        referenceKey[0] = (char) (21804 / seed[0]);
        referenceKey[1] = (char) (175 - seed[1]);
        return String.valueOf(referenceKey);
    }

    /**
     * Builds the 16-character top-level key for cached, whose fallback is false through
     * one-argument optBoolean.
     */
    public static String getCachedKey() {
        char[] seed = {245, 175, 172, 141, 188, 145, 215, 248, 204, 167, 144, 204, 177, 225, 135, 194};
        char[] cachedKey = new char[16];
        cachedKey[0] = (char) (357 - seed[0]);
        cachedKey[1] = (char) (seed[1] ^ 0xda);
        cachedKey[2] = (char) (16856 / seed[2]);
        cachedKey[3] = (char) (249 - seed[3]);
        cachedKey[4] = (char) (293 - seed[4]);
        cachedKey[5] = (char) (seed[5] ^ 0xe2);
        cachedKey[6] = (char) (seed[6] ^ 0xbf);
        cachedKey[7] = (char) (25048 / seed[7]);
        cachedKey[8] = (char) (23256 / seed[8]);
        cachedKey[9] = (char) (11356 / seed[9]);
        cachedKey[10] = (char) (seed[10] ^ 0xf9);
        cachedKey[11] = (char) (seed[11] ^ 0xbf);
        cachedKey[12] = (char) (seed[12] ^ 0xd0);
        cachedKey[13] = (char) (seed[13] ^ 0x83);
        cachedKey[14] = (char) (14580 / seed[14]);
        cachedKey[15] = (char) (seed[15] ^ 0xa7);
        return String.valueOf(cachedKey);
    }

    /**
     * Builds the 20-character top-level key for the hosts array. The seed spans two source lines
     * but is a single array literal.
     */
    public static String getHostsKey() {
        char[] seed = {246, 179, 155, 184, 174, 201, 172, 160, 213, 220, 130, 143, 192, 156, 163, 138, 245, 215,
                211, 214};
        char[] refKey = new char[20];
        refKey[0] = (char) (seed[0] ^ 0x9f);
        refKey[1] = (char) (seed[1] ^ 0xdd);
        refKey[2] = (char) (273 - seed[2]);
        refKey[3] = (char) (17848 / seed[3]);
        refKey[4] = (char) (seed[4] ^ 0xc2);
        refKey[5] = (char) (306 - seed[5]);
        refKey[6] = (char) (272 - seed[6]);
        refKey[7] = (char) (seed[7] ^ 0xc1);
        refKey[8] = (char) (329 - seed[8]);
        refKey[9] = (char) (321 - seed[9]);
        refKey[10] = (char) (200 - seed[10]);
        refKey[11] = (char) (15873 / seed[11]);
        refKey[12] = (char) (20736 / seed[12]);
        refKey[13] = (char) (15600 / seed[13]);
        refKey[14] = (char) (264 - seed[14]);
        refKey[15] = (char) (252 - seed[15]);
        refKey[16] = (char) (321 - seed[16]);
        refKey[17] = (char) (22575 / seed[17]);
        refKey[18] = (char) (326 - seed[18]);
        refKey[19] = (char) (24824 / seed[19]);
        return String.valueOf(refKey);
    }

    /**
     * Builds the six-character top-level key naming the prefs object, which holds the
     * interstitial, rewarded, native, skip, retry and preload values.
     */
    public static String getPrefsKey() {
        char[] seed = {251, 246, 244, 238, 237, 165};
        char[] prefsKey = new char[6];
        prefsKey[0] = (char) (seed[0] ^ 0x95);
        prefsKey[1] = (char) (seed[1] ^ 0x97);
        prefsKey[2] = (char) (360 - seed[2]);
        prefsKey[3] = (char) (24990 / seed[3]);
        prefsKey[4] = (char) (27966 / seed[4]);
        prefsKey[5] = (char) (266 - seed[5]);
        return String.valueOf(prefsKey);
    }

    /**
     * Builds the seven-character key for interstitialEnabled, which is looked up only inside the
     * prefs object, never at the top level.
     */
    public static String getInterstitialKey() {
        char[] seed = {185, 189, 132, 169, 131, 251, 161};
        char[] interKey = new char[7];
        interKey[0] = (char) (286 - seed[0]);
        interKey[1] = (char) (20790 / seed[1]);
        interKey[2] = (char) (229 - seed[2]);
        interKey[3] = (char) (seed[3] ^ 0xcb);
        interKey[4] = (char) (239 - seed[4]);
        interKey[5] = (char) (seed[5] ^ 0x9e);
        interKey[6] = (char) (seed[6] ^ 0xc5);
        return String.valueOf(interKey);
    }

    /**
     * Builds the 13-character prefs key for rewardedEnabled, whose fallback is true.
     */
    public static String getRewardedKey() {
        char[] seed = {182, 201, 181, 130, 160, 235, 240, 196, 170, 225, 145, 223, 200};
        char[] keyKey = new char[13];
        keyKey[0] = (char) (seed[0] ^ 0xdf);
        keyKey[1] = (char) (22110 / seed[1]);
        keyKey[2] = (char) (20272 / seed[2]);
        keyKey[3] = (char) (seed[3] ^ 0xee);
        keyKey[4] = (char) (257 - seed[4]);
        keyKey[5] = (char) (seed[5] ^ 0x92);
        keyKey[6] = (char) (16560 / seed[6]);
        keyKey[7] = (char) (306 - seed[7]);
        keyKey[8] = (char) (seed[8] ^ 0xcb);
        keyKey[9] = (char) (323 - seed[9]);
        keyKey[10] = (char) (seed[10] ^ 0xfd);
        keyKey[11] = (char) (22523 / seed[11]);
        keyKey[12] = (char) (seed[12] ^ 0xac);
        return String.valueOf(keyKey);
    }

    /**
     * Builds the 19-character prefs key for nativeEnabled. Like prefetch's, its seed holds 19
     * entries over two lines.
     */
    public static String getNativeKey() {
        char[] seed = {228, 193, 127, 250, 163, 238, 174, 134, 162, 136, 217, 237, 148, 224, 133, 192, 203, 244,
                237};
        char[] keyKey = new char[19];
        keyKey[0] = (char) (23940 / seed[0]);
        keyKey[1] = (char) (seed[1] ^ 0xaf);
        keyKey[2] = (char) (243 - seed[2]);
        keyKey[3] = (char) (351 - seed[3]);
        keyKey[4] = (char) (18582 / seed[4]);
        keyKey[5] = (char) (27370 / seed[5]);
        keyKey[6] = (char) (290 - seed[6]);
        keyKey[7] = (char) (seed[7] ^ 0xef);
        keyKey[8] = (char) (seed[8] ^ 0xd6);
        keyKey[9] = (char) (241 - seed[9]);
        keyKey[10] = (char) (21049 / seed[10]);
        keyKey[11] = (char) (345 - seed[11]);
        keyKey[12] = (char) (10212 / seed[12]);
        keyKey[13] = (char) (24640 / seed[13]);
        keyKey[14] = (char) (seed[14] ^ 0xe4);
        keyKey[15] = (char) (18816 / seed[15]);
        keyKey[16] = (char) (21924 / seed[16]);
        keyKey[17] = (char) (24644 / seed[17]);
        keyKey[18] = (char) (seed[18] ^ 0x89);
        return String.valueOf(keyKey);
    }

    /**
     * Builds the 15-character prefs key for skipVerification, the only prefs flag whose fallback
     * is false.
     */
    public static String getSkipKey() {
        char[] seed = {163, 160, 172, 202, 206, 214, 217, 142, 142, 171, 202, 151, 177, 150, 179};
        char[] keyKey = new char[15];
        keyKey[0] = (char) (271 - seed[0]);
        keyKey[1] = (char) (17760 / seed[1]);
        keyKey[2] = (char) (271 - seed[2]);
        keyKey[3] = (char) (309 - seed[3]);
        keyKey[4] = (char) (285 - seed[4]);
        keyKey[5] = (char) (328 - seed[5]);
        keyKey[6] = (char) (22785 / seed[6]);
        keyKey[7] = (char) (14342 / seed[7]);
        keyKey[8] = (char) (15620 / seed[8]);
        keyKey[9] = (char) (seed[9] ^ 0xdf);
        keyKey[10] = (char) (19594 / seed[10]);
        keyKey[11] = (char) (267 - seed[11]);
        keyKey[12] = (char) (282 - seed[12]);
        keyKey[13] = (char) (261 - seed[13]);
        keyKey[14] = (char) (19690 / seed[14]);
        return String.valueOf(keyKey);
    }

    /**
     * Builds the 15-character prefs key for retryCount. A 0 stored there is kept as 0, while the
     * same 0 for maxFiles becomes 10.
     */
    public static String getRetryKey() {
        char[] seed = {192, 174, 252, 130, 171, 168, 238, 254, 205, 243, 183, 232, 196, 163, 134};
        char[] keyKey = new char[15];
        keyKey[0] = (char) (304 - seed[0]);
        keyKey[1] = (char) (288 - seed[1]);
        keyKey[2] = (char) (353 - seed[2]);
        keyKey[3] = (char) (13260 / seed[3]);
        keyKey[4] = (char) (17271 / seed[4]);
        keyKey[5] = (char) (seed[5] ^ 0xdc);
        keyKey[6] = (char) (337 - seed[6]);
        keyKey[7] = (char) (seed[7] ^ 0x96);
        keyKey[8] = (char) (seed[8] ^ 0x9e);
        keyKey[9] = (char) (344 - seed[9]);
        keyKey[10] = (char) (298 - seed[10]);
        keyKey[11] = (char) (347 - seed[11]);
        keyKey[12] = (char) (20580 / seed[12]);
        keyKey[13] = (char) (274 - seed[13]);
        keyKey[14] = (char) (244 - seed[14]);
        return String.valueOf(keyKey);
    }

    /**
     * Builds the 18-character prefs key for preloadEnabled, read last in the prefs block with a
     * fallback of true.
     */
    public static String getPreloadKey() {
        char[] seed = {132, 243, 164, 130, 234, 154, 192, 171, 174, 176, 185, 131, 195, 188, 223, 246, 132, 153};
        char[] feedKey = new char[18];
        feedKey[0] = (char) (seed[0] ^ 0xf6);
        feedKey[1] = (char) (344 - seed[1]);
        feedKey[2] = (char) (seed[2] ^ 0xd3);
        feedKey[3] = (char) (227 - seed[3]);
        feedKey[4] = (char) (348 - seed[4]);
        feedKey[5] = (char) (seed[5] ^ 0xfe);
        feedKey[6] = (char) (16512 / seed[6]);
        feedKey[7] = (char) (seed[7] ^ 0xc2);
        feedKey[8] = (char) (17400 / seed[8]);
        feedKey[9] = (char) (seed[9] ^ 0xd5);
        feedKey[10] = (char) (20535 / seed[10]);
        feedKey[11] = (char) (200 - seed[11]);
        feedKey[12] = (char) (305 - seed[12]);
        feedKey[13] = (char) (seed[13] ^ 0xdd);
        feedKey[14] = (char) (321 - seed[14]);
        feedKey[15] = (char) (26568 / seed[15]);
        feedKey[16] = (char) (13332 / seed[16]);
        feedKey[17] = (char) (253 - seed[17]);
        return String.valueOf(feedKey);
    }

    /**
     * Builds the 14-character top-level key naming the network object, which supplies video, image
     * and the six playback flags.
     */
    public static String getNetworkKey() {
        char[] seed = {128, 221, 138, 142, 173, 232, 174, 190, 216, 246, 205, 148, 192, 178};
        char[] keyKey = new char[14];
        keyKey[0] = (char) (14848 / seed[0]);
        keyKey[1] = (char) (335 - seed[1]);
        keyKey[2] = (char) (235 - seed[2]);
        keyKey[3] = (char) (seed[3] ^ 0xed);
        keyKey[4] = (char) (18511 / seed[4]);
        keyKey[5] = (char) (seed[5] ^ 0x81);
        keyKey[6] = (char) (seed[6] ^ 0xc0);
        keyKey[7] = (char) (19570 / seed[7]);
        keyKey[8] = (char) (seed[8] ^ 0x94);
        keyKey[9] = (char) (347 - seed[9]);
        keyKey[10] = (char) (seed[10] ^ 0xbb);
        keyKey[11] = (char) (249 - seed[11]);
        keyKey[12] = (char) (20736 / seed[12]);
        keyKey[13] = (char) (293 - seed[13]);
        return String.valueOf(keyKey);
    }

    /**
     * Builds the eight-character network key for videoEnabled. A network object without this key
     * leaves video on.
     */
    public static String getVideoKey() {
        char[] seed = {176, 201, 170, 185, 142, 129, 151, 190};
        char[] bKey = new char[8];
        bKey[0] = (char) (seed[0] ^ 0xd3);
        bKey[1] = (char) (315 - seed[1]);
        bKey[2] = (char) (17850 / seed[2]);
        bKey[3] = (char) (301 - seed[3]);
        bKey[4] = (char) (seed[4] ^ 0xe7);
        bKey[5] = (char) (228 - seed[5]);
        bKey[6] = (char) (14647 / seed[6]);
        bKey[7] = (char) (20520 / seed[7]);
        return String.valueOf(bKey);
    }

    /**
     * Builds the 17-character network key for imageEnabled, which falls back to true, like
     * videoEnabled.
     */
    public static String getImageKey() {
        char[] seed = {186, 138, 173, 154, 175, 172, 183, 171, 170, 191, 225, 178, 198, 173, 185, 130, 151};
        char[] videoBytes = new char[17];
        videoBytes[0] = (char) (291 - seed[0]);
        videoBytes[1] = (char) (248 - seed[1]);
        videoBytes[2] = (char) (272 - seed[2]);
        videoBytes[3] = (char) (16632 / seed[3]);
        videoBytes[4] = (char) (seed[4] ^ 0xda);
        videoBytes[5] = (char) (272 - seed[5]);
        videoBytes[6] = (char) (284 - seed[6]);
        videoBytes[7] = (char) (seed[7] ^ 0xf8);
        videoBytes[8] = (char) (seed[8] ^ 0xde);
        videoBytes[9] = (char) (seed[9] ^ 0xde);
        videoBytes[10] = (char) (22275 / seed[10]);
        videoBytes[11] = (char) (19046 / seed[11]);
        videoBytes[12] = (char) (282 - seed[12]);
        videoBytes[13] = (char) (19722 / seed[13]);
        videoBytes[14] = (char) (seed[14] ^ 0xd8);
        videoBytes[15] = (char) (seed[15] ^ 0xe1);
        videoBytes[16] = (char) (15251 / seed[16]);
        return String.valueOf(videoBytes);
    }

    /**
     * Builds the five-character network key for autoPlay, which is false when the key is missing.
     */
    public static String getAutoPlayKey() {
        char[] seed = {215, 156, 168, 230, 141};
        char[] aKey = new char[5];
        aKey[0] = (char) (21715 / seed[0]);
        aKey[1] = (char) (270 - seed[1]);
        aKey[2] = (char) (19152 / seed[2]);
        aKey[3] = (char) (341 - seed[3]);
        aKey[4] = (char) (seed[4] ^ 0xff);
        return String.valueOf(aKey);
    }

    /**
     * Builds the five-character network key for muted, which falls back to false.
     */
    public static String getMutedKey() {
        char[] seed = {179, 209, 225, 227, 249};
        char[] aKey = new char[5];
        aKey[0] = (char) (seed[0] ^ 0xd7);
        aKey[1] = (char) (310 - seed[1]);
        aKey[2] = (char) (22050 / seed[2]);
        aKey[3] = (char) (344 - seed[3]);
        aKey[4] = (char) (25647 / seed[4]);
        return String.valueOf(aKey);
    }

    /**
     * Builds the seven-character network key for closeable. The string "TRUE" also sets it,
     * because optBoolean ignores letter case in strings.
     */
    public static String getCloseableKey() {
        char[] seed = {213, 133, 202, 255, 168, 127, 172};
        char[] aKey = new char[7];
        aKey[0] = (char) (seed[0] ^ 0xa6);
        aKey[1] = (char) (13433 / seed[1]);
        aKey[2] = (char) (23230 / seed[2]);
        aKey[3] = (char) (29325 / seed[3]);
        aKey[4] = (char) (seed[4] ^ 0xc1);
        aKey[5] = (char) (14097 / seed[5]);
        aKey[6] = (char) (seed[6] ^ 0xc2);
        return String.valueOf(aKey);
    }

    /**
     * Builds the six-character network key for skippable. It is read without a fallback argument,
     * so it is false when absent.
     */
    public static String getSkippableKey() {
        char[] seed = {204, 184, 138, 218, 237, 129};
        char[] aKey = new char[6];
        aKey[0] = (char) (319 - seed[0]);
        aKey[1] = (char) (seed[1] ^ 0xc1);
        aKey[2] = (char) (253 - seed[2]);
        aKey[3] = (char) (25288 / seed[3]);
        aKey[4] = (char) (338 - seed[4]);
        aKey[5] = (char) (seed[5] ^ 0xec);
        return String.valueOf(aKey);
    }

    /**
     * Builds the six-character network key for clickable: four characters by subtraction and two
     * by XOR.
     */
    public static String getClickableKey() {
        char[] seed = {236, 207, 160, 196, 166, 188};
        char[] aKey = new char[6];
        aKey[0] = (char) (352 - seed[0]);
        aKey[1] = (char) (312 - seed[1]);
        aKey[2] = (char) (269 - seed[2]);
        aKey[3] = (char) (301 - seed[3]);
        aKey[4] = (char) (seed[4] ^ 0xc8);
        aKey[5] = (char) (seed[5] ^ 0xdb);
        return String.valueOf(aKey);
    }

    /**
     * Builds the four-character network key for loop, the last network flag the constructor reads.
     */
    public static String getLoopKey() {
        char[] seed = {179, 164, 220, 148};
        char[] clientKey = new char[4];
        clientKey[0] = (char) (seed[0] ^ 0xc6);
        clientKey[1] = (char) (seed[1] ^ 0xd7);
        clientKey[2] = (char) (321 - seed[2]);
        clientKey[3] = (char) (seed[3] ^ 0xe6);
        return String.valueOf(clientKey);
    }

    /**
     * Builds the 16-character top-level key for timeoutMs. optLong accepts a number or a numeric
     * string, so "45000" gives 45000, while "abc" gives Defaults.timeoutMs.
     */
    public static String getTimeoutKey() {
        char[] seed = {186, 200, 138, 203, 225, 137, 219, 158, 221, 140, 204, 130, 170, 136, 255, 254};
        char[] clientKey = new char[16];
        clientKey[0] = (char) (289 - seed[0]);
        clientKey[1] = (char) (20200 / seed[1]);
        clientKey[2] = (char) (254 - seed[2]);
        clientKey[3] = (char) (268 - seed[3]);
        clientKey[4] = (char) (325 - seed[4]);
        clientKey[5] = (char) (11234 / seed[5]);
        clientKey[6] = (char) (320 - seed[6]);
        clientKey[7] = (char) (274 - seed[7]);
        clientKey[8] = (char) (335 - seed[8]);
        clientKey[9] = (char) (261 - seed[9]);
        clientKey[10] = (char) (13464 / seed[10]);
        clientKey[11] = (char) (seed[11] ^ 0xe3);
        clientKey[12] = (char) (seed[12] ^ 0xd9);
        clientKey[13] = (char) (237 - seed[13]);
        clientKey[14] = (char) (seed[14] ^ 0xb2);
        clientKey[15] = (char) (369 - seed[15]);
        return String.valueOf(clientKey);
    }

    /**
     * Builds the 28-character top-level key for maxRetries, the longest key in the class. Its
     * fallback is 5.
     */
    public static String getMaxRetriesKey() {
        char[] seed = {154, 160, 253, 231, 139, 154, 250, 139, 251, 133, 222, 169, 241, 234, 186, 132, 149, 167,
                228, 143, 160, 171, 139, 172, 229, 232, 159, 201};
        char[] clientKey = new char[28];
        clientKey[0] = (char) (15862 / seed[0]);
        clientKey[1] = (char) (16160 / seed[1]);
        clientKey[2] = (char) (29348 / seed[2]);
        clientKey[3] = (char) (seed[3] ^ 0xa6);
        clientKey[4] = (char) (seed[4] ^ 0xef);
        clientKey[5] = (char) (seed[5] ^ 0xc8);
        clientKey[6] = (char) (25250 / seed[6]);
        clientKey[7] = (char) (255 - seed[7]);
        clientKey[8] = (char) (seed[8] ^ 0x89);
        clientKey[9] = (char) (254 - seed[9]);
        clientKey[10] = (char) (seed[10] ^ 0x93);
        clientKey[11] = (char) (16393 / seed[11]);
        clientKey[12] = (char) (seed[12] ^ 0x89);
        clientKey[13] = (char) (seed[13] ^ 0xa8);
        clientKey[14] = (char) (seed[14] ^ 0xdb);
        clientKey[15] = (char) (231 - seed[15]);
        clientKey[16] = (char) (256 - seed[16]);
        clientKey[17] = (char) (seed[17] ^ 0xc8);
        clientKey[18] = (char) (seed[18] ^ 0x82);
        clientKey[19] = (char) (14586 / seed[19]);
        clientKey[20] = (char) (seed[20] ^ 0xe5);
        clientKey[21] = (char) (291 - seed[21]);
        clientKey[22] = (char) (251 - seed[22]);
        clientKey[23] = (char) (19092 / seed[23]);
        clientKey[24] = (char) (25190 / seed[24]);
        clientKey[25] = (char) (seed[25] ^ 0x8d);
        clientKey[26] = (char) (17490 / seed[26]);
        clientKey[27] = (char) (seed[27] ^ 0xbd);
        return String.valueOf(clientKey);
    }

    /**
     * Builds the seven-character top-level key naming the cache object, which holds the largest
     * group of settings, from cacheSize through the URL base and the JS flag.
     */
    public static String getCacheKey() {
        char[] seed = {132, 186, 188, 223, 186, 243, 219};
        char[] cKey = new char[7];
        cKey[0] = (char) (seed[0] ^ 0xf3);
        cKey[1] = (char) (287 - seed[1]);
        cKey[2] = (char) (286 - seed[2]);
        cKey[3] = (char) (26314 / seed[3]);
        cKey[4] = (char) (seed[4] ^ 0xd3);
        cKey[5] = (char) (344 - seed[5]);
        cKey[6] = (char) (26061 / seed[6]);
        return String.valueOf(cKey);
    }

    /**
     * Compared with Build.MANUFACTURER ignoring case. Together with the API level, it decides
     * whether jsEnabled can ever be true.
     */
    public static String getManufacturer() {
        // Six characters long. This comparison is the first operand of the ||, so it runs on every
        // construction, and the API-level check runs only when the maker matches.
        char[] seed = {207, 215, 208, 186, 185, 188};
        char[] cKey = new char[6];
        cKey[0] = (char) (seed[0] ^ 0x8e);
        cKey[1] = (char) (seed[1] ^ 0xba);
        cKey[2] = (char) (305 - seed[2]);
        cKey[3] = (char) (22692 / seed[3]);
        cKey[4] = (char) (seed[4] ^ 0xd6);
        cKey[5] = (char) (298 - seed[5]);
        return String.valueOf(cKey);
    }

    /**
     * Key for cacheSize. Its fallback is 104,857,600.
     */
    public static String getCacheSizeKey() {
        // 13 characters long. The size is read with optInt and stored as given, so 0 or a negative
        // value is not replaced the way maxFiles is.
        char[] seed = {143, 130, 244, 243, 227, 205, 240, 246, 224, 131, 180, 196, 243};
        char[] cacheKey = new char[13];
        cacheKey[0] = (char) (seed[0] ^ 0xec);
        cacheKey[1] = (char) (seed[1] ^ 0xe3);
        cacheKey[2] = (char) (343 - seed[2]);
        cacheKey[3] = (char) (seed[3] ^ 0x9b);
        cacheKey[4] = (char) (22927 / seed[4]);
        cacheKey[5] = (char) (282 - seed[5]);
        cacheKey[6] = (char) (337 - seed[6]);
        cacheKey[7] = (char) (29520 / seed[7]);
        cacheKey[8] = (char) (14784 / seed[8]);
        cacheKey[9] = (char) (252 - seed[9]);
        cacheKey[10] = (char) (296 - seed[10]);
        cacheKey[11] = (char) (seed[11] ^ 0xa1);
        cacheKey[12] = (char) (27945 / seed[12]);
        return String.valueOf(cacheKey);
    }
}
