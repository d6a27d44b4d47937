/*
 * Builds a layered art effect on the GPU by running one input image through several off-screen
 * passes and then combining them. ArtFilter4.onDraw renders the input three times. First it goes
 * through CompoFilter1 (a Filter1 colour stage, an unsharp-mask stage and the CompoFilter2 layer
 * stage) into the compo texture. Next it goes through Filter9 into a second texture, and then
 * through Filter10, which samples both results, before a pass-through GlImageFilter copies the
 * outcome to the output. CompoFilter2 chains blur, tone, a two-input colour pass and a
 * chalk-bitmap overlay through its own framebuffers. All GL names live in one-element int arrays
 * that setOutputSize fills and onDestroy deletes and nulls, while initProgram and onInitialized
 * cascade from each parent to its children.
 */
package com.quavivio.android.filter.filters.artfilter4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.utils.AllUtils.FilterBase;
import com.quavivio.android.utils.AllUtils.GlFilters.FilterGroup.AdjustableGroup;
import com.quavivio.android.utils.AllUtils.OpenGlUtils;
import com.quavivio.android.utils.AllUtils.OpenGlUtils.Rotation;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;
import unnamed.GlImageFilter.AdjustableFilter;

/**
 * Group whose registered value adjuster is filter9, so the group's first value drives the
 * saturation of the second pass; the compo chain and the final copy keep their own fixed settings.
 */
public class ArtFilter4 extends AdjustableGroup{

    private CompoFilter1 compoFilter1;

    private Filter9 filter9;
    /**
     * Colour attachment of filter9Framebuffers (they are paired in setOutputSize), so despite its
     * name it holds filter9's output, which filter10 then reads as its second input.
     */
    private int[] filter10Textures = {-1};
    /**
     * Target of the filter10 pass; the texture attached to it is finalTextures, not
     * filter10Textures.
     */
    private int[] filter10Framebuffers = {-1};
    private Filter10 filter10;

    /**
     * Texture behind filter10Framebuffers; finalFilter copies it in the last pass.
     */
    private int[] finalTextures = {-1};
    /**
     * Handed to CompoFilter2 through setOutputFramebuffers, so the chalk stage at the end of the
     * compo chain writes here and compoTextures ends up holding that result.
     */
    private int[] compoFramebuffers = {-1};
    private int[] compoTextures = {-1};

    private int[] filter9Framebuffers = {-1};
    /**
     * Plain copy stage that moves finalTextures onto whatever framebuffer is current at the end of
     * onDraw.
     */
    private GlImageFilter finalFilter;

    public ArtFilter4(Context context) {
        compoFilter1 = new CompoFilter1(context);
        filter9 = new Filter9(context);
        // The adjuster is registered before setFirstValue, so the initial value of 60 has a
        // target.
        setValueAdjuster(filter9);
        setFirstValue(60);
        filter10 = new Filter10(context);
        finalFilter = new GlImageFilter();
    }

    @Override
    public void onDestroy() {
        // Child filters are destroyed first, then each texture and framebuffer array is deleted
        // and set to null; the nulls make onDraw return at once afterwards and keep a second
        // onDestroy from deleting the same names again.
        super.onDestroy();

        if (compoFilter1 != null) {
            compoFilter1.destroy();
        }
        if (filter9 != null) {
            filter9.destroy();
        }
        if (filter10 != null) {
            filter10.destroy();
        }
        if (finalFilter != null) {
            finalFilter.destroy();
        }

        if (compoTextures != null) {
            GLES20.glDeleteTextures(compoTextures.length, compoTextures, 0);
            compoTextures = null;
        }

        if (compoFramebuffers != null) {
            GLES20.glDeleteFramebuffers(compoFramebuffers.length, compoFramebuffers, 0);
            compoFramebuffers = null;
        }

        if (filter10Textures != null) {
            GLES20.glDeleteTextures(filter10Textures.length, filter10Textures, 0);
            filter10Textures = null;
        }

        if (filter9Framebuffers != null) {
            GLES20.glDeleteFramebuffers(filter9Framebuffers.length, filter9Framebuffers, 0);
            filter9Framebuffers = null;
        }

        if (finalTextures != null) {
            GLES20.glDeleteTextures(finalTextures.length, finalTextures, 0);
            finalTextures = null;
        }

        if (filter10Framebuffers != null) {
            GLES20.glDeleteFramebuffers(filter10Framebuffers.length, filter10Framebuffers, 0);
            filter10Framebuffers = null;
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        // Every child and all three framebuffer/texture pairs get the same size, which is why each
        // pass in onDraw can reuse outputWidth and outputHeight for its viewport. This must run
        // before the first draw, because until then the arrays still hold -1.
        super.setOutputSize(width, height);
        compoFilter1.setOutputSize(width, height);

        filter9.setOutputSize(width, height);
        
        filter10.setOutputSize(width, height);

        finalFilter.setOutputSize(width, height);
        
        OpenGlUtils.createFramebufferTextures(width, height, compoFramebuffers, compoTextures);
        
        // Pairing matters here: filter9 renders into filter10Textures, and filter10 renders into
        // finalTextures.
        OpenGlUtils.createFramebufferTextures(width, height, filter9Framebuffers, filter10Textures);
        
        OpenGlUtils.createFramebufferTextures(width, height, filter10Framebuffers, finalTextures);
        
    }

    /**
     * Capability flags for the caller: saturation is reported because the adjustable filter9 works
     * on saturation, and contrast is not.
     */
    @Override
    public boolean hasSaturation() {
        return true;
    }

    @Override
    public void initProgram() {
        // The parent program is created first and then each child's, all on the current GL
        // context, so this must be called on the GL thread.
        super.initProgram();
        compoFilter1.initProgram();
        filter9.initProgram();
        filter10.initProgram();
        finalFilter.initProgram();
    }

    @Override
    public boolean hasContrast() {
        return false;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // These arrays are null only after onDestroy, so a draw after destruction does nothing;
        // before setOutputSize they hold -1 instead and this check does not catch that case.
        if (compoFramebuffers == null || filter9Framebuffers == null || filter10Framebuffers == null) {
            return;
        }

        // Pass 1 renders the whole CompoFilter1 chain from the input. compoFramebuffers is handed
        // over before the draw because CompoFilter2 reads its final framebuffer array during that
        // draw.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, compoFramebuffers[0]);
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        compoFilter1.setOutputFramebuffers(compoFramebuffers);
        compoFilter1.onDraw(textureId, cubeBuffer, textureBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // Pass 2 starts again from the original input rather than the compo result, applying
        // filter9's adjustable saturation; the output lands in filter10Textures.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, filter9Framebuffers[0]);
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        filter9.onDraw(textureId, cubeBuffer, textureBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // Pass 3 writes into finalTextures and needs both earlier textures to be complete.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, filter10Framebuffers[0]);
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // filter10 takes two inputs. Its main input is the compo result, and filter9's output
        // reaches it through the first argument of setSecondInput, so both earlier passes must finish
        // before this one.
        filter10.setSecondInput(filter10Textures[0], rotation, flipVertical, flipHorizontal);
        filter10.onDraw(compoTextures[0], cubeBuffer, textureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // Render into the shared output framebuffer when one is set
        if (GlImageFilter.noTextureIds[0] != -1) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
        }
        // When noTextureIds[0] is -1, the default framebuffer bound just above stays current, so
        // the copy goes there.
        finalFilter.onDraw(finalTextures[0], cubeBuffer, textureBuffer);
    }

    @Override
    public void onInitialized() {
        // Same parent-then-children order as initProgram.
        super.onInitialized();
        compoFilter1.onInitialized();
        filter9.onInitialized();
        filter10.onInitialized();
        finalFilter.onInitialized();
    }

    /**
     * Colour stage with two uniforms, used as CompoFilter1's value adjuster; saturation starts at
     * 1 and contrast at 1.13 until a setter replaces them.
     */
    public static class Filter1 extends AdjustableFilter {

        /**
         * Read once, when the class is loaded, through the application object, so that object must
         * exist before the first Filter1 is touched; the other shaderSource fields below follow
         * the same rule.
         */
        private static String shaderSource =
                OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter4/filter1.glsl");

        private int saturationLocation;
        private int contrastLocation;

        private float saturation = 1f;
        private float contrast = 1.13f;
        public int textureId = -1;

        public Filter1(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    shaderSource);
        }

        @Override
        public void initProgram() {
            super.initProgram();
            // Uniform locations can only be looked up after super.initProgram has built the
            // program; onDrawArraysPre reuses them on every draw.
            saturationLocation = GLES20.glGetUniformLocation(getProgram(), "u_Saturation");
            contrastLocation = GLES20.glGetUniformLocation(getProgram(), "u_Contrast");
        }

        @Override
        protected void onDrawArraysPre() {
            // Both values are uploaded on every draw, so a setter call takes effect on the next
            // frame without any other step.
            super.onDrawArraysPre();
            GLES20.glUniform1f(saturationLocation, saturation);
            GLES20.glUniform1f(contrastLocation, contrast);
        }

        @Override
        public void setFirstValue(int percentage) {
            // The inherited interpolate maps the percentage into the 0 to 2 saturation range given
            // by these bounds.
            saturation =  interpolate(percentage, 0.0f, 2.0f);
        }

        @Override
        public void setSecondValue(int percentage) {
            // Contrast uses its own narrower range, 0.4 to 1.6.
            contrast = interpolate(percentage, 0.4f, 1.6f);
        }

        @Override
        public float getFirstValue(){
            return contrast;
        }

        @Override
        public float getSecondValue() {
            return saturation;
        }
    }

    /**
     * Saturation-only pass that ArtFilter4 registers as its value adjuster and draws straight from
     * the original input.
     */
    public static class Filter9 extends AdjustableFilter {

        private static String shaderSource =
                OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter4/filter9.glsl");

        private int saturationLocation;

        private float saturation = 1f;

        public Filter9(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    shaderSource);
        }

        @Override
        public void initProgram() {
            super.initProgram();
            saturationLocation = GLES20.glGetUniformLocation(getProgram(), "u_Saturation");
        }

        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            GLES20.glUniform1f(saturationLocation, saturation);
        }

        @Override
        public void setFirstValue(int percentage) {
            // Same 0 to 2 mapping as Filter1's saturation; ArtFilter4's constructor applies 60
            // through the group.
            saturation =  interpolate(percentage, 0.0f, 2.0f);
        }
    }

    /**
     * Two-input pass: onDrawArraysPre binds secondTextureId, and ArtFilter4 calls setSecondInput
     * with filter9's output just before each draw.
     */
    public static class Filter10 extends FilterBase {
        private static String shaderSource =
                OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter4/filter10.glsl");

        public Filter10(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    shaderSource);
        }

        @Override
        protected void onDrawArraysPre() {
            // The second image is bound to texture unit 3 and the inputImageTexture2 sampler is
            // pointed at that unit; super.onDrawArraysPre is not called, so this binding is all
            // that happens before the draw.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId);
            GLES20.glUniform1i(secondTextureLocation, 3);
        }

        @Override
        public void initProgram() {

            // super.initProgram is not called. This repeats the program and handle setup and also looks
            // up inputImageTexture2.
            this.program = OpenGlUtils.createProgram(vertexShader, fragmentShader);
            this.positionHandle = GLES20.glGetAttribLocation(this.program, "position");
            this.textureUniformHandle = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
            this.textureCoordinateHandle = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
            this.initialized = true;
            // The extra sampler location is looked up after program creation, because a lookup on
            // a program that does not yet exist would fail.
            this.secondTextureLocation = GLES20.glGetUniformLocation(this.getProgram(), "inputImageTexture2");
            initBuffers();
        }

        /**
         * This override and the two that follow only forward to FilterBase and add no behaviour.
         */
        @Override
        public void onInitialized() {
            super.onInitialized();
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }

        @Override
        public void setSecondInput(int textureId, Rotation rotation, boolean flipVertical, boolean flipHorizontal) {
            super.setSecondInput(textureId, rotation, flipVertical, flipHorizontal);
        }
    }

    /**
     * Draws its input together with a bitmap decoded from a drawable resource, which is bound as
     * the second texture on unit 3.
     */
    public static class BitmapFilter extends AdjustableFilter{
        private int inputTextureLocation;
        private Bitmap bitmap;
        private static String shaderSource =
                OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter4/filter8.glsl");
        /**
         * -1 means no texture; onDestroy deletes this name and restores -1.
         */
        public int bitmapTextureId = -1;

        public BitmapFilter(Context context, int bitmapId) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    shaderSource);
            // we get the resource from the context
            setBitmap(BitmapFactory.decodeResource(context.getResources(), bitmapId));
        }

        @Override
        public void initProgram() {
            super.initProgram();
            inputTextureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        }

        public void setBitmap(Bitmap bitmap) {
            // A recycled bitmap is ignored and the previous one is kept; null clears the field but
            // queues no upload.
            if (bitmap != null && bitmap.isRecycled()) {
                return;
            }
            this.bitmap = bitmap;
            if (this.bitmap == null) {
                return;
            }
            // The texture upload is deferred through runOnDraw with this filter and the bitmap,
            // rather than done here in the constructor's thread.
            runOnDraw(new BitmapFilterTextureLoader(this, bitmap));
        }

        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bitmapTextureId);
            GLES20.glUniform1i(inputTextureLocation, 3);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // The bitmap is recycled only while still live, then the texture name is deleted and
            // reset.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            GLES20.glDeleteTextures(1, new int[]{bitmapTextureId}, 0);
            bitmapTextureId = -1;
        }
    }

    /**
     * Four-stage chain whose own pass-through program is never used for drawing: onDraw overrides
     * the base draw and only the children render, ending in a framebuffer that the caller
     * supplies.
     */
    public static class CompoFilter2 extends GlImageFilter {

        private com.quavivio.android.filter.filters.artfilter.common.Filter9 colorFilter;

        private ToneFilter brightnessFilter;

        /**
         * Holds the stage 3 colour result, which the chalk stage reads as its input.
         */
        private int[] stage3Textures = {-1};

        private BitmapFilter chalkFilter;
        private MultiPassFilter blurFilter;

        private int[] stage1Framebuffers = {-1};
        private int[] stage1Textures = {-1};
        private int[] stage2Framebuffers = {-1};
        private int[] stage2Textures = {-1};
        private int[] stage3Framebuffers = {-1};
        /**
         * Not allocated here. It is set through setFinalFramebuffers and left alone in onDestroy,
         * because ArtFilter4 owns and frees those names. It must be set before onDraw, or the last
         * stage throws a NullPointerException.
         */
        private int[] finalFramebuffers;

        public CompoFilter2(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            // Multi-pass filter built by the factory with 2f; onDraw steers its output into stage
            // 1.
            blurFilter = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2f);
            brightnessFilter = new ToneFilter(context, -4f, 1f);
            colorFilter = new com.quavivio.android.filter.filters.artfilter.common.Filter9(context);
            // The chalk bitmap is decoded here, so construction needs the drawable resource to be
            // available.
            chalkFilter = new BitmapFilter(context, R.drawable.art_filter_chalk);
        }

        @Override
        public void onDestroy() {
            // Children are destroyed first, then each stage's texture and framebuffer array is
            // deleted and nulled; the caller's final framebuffers are not touched.
            super.onDestroy();
            if (blurFilter != null) {
                blurFilter.destroy();
            }

            if (brightnessFilter != null) {
                brightnessFilter.destroy();
            }

            if (colorFilter != null) {
                colorFilter.destroy();
            }

            if (chalkFilter != null) {
                chalkFilter.destroy();
            }

            if (stage1Textures != null) {
                GLES20.glDeleteTextures(stage1Textures.length, stage1Textures, 0);
                stage1Textures = null;
            }

            if (stage1Framebuffers != null) {
                GLES20.glDeleteFramebuffers(stage1Framebuffers.length, stage1Framebuffers, 0);
                stage1Framebuffers = null;
            }

            if (stage2Textures != null) {
                GLES20.glDeleteTextures(stage2Textures.length, stage2Textures, 0);
                stage2Textures = null;
            }

            if (stage2Framebuffers != null) {
                GLES20.glDeleteFramebuffers(stage2Framebuffers.length, stage2Framebuffers, 0);
                stage2Framebuffers = null;
            }

            if (stage3Textures != null) {
                GLES20.glDeleteTextures(stage3Textures.length, stage3Textures, 0);
                stage3Textures = null;
            }

            if (stage3Framebuffers != null) {
                GLES20.glDeleteFramebuffers(stage3Framebuffers.length, stage3Framebuffers, 0);
                stage3Framebuffers = null;
            }
        }

        @Override
        public void setOutputSize(int width, int height) {
            super.setOutputSize(width, height);
            blurFilter.setOutputSize(width, height);
            brightnessFilter.setOutputSize(width, height);
            colorFilter.setOutputSize(width, height);
            chalkFilter.setOutputSize(width, height);
            // All three stages share the output size, so every stage can use the same viewport.
            OpenGlUtils.createFramebufferTextures(width, height, stage1Framebuffers, stage1Textures, glExtensionsChecked);
            OpenGlUtils.createFramebufferTextures(width, height, stage2Framebuffers, stage2Textures);
            OpenGlUtils.createFramebufferTextures(width, height, stage3Framebuffers, stage3Textures);
        }

        @Override
        public void initProgram() {
            super.initProgram();
            blurFilter.initProgram();
            brightnessFilter.initProgram();
            colorFilter.initProgram();
            chalkFilter.initProgram();
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            blurFilter.onInitialized();
            brightnessFilter.onInitialized();
            colorFilter.onInitialized();
            chalkFilter.onInitialized();
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            // Stage 1: the blur draws the input, and setOutputFramebuffer gives the multi-pass
            // filter stage 1 as its target.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, stage1Framebuffers[0]);
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            blurFilter.setOutputFramebuffer(stage1Framebuffers[0]);
            blurFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            // Stage 2 also starts from the original input, not the blur, and applies the tone
            // filter built with -4f and 1f.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, stage2Framebuffers[0]);
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            brightnessFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            // Stage 3 sets no viewport of its own and keeps the one set for stage 2, which has the
            // same size.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, stage3Framebuffers[0]);
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            // The blurred stage 1 texture is passed through setSecondInput's first argument. The main
            // input is the tone-adjusted stage 2 texture.
            colorFilter.setSecondInput(stage1Textures[0], rotation, flipVertical, flipHorizontal);
            colorFilter.onDraw(stage2Textures[0], cubeBuffer, textureBuffer);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            // The last stage overlays the chalk bitmap on stage 3 and writes into the caller's
            // framebuffer; only the clear colour is set here, and no glClear runs for this target.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, finalFramebuffers[0]);
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            chalkFilter.onDraw(stage3Textures[0], cubeBuffer, textureBuffer);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        /**
         * Keeps the caller's array itself rather than a copy, so a later change to its element is
         * seen on the next draw.
         */
        public void setFinalFramebuffers(int[] finalFramebuffers){
            this.finalFramebuffers = finalFramebuffers;
        }
    }

    /**
     * Group that adds filter1, sketchFilter and layerFilter in that order, with filter1 as its
     * value adjuster; the CompoFilter2 layer stage is added last.
     */
    public static class CompoFilter1 extends AdjustableGroup {

        private final CompoFilter2 layerFilter;
        private final Filter1 filter1;
        private UnsharpMaskFilter sketchFilter;

        public CompoFilter1(Context context) {
            filter1 = new Filter1(context);
            addFilter(filter1);
            setValueAdjuster(filter1);
            sketchFilter = new UnsharpMaskFilter(context, 14.0f, 0.03f, 1);
            addFilter(sketchFilter);
            layerFilter = new CompoFilter2(context);
            addFilter(layerFilter);
        }

        /**
         * Forwards the target array to the CompoFilter2 stage, which is where this group's final
         * output is written.
         */
        public void setOutputFramebuffers(int[] finalFramebuffers){
            if (layerFilter != null) {
                layerFilter.setFinalFramebuffers(finalFramebuffers);
            }
        }
    }
}
