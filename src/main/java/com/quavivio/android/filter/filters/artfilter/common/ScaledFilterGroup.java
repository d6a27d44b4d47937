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

    public double scale = 1.414;

    private int[] firstFramebuffer = { -1 };

    private int[] firstTexture = { -1 };

    private int[] secondFramebuffer = { -1 };

    private int[] secondTexture = { -1 };

    static {
        StateFlag.value = 'a';
    }

    public ScaledFilterGroup(Context context, int i) {
        this(context, i, true);
        StateFlag.value = 'a';
    }

    public ScaledFilterGroup(Context context, int i, boolean z) {
        StateFlag.value = 'a';
        this.baseFilter = new GlImageFilter();
        this.filterDelegate = FilterProActivity.ArtFilterFactory.createArtFilter(context, i);
        setValueAdjuster(this.filterDelegate);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // A value of -1 marks a handle that was never created. Each handle is reset after
        // deletion, so a second release deletes nothing.
        int[] iArr = this.firstFramebuffer;
        if (iArr[0] != -1) {
            GLES20.glDeleteFramebuffers(iArr.length, iArr, 0);
            this.firstFramebuffer[0] = -1;
        }
        int[] iArr2 = this.secondFramebuffer;
        if (iArr2[0] != -1) {
            GLES20.glDeleteFramebuffers(iArr2.length, iArr2, 0);
            this.secondFramebuffer[0] = -1;
        }
        int[] iArr3 = this.firstTexture;
        if (iArr3[0] != -1) {
            GLES20.glDeleteTextures(iArr3.length, iArr3, 0);
            this.firstTexture[0] = -1;
        }
        int[] iArr4 = this.secondTexture;
        if (iArr4[0] != -1) {
            GLES20.glDeleteTextures(iArr4.length, iArr4, 0);
            this.secondTexture[0] = -1;
        }
    }

    @Override
    public void setOutputSize(int i, int i2) {
        StateFlag.value = 'a';
        // Effect passes run at the output size divided by scale, truncated; e.g. 1080 / 1.414
        // gives 763. onDraw repeats this same arithmetic, so both places must change together.
        int i3 = (int) (((double) i) / this.scale);
        int i4 = (int) (((double) i2) / this.scale);
        this.filterDelegate.setOutputSize(i3, i4);
        this.baseFilter.setOutputSize(i3, i4);
        AllUtils.OpenGlUtils.createFramebufferTextures(i3, i4, this.firstFramebuffer, this.firstTexture);
        AllUtils.OpenGlUtils.createFramebufferTextures(i3, i4, this.secondFramebuffer, this.secondTexture);
        // The parent keeps the full size, because the final pass draws at getOutputWidth() by
        // getOutputHeight().
        super.setOutputSize(i, i2);
    }

    @Override
    public boolean hasSaturation() {
        AllUtils.GlFilters.FilterGroup.AdjustableGroup filterBase = this.filterDelegate;
        if (filterBase != null) {
            return filterBase.hasSaturation();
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
        AllUtils.GlFilters.FilterGroup.AdjustableGroup filterBase = this.filterDelegate;
        if (filterBase != null) {
            return filterBase.hasContrast();
        }
        return false;
    }

    // Renders the delegate at the reduced size, then draws the result at full size.
    @Override
    public void onDraw(int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        StateFlag.value = 'a';
        // The first pass copies the input into firstTexture at the
        // reduced size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.firstFramebuffer[0]);
        GLES20.glViewport(0, 0, (int) (((double) getOutputWidth()) / this.scale), (int) (((double) getOutputHeight()) / this.scale));
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        this.baseFilter.onDraw(i, floatBuffer, floatBuffer2);
        // The shared static slot is set just before the delegate draws from firstTexture. The
        // final pass then samples secondTexture, which was created together with
        // secondFramebuffer.
        GlImageFilter.noTextureIds[0] = this.secondFramebuffer[0];
        this.filterDelegate.onDraw(this.firstTexture[0], floatBuffer, floatBuffer2);
        // Rebind the default framebuffer and the full viewport before scaling the result back up.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, getOutputWidth(), getOutputHeight());
        this.baseFilter.onDraw(this.secondTexture[0], floatBuffer, floatBuffer2);
    }

    @Override
    public void onDestroy() {
        StateFlag.value = 'a';
        super.onDestroy();
        this.baseFilter.destroy();
        this.filterDelegate.destroy();
    }
}
