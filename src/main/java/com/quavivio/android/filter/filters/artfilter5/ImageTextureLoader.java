/*
 * Uploads an ImageTextureFilter's bitmap to a GL texture on unit 3 and stores the id in
 * filter.textureId. setBitmap hands this runnable to runOnDraw. It does nothing once textureId is
 * no longer -1, and returns early if the bitmap has been recycled in the meantime, for example by
 * onDestroy.
 */
package com.quavivio.android.filter.filters.artfilter5;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

class ImageTextureLoader implements Runnable {
    final Bitmap bitmap;
    final ArtFilter5.ImageTextureFilter filter;

    ImageTextureLoader(ArtFilter5.ImageTextureFilter filter, Bitmap bitmap) {
        this.filter = filter;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // Uploads only once; later loaders for the same filter do nothing until onDestroy resets
        // textureId to -1.
        if (this.filter.textureId == -1) {
            StateFlag.flag = 'a';
            if (this.bitmap.isRecycled()) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                return;
            }
            StateFlag.flag = 'a';
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            this.filter.textureId = AllUtils.OpenGlUtils.loadTexture(this.bitmap, -1, false);
            StateFlag.flag = 'a';
        }
    }
}
