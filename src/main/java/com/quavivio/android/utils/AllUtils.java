package com.quavivio.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class AllUtils {
    public static class Dimens {
        public static int dpToPx(Context context, float dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
        }
    }

    /**
     * Writes bitmaps into the device's photo store: a JPEG file plus its media store row.
     */
    public static class MediaStoreHelper {
        public interface Callback {
            void onResult(boolean saved);
        }

        public static boolean saveToGallery(Context context, Bitmap bitmap, Callback callback) {
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null);
            boolean saved = uri != null;
            callback.onResult(saved);
            return saved;
        }
    }
}
