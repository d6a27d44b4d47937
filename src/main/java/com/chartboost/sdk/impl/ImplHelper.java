/*
 * Lazily created singleton, guarded by a synchronized getter, that wraps Build and Looper queries
 * and owns a Handler on the main looper.
 */
package com.chartboost.sdk.impl;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Platform facts the SDK asks for, and a handler on the main thread.
 */
public class ImplHelper {
    private static ImplHelper instance;

    /**
     * Tied to the main looper when built, so posted work runs on the UI thread whichever thread
     * first called getInstance.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ImplHelper getInstance() {
        if (instance == null) {
            instance = new ImplHelper();
        }
        return instance;
    }

    public boolean isApiLevelAtLeast(int level) {
        // Example: on API 26, isApiLevelAtLeast(26) is true and isApiLevelAtLeast(28) is false.
        return Build.VERSION.SDK_INT >= level;
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public String getVersion() {
        return Build.VERSION.RELEASE;
    }
}
