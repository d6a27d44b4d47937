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
    public void onDraw(int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        StateFlag.value = 'a';
        this.markerValue = 12;
        this.markerStep = 2;
        runPendingOnDraw();
        // Pending tasks still run when this returns early.
        if (!isInitialized() || this.frameBuffers == null || this.frameTextures == null) {
            return;
        }
        List<GlImageFilter> list = this.filters;
        if (list != null) {
            int size = list.size();
            for (int i5 = 0; i5 < size; i5++) {
                GlImageFilter glImageFilter = this.filters.get(i5);
                // Only the last filter writes to outputFramebuffer. With three filters, pass 0
                // writes frameBuffers[0], pass 1 reads frameTextures[0] and writes
                // frameBuffers[1], and pass 2 reads frameTextures[1].
                boolean z = i5 < size + -1;
                // Intermediate passes render into their own framebuffer, the last one into the output framebuffer.
                if (z) {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffers[i5]);
                } else {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.outputFramebuffer);
                }
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                if (i5 == 0) {
                    // Only the first pass uses the caller's buffers. Later passes use the default
                    // quad.
                    glImageFilter.onDraw(i, floatBuffer, floatBuffer2);
                } else {
                    glImageFilter.onDraw(i, this.cubeBuffer, this.textureBuffer);
                }
                if (z) {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // The next pass reads this pass's texture.
                    i = this.frameTextures[i5];
                }
            }
        }
    }

    public void setOutputFramebuffer(int i) {
        this.markerValue = 12;
        this.markerStep = 2;
        this.outputFramebuffer = i;
    }
}
