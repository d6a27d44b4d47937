/*
 * A compile-time constant, so javac inlines its value into every class that reads it.
 */
package com.quavivio.android;

/**
 * Build-time switches. DEBUG picks the debug app key in seldabex.AdConfig.
 */
public final class BuildFlags {
    public static final boolean DEBUG = false;
}
