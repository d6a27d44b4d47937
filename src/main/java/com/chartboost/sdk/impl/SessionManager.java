/*
 * Holds the EventTracker it is given and marks the session active through it on onResume; ending
 * the session happens only where EventTracker.endSession is called.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.Libraries.ConfigLoader;
import com.chartboost.sdk.Libraries.SdkUtils;
import com.chartboost.sdk.Model.SdkConfig;
import com.chartboost.sdk.Tracking.EventTracker;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts a tracked session again when the app comes back to the front.
 */
public class SessionManager {
    private final EventTracker eventTracker;

    public SessionManager(ScheduledExecutorService backgroundExecutor, ConfigLoader configLoader,
                          RequestDispatcher requestDispatcher, FileCache fileCache,
                          AtomicReference<SdkConfig> configHolder, SdkUtils sdkUtils,
                          EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    /**
     * Calling this while a session is already active just sets the same flag again; nothing counts
     * the repeat.
     */
    public void onResume() {
        eventTracker.startSession();
    }
}
