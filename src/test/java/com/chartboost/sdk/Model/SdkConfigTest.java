/*
 * Checks how SdkConfig reads a JSON config: what it keeps from each setting, which defaults fill
 * in missing or non-positive values, and how the consent flags come from the global
 * SdkState.consent unless the config sets them. Keys come from SdkConfig's getters.
 * SdkState.consent is static, so tearDown puts it back after every test. The consent test also
 * reads PrefsStore.consentSources, which must be empty before a config sets consent itself.
 */
package com.chartboost.sdk.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.Defaults;
import com.chartboost.sdk.SdkState;
import com.chartboost.sdk.impl.PrefsStore;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkConfigTest {

    @After
    public void tearDown() {
        // Restores the global consent so that the NO_BEHAVIORAL value set in one test does not
        // reach later tests.
        SdkState.consent = Chartboost.CBPIDataUseConsent.UNKNOWN;
    }

    @Test
    public void parsesGivenSettingsAndFallsBackToDefaults() throws Exception {
        // The hosts array holds a repeat and an empty string, to show which of the two parsing
        // drops.
        JSONObject json = new JSONObject()
                .put(SdkConfig.getHostsKey(), new JSONArray().put("h1").put("").put("h1"))
                .put(SdkConfig.getPrefsKey(), new JSONObject().put(SdkConfig.getRetryKey(), 0))
                .put(SdkConfig.getCacheKey(), new JSONObject()
                        .put(SdkConfig.getMaxFilesKey(), 4)
                        .put(SdkConfig.getCacheDaysKey(), 129600));
        SdkConfig config = new SdkConfig(json);

        // The empty host is dropped but the duplicate "h1" is kept, in order.
        assertEquals(Arrays.asList("h1", "h1"), config.hosts);
        // A retry count of 0 given under the prefs key is kept as 0 and is not replaced by a
        // default.
        assertEquals(0, config.retryCount);
        assertEquals(4, config.maxFiles);
        // The cache days setting is rescaled, not stored as given: 129600 comes out as 1.
        assertEquals(1, config.cacheDays);
        // These values are missing from the JSON, so they show the defaults: 5 retries,
        // Defaults.timeoutMs and a cache size of 100 << 20 = 104,857,600.
        assertEquals(5, config.maxRetries);
        assertEquals(Defaults.timeoutMs, config.timeoutMs);
        assertEquals(100 << 20, config.cacheSize);
        assertTrue(config.interstitialEnabled);
    }

    @Test
    public void nonPositiveCountsAreReplaced() throws Exception {
        // Zero max files and -2 pending are both non-positive, so both are replaced, by 10 and 3.
        SdkConfig config = new SdkConfig(new JSONObject().put(SdkConfig.getCacheKey(), new JSONObject()
                .put(SdkConfig.getMaxFilesKey(), 0)
                .put(SdkConfig.getPendingKey(), -2)));
        assertEquals(10, config.maxFiles);
        assertEquals(3, config.maxPending);
    }

    @Test
    public void consentFollowsTheUsersChoiceUnlessTheConfigSetsIt() throws Exception {
        // The user has declined behavioural use, and the config says nothing about consent.
        SdkState.consent = Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL;
        SdkConfig declined = new SdkConfig(new JSONObject());
        assertFalse(declined.consentFlag);
        assertFalse(declined.adsFlag);
        assertFalse(declined.trackingFlag);
        // A config without its own consent block records no consent source.
        assertEquals(Collections.emptyList(), PrefsStore.consentSources);

        JSONObject consent = new JSONObject()
                .put(SdkConfig.getConsentFlagKey(), true)
                .put(SdkConfig.getConsentAllowKey(), true);
        // The consent object sits two levels down, under the consent key and then the inner key.
        SdkConfig given = new SdkConfig(new JSONObject().put(SdkConfig.getConsentKey(),
                new JSONObject().put(SdkConfig.getConsentInnerKey(), consent)));
        assertTrue(given.trackingFlag);
        assertTrue(given.consentFlag);
        // The config's consent turns on tracking and the consent flag but leaves adsFlag false,
        // and it records exactly one source, getConsentSource().
        assertFalse(given.adsFlag);
        assertEquals(Collections.singletonList(SdkConfig.getConsentSource()), PrefsStore.consentSources);
    }
}
