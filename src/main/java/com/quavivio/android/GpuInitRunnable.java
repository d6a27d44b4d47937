/*
 * Either path leaves the answer in GlImageFilter's static fields; the early return keeps later
 * starts from building any GL buffer.
 */
package com.quavivio.android;

import com.quavivio.android.filter.image.BitmapRenderer;

import unnamed.GlImageFilter;

/**
 * Learns once whether the GL driver has the extensions the filters can use: the first start builds
 * an off-screen PixelBuffer, whose constructor checks them and stores the answer; later starts
 * read the stored answer.
 */
class GpuInitRunnable implements Runnable {
    final GalleryApplication application;

    GpuInitRunnable(GalleryApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        if (GlImageFilter.hasGlExtensionsFlag()) {
            GlImageFilter.glExtensionsChecked = GlImageFilter.getGlExtensionsFlag();
            return;
        }
        // A 1 x 1 buffer is the smallest that can be built; only its constructor's check is
        // wanted, so it is released at once.
        BitmapRenderer.PixelBuffer pixelBuffer = new BitmapRenderer.PixelBuffer(1, 1);
        pixelBuffer.releaseDrawing(false);
    }
}
