/*
 * Keeps the view helper that an ad session's display goes through. Of the four constructor
 * arguments, only the helper is stored; the session manager, config reference and handler are
 * accepted and then dropped.
 */
package com.chartboost.sdk;

import android.os.Handler;

import com.chartboost.sdk.Model.SdkConfig;
import com.chartboost.sdk.impl.SessionManager;
import com.chartboost.sdk.impl.ViewHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The display an ad session shows through; its animator fades views in and out.
 */
public class ActivityLog {
    public final ViewHelper animator;

    public ActivityLog(ViewHelper animator, SessionManager sessionManager,
                       AtomicReference<SdkConfig> configHolder, Handler mainHandler) {
        this.animator = animator;
    }
}
