/*
 * Static wrappers over android.util.Log that pass the caller's tag through. error and logError
 * write at error level, logWarning at warn level and logInfo at info level, and the Throwable
 * variants add its stack trace.
 */
package com.chartboost.sdk.Libraries;

import android.util.Log;

/**
 * The SDK's log, on the platform log.
 */
public class CBLogging {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void logWarning(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
