/*
 * Holds an ad unit and a thread-safe list of locations to cache; CacheTask, an inner class tied to
 * one controller, appends to that list when run with action 0 and leaves it unchanged for any
 * other action. Tasks may run on any thread, because the list tolerates concurrent adds and reads.
 */
package com.chartboost.sdk.impl;

import android.content.SharedPreferences;
import android.os.Handler;

import com.chartboost.sdk.ActivityLog;
import com.chartboost.sdk.ImpressionManager;
import com.chartboost.sdk.Libraries.ConfigLoader;
import com.chartboost.sdk.Libraries.SdkUtils;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Model.SdkConfig;
import com.chartboost.sdk.Tracking.EventTracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Keeps one ad unit's queue of locations to cache ads for.
 */
public class AdController {
    // The location a cache task without one queues.
    public static final String DEFAULT_LOCATION = "default";

    public final AdUnit adUnit;
    /**
     * Copy-on-write, so a CacheTask can add from one thread while another iterates; duplicates are
     * kept, so a location queued twice appears twice.
     */
    public final List<String> cacheQueue = new CopyOnWriteArrayList<>();

    public AdController(AdUnit adUnit, ScheduledExecutorService backgroundExecutor,
                        SessionManager sessionManager, ConfigLoader configLoader,
                        RequestDispatcher requestDispatcher, FileCache fileCache, ApiClient apiClient,
                        AtomicReference<SdkConfig> configHolder, SharedPreferences prefs,
                        SdkUtils sdkUtils, EventTracker eventTracker, Handler mainHandler,
                        ImpressionManager impressionManager, VisibilityMonitor visibilityMonitor,
                        ActivityLog activityLog, AssetLoader assetLoader) {
        this.adUnit = adUnit;
    }

    /**
     * Action 0 queues the location, or the default one when none is given.
     */
    public class CacheTask implements Runnable {
        final int action;
        final String location;

        public CacheTask(int action, String location, JSONObject response, CBError.CBImpressionError error) {
            this.action = action;
            this.location = location;
        }

        @Override
        public void run() {
            // Example: a task built with action 0 and a null location adds "default"; action 0
            // with "home" adds "home"; action 1 adds nothing.
            if (action == 0) {
                cacheQueue.add(location == null ? DEFAULT_LOCATION : location);
            }
        }
    }
}
