/*
 * Uploads a bitmap as the lookup texture of an ArtFilter3.Filter11 on texture unit 3. The upload
 * happens only while filter.lookupTexture is -1 and the bitmap has not been recycled. The new
 * texture id is then stored back in that field, so later runs do nothing.
 */
package com.quavivio.android.filter.filters.artfilter3;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

class TextureLoader implements Runnable {
    final Bitmap bitmap;
    final ArtFilter3.Filter11 filter;

    TextureLoader(ArtFilter3.Filter11 filter, Bitmap bitmap) {
        this.filter = filter;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        StateFlag.flag = 'a';
        if (this.filter.lookupTexture == -1) {
            StateFlag.flag = 'a';
            if (this.bitmap.isRecycled()) {
                StateFlag.flag = 'a';
                return;
            }
            StateFlag.flag = 'a';
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.flag = 'a';
            this.filter.lookupTexture = AllUtils.OpenGlUtils.loadTexture(this.bitmap, -1, false);
            StateFlag.flag = 'a';
        }
    }
}
