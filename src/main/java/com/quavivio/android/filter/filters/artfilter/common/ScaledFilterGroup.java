/*
 * Runs an art filter at reduced resolution and then draws its result back at full output size.
 * Width and height are divided by scale. setOutputSize sizes both child filters and allocates two
 * framebuffer and texture pairs at the reduced size, so it must run before onDraw.
 * releaseResources deletes those pairs and marks each handle with -1. initProgram and onDestroy
 * forward to both the pass-through base filter and the delegate. Saturation and contrast queries
 * are answered by the delegate.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.quavivio.android.FilterProActivity;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class ScaledFilterGroup extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

    private GlImageFilter baseFilter;
    private AllUtils.GlFilters.FilterGroup.AdjustableGroup filterDelegate;

    /**
     * Divisor applied to each output dimension, so 1080x1920 becomes 763x1357 after truncation.
     */
    public double scale = 1.414;

    /**
     * Each handle sits in a one-element array so OpenGL calls can take it by array and offset; -1
     * means not allocated.
     */
    private int[] firstFramebuffer = { -1 };

    private int[] firstTexture = { -1 };

    private int[] secondFramebuffer = { -1 };

    private int[] secondTexture = { -1 };

    static {
        StateFlag.value = 'a';
    }

    public ScaledFilterGroup(Context context, int filterType) {
        this(context, filterType, true);
        StateFlag.value = 'a';
    }

    public ScaledFilterGroup(Context context, int filterType, boolean z) {
        StateFlag.value = 'a';
        this.baseFilter = new GlImageFilter();
        // The delegate comes from a factory keyed by filterType and is also passed to
        // setValueAdjuster.
        this.filterDelegate = FilterProActivity.ArtFilterFactory.createArtFilter(context, filterType);
        setValueAdjuster(this.filterDelegate);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        int[] firstFramebuffer = this.firstFramebuffer;
        // Deletion runs only for allocated handles, and resetting to -1 makes a second release
        // call skip them.
        if (firstFramebuffer[0] != -1) {
            GLES20.glDeleteFramebuffers(firstFramebuffer.length, firstFramebuffer, 0);
            this.firstFramebuffer[0] = -1;
        }
        int[] secondFramebuffer = this.secondFramebuffer;
        if (secondFramebuffer[0] != -1) {
            GLES20.glDeleteFramebuffers(secondFramebuffer.length, secondFramebuffer, 0);
            this.secondFramebuffer[0] = -1;
        }
        int[] firstTexture = this.firstTexture;
        if (firstTexture[0] != -1) {
            GLES20.glDeleteTextures(firstTexture.length, firstTexture, 0);
            this.firstTexture[0] = -1;
        }
        int[] secondTexture = this.secondTexture;
        if (secondTexture[0] != -1) {
            GLES20.glDeleteTextures(secondTexture.length, secondTexture, 0);
            this.secondTexture[0] = -1;
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        StateFlag.value = 'a';
        // The cast truncates toward zero, and onDraw recomputes the same expression for its
        // viewport so the two sizes match.
        int scaledWidth = (int) (((double) width) / this.scale);
        int scaledHeight = (int) (((double) height) / this.scale);
        this.filterDelegate.setOutputSize(scaledWidth, scaledHeight);
        this.baseFilter.setOutputSize(scaledWidth, scaledHeight);
        // The framebuffer and texture arrays are passed in so the helper can store the new handles
        // in them.
        AllUtils.OpenGlUtils.createFramebufferTextures(scaledWidth, scaledHeight, this.firstFramebuffer, this.firstTexture);
        AllUtils.OpenGlUtils.createFramebufferTextures(scaledWidth, scaledHeight, this.secondFramebuffer, this.secondTexture);
        // The parent keeps the full size, so getOutputWidth and getOutputHeight in onDraw report
        // unscaled values.
        super.setOutputSize(width, height);
    }

    @Override
    public boolean hasSaturation() {
        AllUtils.GlFilters.FilterGroup.AdjustableGroup filterDelegate = this.filterDelegate;
        // Without a delegate, the group reports no saturation control.
        if (filterDelegate != null) {
            return filterDelegate.hasSaturation();
        }
        return false;
    }

    @Override
    public void initProgram() {
        StateFlag.value = 'a';
        super.initProgram();
        this.baseFilter.initProgram();
        this.filterDelegate.initProgram();
    }

    @Override
    public boolean hasContrast() {
        AllUtils.GlFilters.FilterGroup.AdjustableGroup filterDelegate = this.filterDelegate;
        // Without a delegate, the group reports no contrast control.
        if (filterDelegate != null) {
            return filterDelegate.hasContrast();
        }
        return false;
    }

    // Renders the delegate at the reduced size, then draws the result at full size.
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        StateFlag.value = 'a';
        // The first pass copies the input into firstTexture at the
        // reduced size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.firstFramebuffer[0]);
        // The viewport must match the reduced texture size; otherwise the draw would cover only
        // part of firstTexture or spill past it.
        GLES20.glViewport(0, 0, (int) (((double) getOutputWidth()) / this.scale), (int) (((double) getOutputHeight()) / this.scale));
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        this.baseFilter.onDraw(textureId, cubeBuffer, textureBuffer);
        // The shared static slot is set to secondFramebuffer's handle just before the delegate
        // draws from firstTexture. The final pass then samples secondTexture, the texture paired
        // with that framebuffer.
        GlImageFilter.noTextureIds[0] = this.secondFramebuffer[0];
        this.filterDelegate.onDraw(this.firstTexture[0], cubeBuffer, textureBuffer);
        // Rebinding the default framebuffer and restoring the full viewport lets the base filter
        // stretch the reduced secondTexture to full output size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, getOutputWidth(), getOutputHeight());
        this.baseFilter.onDraw(this.secondTexture[0], cubeBuffer, textureBuffer);
    }

    @Override
    public void onDestroy() {
        StateFlag.value = 'a';
        // Child filters are destroyed after the group's own teardown.
        super.onDestroy();
        this.baseFilter.destroy();
        this.filterDelegate.destroy();
    }
}
