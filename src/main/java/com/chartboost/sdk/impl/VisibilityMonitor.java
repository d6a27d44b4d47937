/*
 * Takes an executor, dispatcher, file cache and main handler but holds no state and offers no
 * methods.
 */
package com.chartboost.sdk.impl;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Watches shown ads' visibility for the SDK's reports.
 */
public class VisibilityMonitor {
    public VisibilityMonitor(ScheduledExecutorService backgroundExecutor,
                             RequestDispatcher requestDispatcher, FileCache fileCache, Handler mainHandler) {
    }
}
