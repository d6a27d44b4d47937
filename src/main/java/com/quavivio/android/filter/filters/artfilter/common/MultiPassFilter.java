/*
 * Chains a list of filters so that each pass samples the texture rendered by the pass before it,
 * and the last pass draws into the framebuffer given to setOutputFramebuffer. Until that setter is
 * called, outputFramebuffer keeps Java's default of 0, which is OpenGL's default framebuffer.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.opengl.GLES20;

import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;
import java.util.List;

import unnamed.GlImageFilter;

public class MultiPassFilter extends AllUtils.GlFilters.FilterGroup {
    protected int outputFramebuffer;
    public int markerValue;
    public int markerStep;

    public MultiPassFilter() {
        super(null);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        StateFlag.value = 'a';
        this.markerValue = 12;
        this.markerStep = 2;
        runPendingOnDraw();
        // Drawing is skipped until the group is initialized and its per-pass framebuffer and
        // texture arrays exist.
        if (!isInitialized() || this.frameBuffers == null || this.frameTextures == null) {
            return;
        }
        List<GlImageFilter> list = this.filters;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                GlImageFilter filter = this.filters.get(i);
                // Only the final index is not intermediate; with three filters, passes 0 and 1 are
                // intermediate and pass 2 is last.
                boolean notLast = i < size + -1;
                // Intermediate passes render into their own framebuffer, the last one into the output framebuffer.
                if (notLast) {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffers[i]);
                } else {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.outputFramebuffer);
                }
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                // Only the first pass uses the caller's geometry buffers; later passes use the
                // group's own cubeBuffer and textureBuffer.
                if (i == 0) {
                    filter.onDraw(textureId, cubeBuffer, textureBuffer);
                } else {
                    filter.onDraw(textureId, this.cubeBuffer, this.textureBuffer);
                }
                if (notLast) {
                    // The framebuffer is unbound, and the next pass's input becomes the texture
                    // this pass rendered.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    textureId = this.frameTextures[i];
                }
            }
        }
    }

    public void setOutputFramebuffer(int outputFramebuffer) {
        this.markerValue = 12;
        this.markerStep = 2;
        this.outputFramebuffer = outputFramebuffer;
    }
}
