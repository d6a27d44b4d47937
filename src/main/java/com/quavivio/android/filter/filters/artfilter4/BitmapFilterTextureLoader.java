/*
 * Uploads the filter's bitmap into a new GL texture and stores the id in the filter's
 * bitmapTextureId; its GL calls need a GL context current on the thread that runs it.
 */
package com.quavivio.android.filter.filters.artfilter4;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

class BitmapFilterTextureLoader implements Runnable {
    final Bitmap bitmap;
    final ArtFilter4.BitmapFilter filter;

    BitmapFilterTextureLoader(ArtFilter4.BitmapFilter filter, Bitmap bitmap) {
        this.filter = filter;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        StateFlag.flag = 'a';
        // Only an id of -1 starts a load, so runs after a successful upload do nothing.
        if (this.filter.bitmapTextureId == -1) {
            StateFlag.flag = 'a';
            // A recycled bitmap has no pixels left to upload.
            if (this.bitmap.isRecycled()) {
                StateFlag.flag = 'a';
                // The recycled path sets filterMode and filterVariant like the success path, but
                // leaves the id at -1.
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                return;
            }
            StateFlag.flag = 'a';
            // Unit 3 is the one FilterBase binds its second input to; loadTexture binds the new
            // texture on whatever unit is active.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            // With -1 loadTexture makes a new texture, and false leaves the bitmap unrecycled for
            // its owner.
            this.filter.bitmapTextureId = AllUtils.OpenGlUtils.loadTexture(this.bitmap, -1, false);
            StateFlag.flag = 'a';
        }
    }
}
