/*
 * Three fixed text getters used together when reporting a layout failure: a log tag, a message and
 * an event name.
 */
package com.chartboost.sdk;

/**
 * Log texts for the ad container's layout.
 */
public class SdkStrings {
    public static String layoutLogTag() {
        return "AdContainerLayout";
    }

    public static String layoutErrorMessage() {
        return "Laying out the ad failed";
    }

    public static String layoutErrorEvent() {
        return "layoutContent";
    }
}
