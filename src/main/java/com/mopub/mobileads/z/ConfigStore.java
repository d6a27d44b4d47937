/*
 * Persists one ad configuration JSON string in the app's private SharedPreferences and parses it
 * again with Gson on every lookup, so slot and functionConfig always see the text from the most
 * recent put and keep no parsed copy between calls. Until put has run, slot returns null and
 * functionConfig returns defaults.
 */
package com.mopub.mobileads.z;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mopub.ads.normal.special.AriesSdk;

/**
 * Keeps the ad configuration AriesSdk fetched (kept across starts) and answers it by slot. The
 * JSON is read into RemoteConfig with Gson, each field named by its SerializedName key.
 */
public final class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    private final Gson gson = new Gson();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void put(String json) {
        // apply updates the in-memory preferences at once and writes to disk later, so a slot
        // lookup made right after put already sees the new text.
        prefs().edit().putString("config", json).apply();
    }

    /**
     * The configuration of the slot, or null when there is none yet or it names no such slot.
     */
    public RemoteConfig.Slot slot(String slotId) {
        RemoteConfig config = config();
        if (config != null && config.slots != null) {
            for (RemoteConfig.Slot slot : config.slots) {
                // Calling equals on slotId means a null id throws NullPointerException; when ids
                // repeat, the first matching slot wins.
                if (slotId.equals(slot.slotId)) {
                    return slot;
                }
            }
        }
        return null;
    }

    /**
     * The function settings, or their defaults when the configuration has none.
     */
    public RemoteConfig.FunctionConfig functionConfig() {
        RemoteConfig config = config();
        return config == null || config.functionConfig == null ? new RemoteConfig.FunctionConfig() : config.functionConfig;
    }

    private RemoteConfig config() {
        String json = prefs().getString("config", null);
        return json == null ? null : gson.fromJson(json, RemoteConfig.class);
    }

    private static SharedPreferences prefs() {
        return AriesSdk.getInstance().getContext().getSharedPreferences("aries_config", Context.MODE_PRIVATE);
    }
}
