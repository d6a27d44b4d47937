/*
 * Reads the orientation from the system Resources rather than from an activity, and compares it
 * with the Configuration constants. Any other value, such as undefined, makes both checks false.
 */
package com.chartboost.sdk.Libraries;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The screen's orientation, as Configuration gives it.
 */
public class CBUtility {
    public static int getOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }

    public static boolean isPortrait(int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(int orientation) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
