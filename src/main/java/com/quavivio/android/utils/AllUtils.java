package com.quavivio.android.utils;

import android.content.Context;
import android.content.res.Resources;

public class AllUtils {
    public static class Dimens {
        public static int dpToPx(Context context, float dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
        }
    }

    /**
     * The display's width in pixels, read once when the class loads; the album grids size their
     * square cells from it.
     */
    public static class ScreenInfo {
        public static int widthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Tells media kinds apart by the top-level part of a MIME type; a null type is none of them.
     */
    public static class MediaTypes {
        public static boolean isImage(String mimeType) {
            return mimeType != null && mimeType.startsWith("image/");
        }

        public static boolean isVideo(String mimeType) {
            return mimeType != null && mimeType.startsWith("video/");
        }

        public static boolean isAudio(String mimeType) {
            return mimeType != null && mimeType.startsWith("audio/");
        }
    }
}
