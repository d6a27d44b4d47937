package com.mopub.mobileads.z;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mopub.ads.normal.special.AriesSdk;

/**
 * Keeps the ad configuration AriesSdk fetched (kept across starts) and answers it by slot. The
 * JSON is read into b with Gson, each field named by its SerializedName key.
 */
public final class m {

    private static final m INSTANCE = new m();

    private final Gson gson = new Gson();

    public static m a() {
        return INSTANCE;
    }

    public void put(String json) {
        prefs().edit().putString("config", json).apply();
    }

    /**
     * The configuration of the slot, or null when there is none yet or it names no such slot.
     */
    public b.a a(String slotId) {
        b config = config();
        if (config != null && config.b != null) {
            for (b.a slot : config.b) {
                if (slotId.equals(slot.a)) {
                    return slot;
                }
            }
        }
        return null;
    }

    /**
     * The function settings, or their defaults when the configuration has none.
     */
    public b.b_2 c() {
        b config = config();
        return config == null || config.a == null ? new b.b_2() : config.a;
    }

    private b config() {
        String json = prefs().getString("config", null);
        return json == null ? null : gson.fromJson(json, b.class);
    }

    private static SharedPreferences prefs() {
        return AriesSdk.getInstance().getContext().getSharedPreferences("aries_config", Context.MODE_PRIVATE);
    }
}
