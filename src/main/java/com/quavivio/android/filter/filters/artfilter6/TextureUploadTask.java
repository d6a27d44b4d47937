/*
 * Runnable that BrightnessTextureFilter queues with runOnDraw to upload its lookup bitmap as a GL
 * texture. run does nothing if the owner already has a texture or if the bitmap has been recycled,
 * which the owner's onDestroy does. Otherwise it selects texture unit 3 and stores the new texture
 * name in owner.textureId.
 */
package com.quavivio.android.filter.filters.artfilter6;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.utils.AllUtils;

class TextureUploadTask implements Runnable {
    final BrightnessTextureFilter owner;
    final Bitmap bitmap;

    TextureUploadTask(BrightnessTextureFilter owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (this.owner.textureId == -1) {
            if (this.bitmap.isRecycled()) {
                return;
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            this.owner.textureId = AllUtils.OpenGlUtils.loadTexture(this.bitmap, -1, false);
        }
    }
}
