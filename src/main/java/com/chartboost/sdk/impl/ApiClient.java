/*
 * Keeps the app id, device info and a shared config reference from construction; requestBody
 * builds a fresh JSON object from the first two on each call, and NetworkClient reads the config
 * reference for its timeout.
 */
package com.chartboost.sdk.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.chartboost.sdk.Libraries.DeviceInfo;
import com.chartboost.sdk.Libraries.SdkUtils;
import com.chartboost.sdk.Model.SdkConfig;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body every request sends: the app and the device; holds the current config.
 */
public class ApiClient {
    private final String appId;
    private final DeviceInfo deviceInfo;
    /**
     * Package-visible and shared, so a config swapped into the holder elsewhere is seen by the
     * next request without rebuilding this client.
     */
    final AtomicReference<SdkConfig> configHolder;

    public ApiClient(Context context, String appId, DeviceInfo deviceInfo, FileCache fileCache,
                     AtomicReference<SdkConfig> configHolder, SharedPreferences prefs, SdkUtils sdkUtils) {
        this.appId = appId;
        this.deviceInfo = deviceInfo;
        this.configHolder = configHolder;
    }

    /**
     * Example: app id "abc" yields an object with keys app, model and os; if model or os is null,
     * JSONObject.put drops that key rather than storing null.
     */
    JSONObject requestBody() throws JSONException {
        return new JSONObject()
                .put("app", appId)
                .put("model", deviceInfo.model)
                .put("os", deviceInfo.osVersion);
    }
}
