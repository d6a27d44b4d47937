/*
 * Builds a two-stage GL effect: a FilterGroup1234 chain, then a CompoFilter, with the group set as
 * the value adjuster. CompoFilter renders its input twice into its own offscreen framebuffers,
 * once through a multi-pass factory filter and once through a tone filter. It then gives both
 * textures to a Filter9, which draws to the final target. ImageTextureFilter decodes a drawable
 * and binds it on texture unit 3 as a second sampler; the upload itself is handed to
 * ImageTextureLoader through runOnDraw. Filter1 is a single-shader filter that receives its output
 * size as a uniform. Many methods also store 1 and 3 in the static GalleryApplication.filterMode
 * and filterVariant fields.
 */
package com.quavivio.android.filter.filters.artfilter5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.Filter9;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class ArtFilter5 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

    /**
     * Both stages are created and added in the constructor: the group first, compoFilter second.
     */
    private final CompoFilter compoFilter;
    private final FilterGroup1234 group;

    /**
     * hasSaturation and hasContrast both return true unconditionally, so callers asking for either
     * adjustment are told this filter offers it.
     */
    @Override
    public boolean hasSaturation() {
        return true;
    }

    @Override
    public boolean hasContrast() {
        return true;
    }

    /**
     * Draws its input while exposing a fixed drawable as a second texture. The bitmap is decoded
     * in the constructor, uploaded later by ImageTextureLoader, and bound on unit 3 before each
     * draw.
     */
    public static class ImageTextureFilter extends GlImageFilter.AdjustableFilter {

        /**
         * Fragment shader text, read once from the filter5 asset when the class is initialized and
         * shared by every instance.
         */
        private static String shaderSource;

        static {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter5/filter4.glsl");
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        private Bitmap bitmap;
        private int inputTextureLocation;
        /**
         * GL texture name for the decoded bitmap. A value of -1 means it has not been uploaded
         * yet, which is the only state in which ImageTextureLoader uploads; onDestroy sets it back
         * to -1.
         */
        public int textureId = -1;

        public ImageTextureFilter(Context context, int drawableId) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", shaderSource);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            // Only schedules the upload; no GL call happens in the constructor. If decoding fails,
            // BitmapFactory returns null, which setBitmap stores without scheduling anything.
            setBitmap(BitmapFactory.decodeResource(context.getResources(), drawableId));
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
        }

        /**
         * Binds textureId on unit 3 and points the inputImageTexture2 sampler at that unit.
         * inputTextureLocation comes from initProgram, so initProgram must run before the first
         * draw.
         */
        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            // The unit chosen here must match the
            // 3 given to glUniform1i below, or the sampler reads a different texture.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            GLES20.glUniform1i(this.inputTextureLocation, 3);
            StateFlag.flag = 'a';
        }

        /**
         * Recycles the bitmap only if it is present and still live, then deletes the texture. The
         * null and recycled checks keep a second onDestroy, or a bitmap already cleared by
         * setBitmap(null), from calling recycle on nothing or twice.
         */
        @Override
        public void onDestroy() {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            super.onDestroy();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            if (!(this.bitmap == null || this.bitmap.isRecycled())) {
                StateFlag.flag = 'a';
                this.bitmap.recycle();
                StateFlag.flag = 'a';
                this.bitmap = null;
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            // With textureId back at -1, a later ImageTextureLoader run would upload again instead
            // of skipping.
            this.textureId = -1;
        }

        /**
         * Looks up inputImageTexture2 in the program built by super.initProgram, so the super call
         * has to come first.
         */
        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            this.inputTextureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
            StateFlag.flag = 'a';
        }

        /**
         * Accepts null or a live bitmap; a recycled bitmap is ignored and the previous one is
         * kept. Null clears the field and schedules nothing. A live bitmap is stored and an
         * ImageTextureLoader is handed to runOnDraw. That loader uploads only while textureId is
         * -1, so a second live bitmap set after the first upload is stored but not uploaded.
         */
        public void setBitmap(Bitmap bitmap) {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            if (bitmap == null || !bitmap.isRecycled()) {
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                this.bitmap = bitmap;
                StateFlag.flag = 'a';
                if (this.bitmap == null) {
                    StateFlag.flag = 'a';
                    return;
                }
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                runOnDraw(new ImageTextureLoader(this, bitmap));
                return;
            }
            StateFlag.flag = 'a';
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }
    }

    /**
     * The group is made the value adjuster before the starting values 60 and 49 are set, so it is
     * already the adjuster when those values arrive. compoFilter is added after the group.
     */
    public ArtFilter5(Context context) {
        StateFlag.flag = 'a';
        this.group = new FilterGroup1234(context);
        StateFlag.flag = 'a';
        addFilter(this.group);
        StateFlag.flag = 'a';
        setValueAdjuster(this.group);
        StateFlag.flag = 'a';
        setFirstValue(60);
        StateFlag.flag = 'a';
        setSecondValue(49);
        StateFlag.flag = 'a';
        this.compoFilter = new CompoFilter(context);
        StateFlag.flag = 'a';
        addFilter(this.compoFilter);
    }

    /**
     * Its own shaders only copy inputImageTexture. onDraw is overridden without calling
     * super.onDraw, so what it draws comes from its three sub-filters and two framebuffer/texture
     * pairs.
     */
    public static class CompoFilter extends GlImageFilter {
        /**
         * Each one-element array starts at -1 and receives a GL name from
         * createFramebufferTextures in setOutputSize. onDestroy deletes those names and sets the
         * arrays to null.
         */
        private int[] colorFramebuffers = new int[]{-1};
        private int[] colorTextures = new int[]{-1};
        private MultiPassFilter factoryFilter;
        private int[] filterFramebuffers = new int[]{-1};
        private int[] filterTextures = new int[]{-1};
        private Filter9 outputFilter;
        private ToneFilter toneFilter;

        /**
         * Creates the three sub-filters but does no GL work; their programs are built later
         * through initProgram and onInitialized.
         */
        public CompoFilter(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            this.factoryFilter = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 1.0f);
            StateFlag.flag = 'a';
            this.toneFilter = new ToneFilter(context, -4.0f, 1.0f);
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            this.outputFilter = new Filter9(context);
            StateFlag.flag = 'a';
        }

        /**
         * Destroys each sub-filter and deletes both framebuffer/texture pairs. Every array is set
         * to null after deletion, so the null checks make a repeated call skip names that are
         * already deleted.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            StateFlag.flag = 'a';
            if (this.factoryFilter != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                this.factoryFilter.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (this.toneFilter != null) {
                StateFlag.flag = 'a';
                this.toneFilter.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            if (this.outputFilter != null) {
                StateFlag.flag = 'a';
                this.outputFilter.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (this.colorTextures != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(this.colorTextures.length, this.colorTextures, 0);
                StateFlag.flag = 'a';
                this.colorTextures = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (this.colorFramebuffers != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(this.colorFramebuffers.length, this.colorFramebuffers, 0);
                StateFlag.flag = 'a';
                this.colorFramebuffers = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (this.filterTextures != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(this.filterTextures.length, this.filterTextures, 0);
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                this.filterTextures = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            if (this.filterFramebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(this.filterFramebuffers.length, this.filterFramebuffers, 0);
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                this.filterFramebuffers = null;
                StateFlag.flag = 'a';
            }
        }

        /**
         * Passes the new size to all three sub-filters, then creates both framebuffer/texture
         * pairs at width by height, writing the new names into the one-element arrays. Only the
         * color pair's call also gets glExtensionsChecked.
         */
        @Override
        public void setOutputSize(int width, int height) {
            super.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            this.factoryFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            this.toneFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            this.outputFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.colorFramebuffers, this.colorTextures, glExtensionsChecked);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.filterFramebuffers, this.filterTextures);
        }

        /**
         * Builds this program first, then the factory, tone and output programs in that order;
         * onInitialized follows the same order.
         */
        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.flag = 'a';
            this.factoryFilter.initProgram();
            StateFlag.flag = 'a';
            this.toneFilter.initProgram();
            StateFlag.flag = 'a';
            this.outputFilter.initProgram();
            StateFlag.flag = 'a';
        }

        /**
         * Runs three draws per frame. The factory and tone passes both read the incoming
         * textureId, writing into colorTextures[0] and filterTextures[0]. outputFilter then draws
         * filterTextures[0] with colorTextures[0] as its second input.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            StateFlag.flag = 'a';
            // Pass 1: factoryFilter renders the input into
            // colorTextures[0].
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.colorFramebuffers[0]);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            // The viewport is set to the output size for each offscreen pass, so the whole
            // framebuffer created in setOutputSize is covered.
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            // It clears to transparent black.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // Gives factoryFilter the same framebuffer id that is bound above, so the target is
            // set both in GL state and on the filter itself.
            this.factoryFilter.setOutputFramebuffer(this.colorFramebuffers[0]);
            StateFlag.flag = 'a';
            this.factoryFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            // Unbinds to the default framebuffer before the next target is bound; the same step
            // follows the tone pass.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            // Pass 2: the tone filter draws into filterTextures[0]. Unlike pass 1 it gets no
            // setOutputFramebuffer call, so its only target is the binding made here.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.filterFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            // Clearing both targets every frame stops the previous frame's pixels from showing
            // through wherever a pass leaves a pixel unwritten.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // Reads the original input textureId, not pass 1's result, so the two offscreen passes
            // do not depend on each other.
            this.toneFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            // Pass 1's texture becomes outputFilter's second input.
            this.outputFilter.setSecondInput(this.colorTextures[0], this.rotation, this.flipVertical, this.flipHorizontal);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            // If noTextureIds[0] holds an id other than -1, the final draw goes to that
            // framebuffer; otherwise the default framebuffer bound just above stays the target.
            if (noTextureIds[0] != -1) {
                StateFlag.flag = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, noTextureIds[0]);
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            // The tone pass result, filterTextures[0], is the main input of the final draw.
            this.outputFilter.onDraw(this.filterTextures[0], cubeBuffer, textureBuffer);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            this.factoryFilter.onInitialized();
            StateFlag.flag = 'a';
            this.toneFilter.onInitialized();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            this.outputFilter.onInitialized();
        }
    }

    /**
     * Single-pass filter using the filter1 asset shader; before each draw it sends the output
     * width and height to the u_Size uniform.
     */
    public static class Filter1 extends GlImageFilter {

        private static String shaderSource;
        private int sizeLocation;


        static {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter1/filter1.glsl");
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        public Filter1(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", shaderSource);
        }

        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // The size is sent again on every draw, so a changed output size takes effect on the
            // next frame without reinitialising. For example, a 1080 by 1920 output sets u_Size to
            // (1080.0, 1920.0).
            GLES20.glUniform2f(this.sizeLocation, getOutputWidth(), getOutputHeight());
        }

        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.flag = 'a';
            // Reads u_Size from this.program, which super.initProgram has just built.
            this.sizeLocation = GLES20.glGetUniformLocation(this.program, "u_Size");
            StateFlag.flag = 'a';
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }

        @Override
        public void onInitialized() {
            StateFlag.flag = 'a';
            super.onInitialized();
        }
    }
}
