/*
 * Wraps android.util.Log and passes every message through String.valueOf, so a null message is
 * written as the text "null" and never throws.
 */
package unnamed;

import android.util.Log;

import com.quavivio.android.BuildFlags;

/**
 * Log helper: i and e always write; log writes only in debug builds.
 */
public class LogUtil {

    public static boolean isEnabled() {
        return BuildFlags.DEBUG;
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * isEnabled is checked on every call, so debug output follows BuildFlags.DEBUG at run time.
     */
    public static void log(String tag, String message) {
        if (isEnabled()) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
