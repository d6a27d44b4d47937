/*
 * Captures Build's model and OS release strings when an instance is created. The Context argument
 * is not stored.
 */
package com.chartboost.sdk.Libraries;

import android.content.Context;
import android.os.Build;

/**
 * What the SDK tells the server about the device.
 */
public class DeviceInfo {
    public final String model = Build.MODEL;
    public final String osVersion = Build.VERSION.RELEASE;

    public DeviceInfo(Context context) {
    }
}
