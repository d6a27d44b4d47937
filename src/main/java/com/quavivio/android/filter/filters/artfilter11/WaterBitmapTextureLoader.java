/*
 * Lazily turns a bitmap into the lookup texture of a WaterLookupFilter, storing the texture id on
 * the filter so that only the first successful run uploads anything. Because it calls GLES20, it
 * must run on a thread with a current GL context.
 */
package com.quavivio.android.filter.filters.artfilter11;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

class WaterBitmapTextureLoader implements Runnable {
        final WaterFilterGroup.WaterLookupFilter filter;
        final Bitmap bitmap;

        WaterBitmapTextureLoader(WaterFilterGroup.WaterLookupFilter filter, Bitmap bitmap) {
            this.filter = filter;
            this.bitmap = bitmap;
        }

        // Uploads the bitmap to texture unit 3 the first time, unless it was recycled.
        @Override
        public void run() {
            // -1 means no texture has been created yet.
            if (filter.lookupTexture == -1) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
                // Returning here leaves lookupTexture at -1, so a later run can still upload.
                if (bitmap.isRecycled()) {
                    StateFlag.flag = 'a';
                    return;
                }
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                StateFlag.flag = 'a';
                // Storing the id makes the check above false on later runs.
                filter.lookupTexture = AllUtils.OpenGlUtils.loadTexture(bitmap, -1, false);
            }
        }
    }
