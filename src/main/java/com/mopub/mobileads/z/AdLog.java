/*
 * Thin wrapper over android.util.Log that writes info and error lines under the fixed AriesSdk
 * tag.
 */
package com.mopub.mobileads.z;

import android.util.Log;

/**
 * The ad layer's log: info lines and error lines under one tag.
 */
public final class AdLog {

    private static final String TAG = "AriesSdk";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
