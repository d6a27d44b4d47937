/*
 * Provides a null-tolerant lookup of a nested object, and builds a JSONObject from key-value pairs
 * created with pair.
 */
package com.chartboost.sdk.Libraries;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small JSON helpers.
 */
public class JsonUtils {

    /**
     * Null when the object or the key is missing, or the value is no object.
     */
    public static JSONObject getObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    @SafeVarargs
    public static JSONObject newObject(Pair<String, Object>... pairs) throws JSONException {
        JSONObject json = new JSONObject();
        for (Pair<String, Object> pair : pairs) {
            // put replaces an earlier value under the same key, so with duplicate keys the last
            // pair wins. A pair whose value is null removes its key.
            json.put(pair.first, pair.second);
        }
        return json;
    }

    public static Pair<String, Object> pair(String key, Object value) {
        return new Pair<>(key, value);
    }
}
