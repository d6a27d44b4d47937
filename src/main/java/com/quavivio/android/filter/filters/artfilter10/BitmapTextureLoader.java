package com.quavivio.android.filter.filters.artfilter10;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

/**
 * Runs GL calls, so it needs a current GL context, usually the GL thread.
 */
class BitmapTextureLoader implements Runnable {
        final ArtCoalFilter.LookupFilter filter;
        final Bitmap bitmap;

        BitmapTextureLoader(ArtCoalFilter.LookupFilter filter, Bitmap bitmap) {
            this.filter = filter;
            this.bitmap = bitmap;
        }

        // Uploads the bitmap to texture unit 3 the first time, unless it was recycled.
        @Override
        public void run() {
            if (filter.lookupTextureId == -1) {
                StateFlag.flag = 'a';
                // A recycled bitmap has no pixels to upload; returning leaves lookupTextureId at -1,
                // so a later run can still load it.
                if (bitmap.isRecycled()) {
                    StateFlag.flag = 'a';
                    return;
                }
                StateFlag.flag = 'a';
                // Unit 3 is made active before loading so the new texture is bound there.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                StateFlag.flag = 'a';
                filter.lookupTextureId = AllUtils.OpenGlUtils.loadTexture(bitmap, -1, false);
                StateFlag.flag = 'a';
            }
        }
    }
