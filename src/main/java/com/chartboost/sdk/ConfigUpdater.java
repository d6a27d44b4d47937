/*
 * Replaces the live SdkConfig held in a shared AtomicReference. The source is either a given JSON
 * object or the JSON string stored in the app's private preferences under ChartboostCore's file
 * and key names. update reads that string and routes it to applyConfig, and both paths log
 * failures instead of throwing.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.SdkConfig;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Puts a parsed configuration in place of the SDK's current one.
 */
public class ConfigUpdater {

    /**
     * Returns false, leaving the reference as it was, when the JSON cannot be parsed as a config.
     */
    public static boolean applyConfig(AtomicReference<SdkConfig> configHolder, JSONObject json,
                                      SharedPreferences prefs) {
        try {
            // The new config is fully built before set runs, so a constructor exception leaves
            // every reader of the reference on the old config. A null json also throws in the
            // constructor and ends up as false. The prefs argument is not read here.
            configHolder.set(new SdkConfig(json));
            return true;
        } catch (Exception e) {
            CBLogging.logError(ConfigUpdater.class.getSimpleName(), "Config not applied", e);
            return false;
        }
    }

    /**
     * Applies the stored configuration again to the running instance.
     */
    static void update(Context context) {
        ChartboostCore core = ChartboostCore.getInstance();
        // With no running instance there is no reference to update, so the stored value is never
        // read.
        if (core == null) {
            return;
        }
        try {
            String stored = context.getSharedPreferences(ChartboostCore.prefsFileName(), Context.MODE_PRIVATE)
                    .getString(ChartboostCore.configKey(), null);
            // A missing entry is skipped silently. A malformed string makes the JSONObject
            // constructor throw, and the catch below logs it.
            if (stored != null) {
                applyConfig(core.configHolder, new JSONObject(stored), core.prefs);
            }
        } catch (Exception e) {
            CBLogging.logError(ConfigUpdater.class.getSimpleName(), "Stored config not read", e);
        }
    }
}
