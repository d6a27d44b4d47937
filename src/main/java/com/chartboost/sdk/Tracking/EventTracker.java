/*
 * Keeps one session flag that startSession sets and endSession clears, and sends caught exceptions
 * to CBLogging under the source class's simple name.
 */
package com.chartboost.sdk.Tracking;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.SdkConfig;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracks whether the app's session is running, and logs the exceptions the SDK catches.
 */
public class EventTracker {
    /**
     * Volatile, so a change made on one thread is seen on others without locking.
     */
    public volatile boolean sessionActive;

    public EventTracker(AtomicReference<SdkConfig> configHolder) {
    }

    public static void trackException(Class<?> source, String message, Exception e) {
        // The simple name is read from source, so a null source throws NullPointerException here
        // instead of logging.
        CBLogging.logError(source.getSimpleName(), message, e);
    }

    public void startSession() {
        sessionActive = true;
    }

    public void endSession() {
        sessionActive = false;
    }
}
