/*
 * Holds SDK-wide settings as mutable public statics with no locking, so every reader sees whatever
 * the last writer stored, and references never set stay null.
 */
package com.chartboost.sdk;

import android.content.Context;

/**
 * Process-wide SDK state, written by ChartboostCore and read across the SDK.
 */
public class SdkState {
    public static Context context;
    public static String appId;
    public static String appSignature;
    public static String userAgent;
    // ChartboostCore's constructor reads its value as the default, so it starts UNKNOWN.
    public static Chartboost.CBPIDataUseConsent consent = Chartboost.CBPIDataUseConsent.UNKNOWN;
    public static boolean consentFlag;
    public static boolean enabledFlag;
    public static SdkDelegate delegate;
}
