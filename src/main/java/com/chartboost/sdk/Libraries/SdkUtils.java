package com.chartboost.sdk.Libraries;

/**
 * Shared helper component handed to the SDK's request parts.
 */
public class SdkUtils {
}
