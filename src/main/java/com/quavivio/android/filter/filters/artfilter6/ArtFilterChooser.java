/*
 * Wraps one of two filter groups behind a single adjustable group and passes its lifecycle calls
 * on to that group. The constructor picks ArtFilterMixer when GlImageFilter.glExtensionsChecked is
 * true and ArtFilterPipeline otherwise, registers that group as the value adjuster and then sets a
 * starting first value of 70. The nested MultiPassArtFilter, which ArtFilterMixer uses, draws the
 * input through three offscreen passes and ends with a BrightnessTextureFilter that samples a
 * second texture picked by the art filter type. setOutputSize has to run before the first onDraw,
 * because MultiPassArtFilter allocates the framebuffers that onDraw binds there.
 */
package com.quavivio.android.filter.filters.artfilter6;

import android.content.Context;
import android.opengl.GLES20;

import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.Filter9;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

/**
 * Art filter for the obama, amber and aviator textures.
 */

public class ArtFilterChooser extends AllUtils.GlFilters.FilterGroup.AdjustableGroup
{
    /**
     * The group chosen in the constructor, and the target of every override here except
     * hasContrast. Only onDestroy checks it for null, and the constructor assigns it on both
     * branches.
     */
    AllUtils.GlFilters.FilterGroup.AdjustableGroup filter;

    /**
     * artFilterType is passed unchanged to the chosen group and reaches BrightnessTextureFilter,
     * where 7 and 8 each select their own drawable and any other value selects a third.
     */
    public ArtFilterChooser(Context context, int artFilterType)
    {
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
        StateFlag.flag = 'a';
        // The flag decides the whole render path for this instance: true builds the multi-pass
        // ArtFilterMixer, false the single-chain ArtFilterPipeline. The choice is made once, so a
        // later change to the flag does not switch an existing wrapper.
        if (GlImageFilter.glExtensionsChecked)
        {
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            filter = new ArtFilterMixer(context, artFilterType);
            StateFlag.flag = 'a';
        } else {
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            filter = new ArtFilterPipeline(context, artFilterType);
            StateFlag.flag = 'a';
        }
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
        StateFlag.flag = 'a';
        // Registered before setFirstValue below, so the starting value is applied with the
        // adjuster already in place.
        setValueAdjuster(filter);
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
        StateFlag.flag = 'a';
        // Starting value of 70 for the group's first adjustable value.
        setFirstValue(70);
    }

    /**
     * Destroys only the chosen group; like the other overrides here, it does not call the base
     * class version.
     */
    @Override
    public void onDestroy()
    {
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
        StateFlag.flag = 'a';
        if (filter != null) {
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            filter.destroy();
            StateFlag.flag = 'a';
        }
    }

    /**
     * Forwarded without a null check; in the multi-pass path this size also fixes the size of
     * every offscreen texture.
     */
    @Override
    public void setOutputSize(int width, int height)
    {
        StateFlag.flag = 'a';
        filter.setOutputSize(width, height);
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
    }

    /**
     * ArtFilterMixer and ArtFilterPipeline both override hasSaturation to return true, so this is
     * true on either branch.
     */
    @Override
    public boolean hasSaturation()
    {
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
        StateFlag.flag = 'a';
        return filter.hasSaturation();
    }

    /**
     * Program setup is handed entirely to the chosen group instead of calling the base
     * implementation.
     */
    @Override
    public void initProgram()
    {
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
        StateFlag.flag = 'a';
        filter.initProgram();
    }

    @Override
    public boolean hasContrast()
    {
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
        StateFlag.flag = 'a';
        // Always false: no contrast slider, whatever the delegate reports.
        return false;
    }

    /**
     * Draws through the chosen group with the caller's texture and vertex buffers; the base onDraw
     * is not called.
     */
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer)
    {
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
        StateFlag.flag = 'a';
        filter.onDraw(textureId, cubeBuffer, textureBuffer);
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
    }

    /**
     * Initialization is handed to the chosen group only.
     */
    @Override
    public void onInitialized()
    {
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 2;
        StateFlag.flag = 'a';
        filter.onInitialized();
    }

    /**
     * Three-stage offscreen renderer that feeds a final BrightnessTextureFilter pass. Its own
     * shaders only copy the input texture, and the visible result comes from the child filters
     * drawn in onDraw, where each stage renders into its own framebuffer whose colour texture a
     * later stage reads. Every lifecycle override except onDraw calls the base version first and
     * then each of the four children.
     */
    public static class MultiPassArtFilter extends GlImageFilter.AdjustableFilter
    {
        /**
         * Each of the six arrays holds one GL name and starts at -1 until setOutputSize fills it.
         * They pair up as framebuffers with textures1, framebuffers2 with passTextures, and
         * passFramebuffers with outputTextures.
         */
        private int[] passTextures;
        private int[] passFramebuffers;
        private int[] outputTextures;
        private int[] framebuffers;
        private int[] textures1;
        private int[] framebuffers2;
        /**
         * The four child filters, created in the constructor and destroyed in onDestroy.
         */
        private MultiPassFilter curveFilter;
        private ToneFilter colorFilter2;
        private Filter9 vignetteFilter;
        private BrightnessTextureFilter textureFilter;

        public MultiPassArtFilter(Context context, int artFilterType)
        {
            // The vertex shader passes position and texture coordinate through, and the fragment
            // shader only samples inputImageTexture, so the base program is a plain copy.
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            passTextures = new int[]{-1};
            passFramebuffers = new int[]{-1};
            outputTextures = new int[]{-1};
            framebuffers = new int[]{-1};
            textures1 = new int[]{-1};
            framebuffers2 = new int[]{-1};
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            // Curve stage, built by the activity's factory with an argument of 2.0; it draws into
            // framebuffers, so its result lands in textures1.
            curveFilter = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2.0f);
            StateFlag.flag = 'a';
            // Tone stage, created with -4.0 and 1.0; its result lands in passTextures.
            colorFilter2 = new ToneFilter(context, -4.0f, 1.0f);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            // Combining stage: it takes passTextures as its main input and textures1 as its second
            // input.
            vignetteFilter = new Filter9(context);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            // Final stage, which reads outputTextures; the same instance is also handed to
            // setDelegate.
            textureFilter = new BrightnessTextureFilter(context, artFilterType);
            StateFlag.flag = 'a';
            setDelegate(textureFilter);
            StateFlag.flag = 'a';
        }

        @Override
        public void onDestroy()
        {
            // Each GL array below is deleted and then set to null, so a repeated onDestroy skips
            // those deletes. After this call, onDraw would throw NullPointerException on
            // framebuffers[0].
            super.onDestroy();
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            if (curveFilter != null) {
                StateFlag.flag = 'a';
                curveFilter.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (colorFilter2 != null) {
                StateFlag.flag = 'a';
                colorFilter2.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (vignetteFilter != null) {
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 2;
                StateFlag.flag = 'a';
                vignetteFilter.destroy();
                StateFlag.flag = 'a';
            }
            if (textureFilter != null) {
                textureFilter.destroy();
            }
            StateFlag.flag = 'a';
            if (textures1 != null) {
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 2;
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(textures1.length, textures1, 0);
                StateFlag.flag = 'a';
                textures1 = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (framebuffers != null) {
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 2;
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
                StateFlag.flag = 'a';
                framebuffers = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (passTextures != null) {
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 2;
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(passTextures.length, passTextures, 0);
                StateFlag.flag = 'a';
                passTextures = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (framebuffers2 != null) {
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 2;
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(framebuffers2.length, framebuffers2, 0);
                StateFlag.flag = 'a';
                framebuffers2 = null;
                StateFlag.flag = 'a';
            }
            if (outputTextures != null) {
                GLES20.glDeleteTextures(outputTextures.length, outputTextures, 0);
                outputTextures = null;
            }
            if (passFramebuffers != null) {
                GLES20.glDeleteFramebuffers(passFramebuffers.length, passFramebuffers, 0);
                passFramebuffers = null;
            }
        }

        @Override
        public void setOutputSize(int width, int height)
        {
            // Every child gets the same size before any buffer is allocated, and all three pairs
            // are width by height, which matches the full-size viewport that onDraw sets for each
            // pass.
            super.setOutputSize(width, height);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            curveFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            colorFilter2.setOutputSize(width, height);
            StateFlag.flag = 'a';
            vignetteFilter.setOutputSize(width, height);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            textureFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            // Only this pair is created with glExtensionsChecked passed through; the other two use
            // the shorter overload.
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebuffers, textures1, GlImageFilter.glExtensionsChecked);
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebuffers2, passTextures);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, passFramebuffers, outputTextures);
            StateFlag.flag = 'a';
        }

        @Override
        public void initProgram() {
            // Base program first, then the children in the same order onDraw draws them.
            super.initProgram();
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            curveFilter.initProgram();
            StateFlag.flag = 'a';
            colorFilter2.initProgram();
            StateFlag.flag = 'a';
            vignetteFilter.initProgram();
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            textureFilter.initProgram();
            StateFlag.flag = 'a';
        }

        /**
         * Renders the curve, tone and vignette passes into offscreen framebuffers,
         * then draws the texture pass into the output framebuffer.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer)
        {
            StateFlag.flag = 'a';
            // Pass 1: the curve filter renders the input into textures1.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
            StateFlag.flag = 'a';
            // The viewport covers the full output, which is also the size of every offscreen
            // texture.
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            // Colour and depth are both cleared, to transparent black.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // Only the curve filter is told its output framebuffer; the later stages draw into
            // whatever framebuffer is bound just before their call.
            curveFilter.setOutputFramebuffer(framebuffers[0]);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            // Reads the original input texture.
            curveFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            // Pass 2: the tone filter renders into framebuffers2, whose texture is passTextures.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers2[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // Also reads the original textureId rather than textures1, so passes 1 and 2 do not
            // depend on each other.
            colorFilter2.onDraw(textureId, cubeBuffer, textureBuffer);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            // Pass 3: the result goes to passFramebuffers and lands in outputTextures.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, passFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // The curve output becomes the second input and is passed with this filter's rotation
            // and flip fields.
            vignetteFilter.setSecondInput(textures1[0], rotation, flipVertical, flipHorizontal);
            StateFlag.flag = 'a';
            // The tone output passTextures[0] is the main input.
            vignetteFilter.onDraw(passTextures[0], cubeBuffer, textureBuffer);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            // Pass 4 target: the framebuffer named in GlImageFilter.noTextureIds[0] when it holds
            // a name, otherwise the default framebuffer 0. BrightnessTextureFilter.onDraw makes
            // the same check again.
            if (GlImageFilter.noTextureIds[0] != -1) {
                StateFlag.flag = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
                StateFlag.flag = 'a';
            } else {
                StateFlag.flag = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            // The final stage reads outputTextures[0], the pass 3 result, and writes to the
            // framebuffer bound just above.
            textureFilter.onDraw(outputTextures[0], cubeBuffer, textureBuffer);
        }

        @Override
        public void onInitialized()
        {
            StateFlag.flag = 'a';
            // Base initialization first, then the children in drawing order.
            super.onInitialized();
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            curveFilter.onInitialized();
            StateFlag.flag = 'a';
            colorFilter2.onInitialized();
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            vignetteFilter.onInitialized();
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 2;
            StateFlag.flag = 'a';
            textureFilter.onInitialized();
            StateFlag.flag = 'a';
        }
    }
}
