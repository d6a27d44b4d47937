/*
 * Fallbacks read by SdkConfig: a timeout of 30000 milliseconds (30 seconds) and a cache lifetime
 * in seconds.
 */
package com.chartboost.sdk.Libraries;

/**
 * Config values used when the server sends none.
 */
public class Defaults {
    public static final long timeoutMs = 30000L;
    // One week, in seconds.
    public static final int cacheTtlSeconds = 7 * 24 * 60 * 60;
}
