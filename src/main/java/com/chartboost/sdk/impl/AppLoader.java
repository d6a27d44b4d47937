/*
 * Tracks only whether it runs, through a volatile flag that start sets and stop clears; calls may
 * repeat in any order and the last one wins.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.Libraries.ConfigLoader;
import com.chartboost.sdk.Model.SdkConfig;
import com.chartboost.sdk.Tracking.EventTracker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app loader, started once the SDK is initialized and stopped when it is disabled.
 */
public class AppLoader {
    /**
     * Volatile so a check on another thread sees the latest start or stop.
     */
    public volatile boolean running;

    public AppLoader(SessionManager sessionManager, ConfigLoader configLoader,
                     RequestDispatcher requestDispatcher, ApiClient apiClient,
                     EventTracker eventTracker, AtomicReference<SdkConfig> configHolder) {
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
