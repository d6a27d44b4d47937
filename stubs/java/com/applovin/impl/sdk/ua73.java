// Stand-in for AppLovin's internal logger (ad SDK internals, not served): writes errors to the log.
package com.applovin.impl.sdk;

import android.util.Log;

public final class ua73 {
    private ua73() {}

    public static void ഗ(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
