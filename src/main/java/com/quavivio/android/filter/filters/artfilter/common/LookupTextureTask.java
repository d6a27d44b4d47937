/*
 * Deferred job that uploads a lookup bitmap into a GL texture on unit 3 and records the resulting
 * id on the owning LookupFilter.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.utils.AllUtils;

class LookupTextureTask implements Runnable {
    final LookupFilter owner;
    final Bitmap bitmap;

    LookupTextureTask(LookupFilter owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Upload the lookup table only once, on the GL thread
        if (owner.lookupTextureId != -1) return;
        // A bitmap recycled between queueing and running, for example by onDestroy, is skipped,
        // and the id stays -1.
        if (bitmap.isRecycled()) return;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        owner.lookupTextureId = AllUtils.OpenGlUtils.loadTexture(bitmap, -1, false);
    }
}
