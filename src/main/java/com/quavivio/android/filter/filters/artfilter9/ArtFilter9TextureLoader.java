/*
 * Uploads a bitmap as the texture of an ArtFilter9.BitmapTextureFilter when run on a thread with a
 * current GL context. It skips the upload when the filter already has a texture or the bitmap is
 * recycled.
 */
package com.quavivio.android.filter.filters.artfilter9;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;

class ArtFilter9TextureLoader implements Runnable {

    final ArtFilter9.BitmapTextureFilter filter;
    final Bitmap bitmap;

    ArtFilter9TextureLoader(final ArtFilter9.BitmapTextureFilter filter,
                            final Bitmap bitmap) {
        this.filter = filter;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Only a textureId of -1 leads to an upload, so a second run keeps the first texture.
        if (filter.textureId == -1) {
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            if (bitmap.isRecycled())
                return;
            // Texture unit 3 is made active before loadTexture runs.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            filter.textureId = AllUtils.OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}
