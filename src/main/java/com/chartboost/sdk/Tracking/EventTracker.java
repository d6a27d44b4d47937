package com.chartboost.sdk.Tracking;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.SdkConfig;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracks the app's sessions and the exceptions the SDK catches.
 */
public class EventTracker {
    public boolean sessionActive;
    public int sessionCount;

    public EventTracker(AtomicReference<SdkConfig> configHolder) {
    }

    public static void trackException(Class<?> source, String message, Exception e) {
        CBLogging.logError(source.getSimpleName(), message, e);
    }

    /**
     * A session already running is not counted again.
     */
    public synchronized void startSession() {
        if (!sessionActive) {
            sessionActive = true;
            sessionCount++;
        }
    }

    public synchronized void endSession() {
        sessionActive = false;
    }
}
