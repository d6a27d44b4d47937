// Stand-in for AppLovin's internal logger (ad SDK internals, not served): writes errors to the log.
package com.applovin.impl.sdk;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
