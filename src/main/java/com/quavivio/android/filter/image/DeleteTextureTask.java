/*
 * Deletes the renderer's GL texture when run and sets its textureId to -1, so GLES20 calls here
 * need a current GL context.
 */
package com.quavivio.android.filter.image;

import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.StateFlag;

class DeleteTextureTask implements Runnable {
    final BitmapRenderer renderer;

    DeleteTextureTask(final BitmapRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        GLES20.glDeleteTextures(1, new int[]{renderer.textureId}, 0);
        StateFlag.flag = 97;
        // ProcessBitmapTask passes this id back into loadTexture on the next upload, so it
        // receives -1 rather than the deleted name.
        renderer.textureId = -1;
        StateFlag.flag = 97;
    }
}
