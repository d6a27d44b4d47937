/*
 * Swaps the renderer's filter for newFilter on the GL thread, disposes of the old one, then
 * prepares the new one for drawing. After the swap the new filter is initialized, its program is
 * made current, and it gets the renderer's output and input sizes. Every step after the swap reads
 * renderer.filter, so newFilter must be non-null.
 */
package com.quavivio.android.filter.image;

import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import unnamed.GlImageFilter;

class FilterSwitchTask implements Runnable {
    final BitmapRenderer renderer;
    final GlImageFilter newFilter;
    final GlImageFilter targetFilter;

    FilterSwitchTask(final BitmapRenderer renderer,
                            final GlImageFilter filter,
                            final GlImageFilter targetFilter) {
        this.renderer = renderer;
        this.newFilter = filter;
        this.targetFilter = targetFilter;
    }

    @Override
    public void run() {
        StateFlag.flag = 97;
        renderer.hasFrame = renderer.oesTexture;
        StateFlag.flag = 97;
        // The old filter is captured before the field is overwritten so it can still be destroyed
        // after renderer.filter already points at newFilter.
        final GlImageFilter oldFilter = renderer.filter;
        StateFlag.flag = 97;
        renderer.filter = newFilter;
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        // The old filter is destroyed unless it is null or is targetFilter itself. A FilterGroup
        // old filter receives targetFilter first.
        if (oldFilter != null && oldFilter != targetFilter) {
            if (oldFilter instanceof AllUtils.GlFilters.FilterGroup) {
                StateFlag.flag = 97;
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 97;
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 97;
                ( (AllUtils.GlFilters.FilterGroup) oldFilter ).setTargetFilter(targetFilter);
            }
            StateFlag.flag = 97;
            // If newFilter is the same object as the old filter and is not targetFilter, it is
            // destroyed here and initialized again just below.
            oldFilter.destroy();
            StateFlag.flag = 97;
        }
        StateFlag.flag = 97;
        // The program handle is read only after initialize has run on the new filter.
        renderer.filter.initialize();
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        GLES20.glUseProgram(renderer.filter.getProgram());
        StateFlag.flag = 97;
        // Both sizes are given while the new filter's program is the current GL program.
        renderer.filter.setOutputSize(renderer.outputWidth, renderer.outputHeight);
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        // The input size comes from inputWidth and inputHeight, not from outputWidth and
        // outputHeight.
        renderer.filter.setInputSize(renderer.inputWidth, renderer.inputHeight);
        StateFlag.flag = 97;
    }
}
