/*
 * Runs one input texture through a chain of offscreen GLES 2.0 passes and then copies the result
 * onto the bound framebuffer, or onto the shared one in GlImageFilter.noTextureIds.
 * ArtCoalFilter.onDraw first draws firstPassFilter (Filter1, an UnsharpMaskFilter and
 * CompoFilter2) into firstPassFramebuffers, then draws saturationFilter on the original input into
 * secondPassFramebuffers. It then hands both textures to finalFilter, which draws into
 * finalFramebuffers, and blendFilter copies that texture out. CompoFilter2 repeats the pattern
 * inside: toneFilter and colorFilter both read its input, the common package's Filter9 draws with
 * both results, and LookupFilter draws that into the framebuffer lent by ArtCoalFilter. Stages
 * held as fields get every initProgram, onInitialized, setOutputSize and onDestroy call forwarded
 * by hand, and setOutputSize has to run before onDraw so the framebuffer and texture arrays hold
 * real GL names instead of -1.
 */
package com.quavivio.android.filter.filters.artfilter10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

/**
 * The class extends the adjustable group but never calls addFilter, so the group base manages none
 * of its four stages. Each one is a field that the methods below drive one by one.
 * setValueAdjuster points the group's slider values at saturationFilter. A new stage has to be
 * added to initProgram, onInitialized, setOutputSize, onDraw and onDestroy alike.
 */
public class ArtCoalFilter extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {
    int blurRadius = 3;
    int channelCount = 3;
    int levelCount = 3;
    int sampleCount = 3;
    /**
     * Third stage. Its main input is filterOutputTextures[0] and its second input is
     * secondPassTextures[0]. It draws into finalFramebuffers, so finalTextures[0] holds its result
     * for blendFilter.
     */
    private Filter10 finalFilter;
    /**
     * Each framebuffer and texture array holds one GL name and starts at -1 until setOutputSize
     * allocates it. onDestroy sets the arrays to null, and onDraw checks for that before drawing.
     */
    private int[] finalFramebuffers = {-1};
    private int[] finalTextures = {-1};
    /**
     * Last stage, built with the no-argument GlImageFilter constructor. It draws finalTextures[0]
     * into whatever framebuffer is bound at the end of onDraw: noTextureIds[0] when that is set,
     * and otherwise 0.
     */
    private GlImageFilter blendFilter;
    private int[] firstPassFramebuffers = {-1};
    /**
     * Paired with firstPassFramebuffers by setOutputSize. CompoFilter2's last pass writes into
     * that framebuffer, so this texture carries the first-pass result into finalFilter as its main
     * input.
     */
    private int[] filterOutputTextures = {-1};
    /**
     * First stage. It is a group whose members were added in order: Filter1, the unsharp mask,
     * then CompoFilter2.
     */
    private CompoFilter1 firstPassFilter;
    /**
     * Second stage and the value adjuster. It reads the original input texture, not the first-pass
     * result, so the two stages are independent until finalFilter takes both.
     */
    private Filter9 saturationFilter;
    private int[] secondPassFramebuffers = {-1};
    /**
     * Holds saturationFilter's output. finalFilter binds it to texture unit 3 as its second input.
     */
    private int[] secondPassTextures = {-1};
    String sourceName = "";
    String filterName = "";
    String presetName = "";
    String label = "";


    /**
     * Single-input filter that uploads one float, u_Saturation, before each draw. Its value is set
     * only through setFirstValue.
     */
    public static class Filter9 extends GlImageFilter.AdjustableFilter {
        private static String fragmentShaderSource;
        private float saturation = 1.0F;
        private int saturationLocation;

        static {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // Read once when the class loads and shared by every instance.
            // GalleryApplication.getApplication() therefore has to return a usable context by the
            // time any code first touches this class.
            fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(
                    GalleryApplication.getApplication(), "shader/artfilter/filter4/filter9.glsl");
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        public Filter9(Context context) {
            // The vertex shader, repeated in every filter here, passes position through unchanged
            // and copies the xy of inputTextureCoordinate into the textureCoordinate varying.
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
        }

        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // Runs after the base class's per-draw setup and sends whatever setFirstValue last
            // stored, which is 1.0 until the slider is moved.
            GLES20.glUniform1f(this.saturationLocation, this.saturation);
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        @Override
        public void setFirstValue(int value) {
            // Maps the slider value through the base interpolate onto 0.0 to 2.0. The field's
            // starting value of 1.0 sits midway in that span.
            this.saturation = interpolate(value, 0.0f, 2.0f);
        }

        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.flag = 'a';
            // Looked up after super.initProgram() so that getProgram() refers to the program built
            // there.
            this.saturationLocation = GLES20.glGetUniformLocation(getProgram(), "u_Saturation");
            StateFlag.flag = 'a';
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
     * Two-input filter. The main texture arrives through onDraw, and the texture given to
     * setSecondInput is bound to unit 3 just before the arrays are drawn.
     */
    public static class Filter10 extends AllUtils.FilterBase {
        private static String fragmentShaderSource;

        static {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(
                    GalleryApplication.getApplication(), "shader/artfilter/filter4/filter10.glsl");
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        public Filter10(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
        }

        @Override
        protected void onDrawArraysPre() {
            StateFlag.flag = 'a';
            // The sampler is set to 3 so it reads texture unit 3, so the unit and the uniform value
            // must change together.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.flag = 'a';
            // secondTextureId comes from the base class's setSecondInput. ArtCoalFilter.onDraw
            // sets it every frame to secondPassTextures[0] before drawing this filter.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.secondTextureId);
            StateFlag.flag = 'a';
            GLES20.glUniform1i(this.secondTextureLocation, 3);
            StateFlag.flag = 'a';
        }

        @Override
        public void initProgram() {
            StateFlag.flag = 'a';
            // The program is built here instead of in super.initProgram(), so every handle the base
            // class draws with has to be filled in by hand in this method.
            this.program = AllUtils.OpenGlUtils.createProgram(this.vertexShader, this.fragmentShader);
            StateFlag.flag = 'a';
            this.positionHandle = GLES20.glGetAttribLocation(this.program, "position");
            StateFlag.flag = 'a';
            this.textureUniformHandle = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
            StateFlag.flag = 'a';
            this.textureCoordinateHandle = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
            StateFlag.flag = 'a';
            this.initialized = true;
            StateFlag.flag = 'a';
            // Queried through getProgram() after this.program was assigned above, so it resolves
            // against the program linked in this method. A sampler name the shader lacks gives -1,
            // which glUniform1i ignores.
            this.secondTextureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // Runs last, once the position, texture and coordinate handles it may read are already
            // filled in.
            initBuffers();
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        @Override
        public void setSecondInput(int textureId, AllUtils.OpenGlUtils.Rotation rotation, boolean flipVertical, boolean flipHorizontal) {
            super.setSecondInput(textureId, rotation, flipVertical, flipHorizontal);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    /**
     * Samples its input together with a lookup texture made from a drawable resource. That texture
     * is bound on unit 3, and its upload is queued through runOnDraw rather than done in the
     * constructor.
     */
    public static class LookupFilter extends GlImageFilter.AdjustableFilter {
        private static String fragmentShaderSource;
        /**
         * The last bitmap that setLookupBitmap accepted. A recycled bitmap never replaces it.
         */
        private Bitmap lookupBitmap;
        private int lookupTextureLocation;
        /**
         * Starts at -1, and onDestroy sets it back to -1. It is public, and the
         * BitmapTextureLoader queued in setLookupBitmap is given this filter instance.
         */
        public int lookupTextureId = -1;

        static {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(
                    GalleryApplication.getApplication(), "shader/artfilter/waterfilter/water_lookup.glsl");
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        public LookupFilter(Context context, int lookupResId) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // Decoded from the resource at construction, so the bitmap exists before any GL
            // texture does. If decodeResource returns null, setLookupBitmap stores null and queues
            // no upload.
            setLookupBitmap(BitmapFactory.decodeResource(context.getResources(), lookupResId));
        }

        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            StateFlag.flag = 'a';
            // GL_TEXTURE3 matches the sampler value 3 set below. The unit and that value must stay
            // in step.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.flag = 'a';
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.lookupTextureId);
            StateFlag.flag = 'a';
            GLES20.glUniform1i(this.lookupTextureLocation, 3);
            StateFlag.flag = 'a';
        }

        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // Uses the same sampler name as Filter10's second input. It is looked up after
            // super.initProgram() so that it refers to the program linked there.
            this.lookupTextureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // The GL name is released first and the field reset afterwards, so the filter no
            // longer points at a deleted texture.
            GLES20.glDeleteTextures(1, new int[]{this.lookupTextureId}, 0);
            this.lookupTextureId = -1;
        }

        public void setLookupBitmap(Bitmap bitmap) {
            StateFlag.flag = 'a';
            // There are three outcomes. A recycled bitmap is ignored and the previous lookupBitmap
            // kept. A null clears lookupBitmap and queues nothing. Any other bitmap is stored and
            // its upload queued.
            if (bitmap != null && bitmap.isRecycled()) {
                StateFlag.flag = 'a';
            } else {
                StateFlag.flag = 'a';
                this.lookupBitmap = bitmap;
                StateFlag.flag = 'a';
                if (this.lookupBitmap == null) {
                    StateFlag.flag = 'a';
                } else {
                    // No GL call happens here. A BitmapTextureLoader holding this filter and the
                    // bitmap goes to runOnDraw, and each accepted non-null bitmap queues its own
                    // loader.
                    runOnDraw(new BitmapTextureLoader(this, bitmap));
                }
            }
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    /**
     * Uploads u_Saturation and u_Contrast before each draw. The defaults are 1.0 and 1.6, and
     * setFirstValue and setSecondValue change them.
     */
    public static class Filter1 extends GlImageFilter.AdjustableFilter {
        private static String fragmentShaderSource;
        private float saturation = 1.0F;
        private float contrast = 1.6F;
        public int outputTexture = -1;
        private int saturationLocation;
        private int contrastLocation;

        static {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(
                    GalleryApplication.getApplication(), "shader/artfilter/filter4/filter1.glsl");
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        public Filter1(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }

        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            StateFlag.flag = 'a';
            // Both uniforms are sent on every draw, so a slider change reaches the shader at the
            // next frame without any extra call.
            GLES20.glUniform1f(this.saturationLocation, this.saturation);
            StateFlag.flag = 'a';
            GLES20.glUniform1f(this.contrastLocation, this.contrast);
            StateFlag.flag = 'a';
        }

        @Override
        public void setFirstValue(int value) {
            // The first slider value becomes saturation, mapped by interpolate onto 0.0 to 2.0.
            this.saturation = this.interpolate(value, 0.0F, 2.0F);
        }

        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.flag = 'a';
            // Both locations come from the program super.initProgram() just linked. A name missing
            // from filter1.glsl gives -1, and glUniform1f on location -1 is ignored by GL.
            this.saturationLocation = GLES20.glGetUniformLocation(this.getProgram(), "u_Saturation");
            StateFlag.flag = 'a';
            this.contrastLocation = GLES20.glGetUniformLocation(this.getProgram(), "u_Contrast");
            StateFlag.flag = 'a';
        }

        @Override
        public void setSecondValue(int value) {
            // The second slider value becomes contrast, mapped onto 0.4 to 1.6. The field's
            // starting value of 1.6 is the upper bound of that span.
            this.contrast = this.interpolate(value, 0.4F, 1.6F);
        }

        @Override
        public float getFirstValue() {
            return this.contrast;
        }

        @Override
        public float getSecondValue() {
            return this.saturation;
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    /**
     * Group of three members added in this order: Filter1, an UnsharpMaskFilter with the given
     * constants, and CompoFilter2. Filter1 is registered as the value adjuster, so the group's
     * slider values set its saturation and contrast.
     */
    public static class CompoFilter1 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {
        private final CompoFilter2 lookupPassFilter;
        private final Filter1 adjustFilter;
        private com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter sharpenFilter;

        public CompoFilter1(Context context) {
            StateFlag.flag = 'a';
            this.adjustFilter = new Filter1(context);
            StateFlag.flag = 'a';
            this.addFilter(this.adjustFilter);
            StateFlag.flag = 'a';
            this.setValueAdjuster(this.adjustFilter);
            StateFlag.flag = 'a';
            this.sharpenFilter = new com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter(context, 2.0F, 0.03F, 1);
            StateFlag.flag = 'a';
            this.addFilter(this.sharpenFilter);
            StateFlag.flag = 'a';
            //复合滤镜
            this.lookupPassFilter = new CompoFilter2(context);
            StateFlag.flag = 'a';
            // CompoFilter2 is added last. Its final pass draws into the array given to
            // setFramebuffers, not into a framebuffer of its own.
            this.addFilter(this.lookupPassFilter);
        }

        /**
         * Passes the array reference itself down, and CompoFilter2 stores that same object.
         * ArtCoalFilter calls this every frame with firstPassFramebuffers just before drawing the
         * group.
         */
        public void setFramebuffers(int[] framebuffers) {
            StateFlag.flag = 'a';
            if (this.lookupPassFilter != null) {
                StateFlag.flag = 'a';
                this.lookupPassFilter.setOutputFramebuffers(framebuffers);
                StateFlag.flag = 'a';
            }

        }
    }

    /**
     * Four-pass sub-pipeline with three framebuffer/texture pairs of its own. Its four sub-filters
     * are fields, so every lifecycle call is forwarded by hand in the methods below.
     */
    public static class CompoFilter2 extends GlImageFilter {
        private final LookupFilter lookupFilter;
        /**
         * Drawn first, from the input texture, into firstFramebuffers. It is given that target
         * both by binding and through setOutputFramebuffer.
         */
        private MultiPassFilter toneFilter;
        /**
         * Drawn second, from the same input texture, into secondFramebuffers.
         */
        private ToneFilter colorFilter;
        /**
         * Paired with firstFramebuffers. It holds toneFilter's output, which vignetteFilter
         * receives as its second input.
         */
        private int[] intermediateTextures = {-1};
        private int[] firstFramebuffers = {-1};
        private com.quavivio.android.filter.filters.artfilter.common.Filter9 vignetteFilter;
        /**
         * Paired with secondFramebuffers. It holds colorFilter's output, which vignetteFilter
         * draws as its main input.
         */
        private int[] secondTextures = {-1};
        /**
         * Paired with thirdFramebuffers. It holds vignetteFilter's output, which is the input of
         * lookupFilter.
         */
        private int[] thirdTextures = {-1};
        private int[] secondFramebuffers = {-1};
        private int[] thirdFramebuffers = {-1};
        /**
         * Has no default value, unlike the arrays above. It stays null until setOutputFramebuffers
         * is called, and the final pass in onDraw indexes it.
         */
        private int[] outputFramebuffers;

        public CompoFilter2(Context context) {
            // The fragment shader passed here samples inputImageTexture and writes it out
            // unchanged.
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // Built by the activity's factory with the argument 2.0 and kept as a MultiPassFilter.
            // onDraw later hands it its target framebuffer explicitly.
            this.toneFilter = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2.0F);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.colorFilter = new ToneFilter(context, -4.0F, 1.0F);
            StateFlag.flag = 'a';
            this.vignetteFilter = new com.quavivio.android.filter.filters.artfilter.common.Filter9(context);
            StateFlag.flag = 'a';
            // Construction decodes the artfilter_rcoal drawable at once and queues its texture
            // upload for a later draw.
            this.lookupFilter = new LookupFilter(context, R.drawable.artfilter_rcoal);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
        }

        /**
         * Order: super first, then the four sub-filters, then the three pairs. Each array is set
         * to null after deletion, so a repeated call skips it. outputFramebuffers is not deleted
         * here, because it is ArtCoalFilter's firstPassFramebuffers array and
         * ArtCoalFilter.onDestroy deletes it.
         */
        @Override
        public void onDestroy() {
            StateFlag.flag = 'a';
            super.onDestroy();
            StateFlag.flag = 'a';
            if (this.toneFilter != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
                this.toneFilter.destroy();
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            if (this.colorFilter != null) {
                StateFlag.flag = 'a';
                this.colorFilter.destroy();
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            if (this.vignetteFilter != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
                this.vignetteFilter.destroy();
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            if (this.lookupFilter != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
                this.lookupFilter.destroy();
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            if (this.intermediateTextures != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(this.intermediateTextures.length, this.intermediateTextures, 0);
                StateFlag.flag = 'a';
                this.intermediateTextures = null;
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            if (this.firstFramebuffers != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(this.firstFramebuffers.length, this.firstFramebuffers, 0);
                StateFlag.flag = 'a';
                this.firstFramebuffers = null;
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            if (this.secondTextures != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(this.secondTextures.length, this.secondTextures, 0);
                StateFlag.flag = 'a';
                this.secondTextures = null;
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            if (this.secondFramebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(this.secondFramebuffers.length, this.secondFramebuffers, 0);
                StateFlag.flag = 'a';
                this.secondFramebuffers = null;
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            if (this.thirdTextures != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(this.thirdTextures.length, this.thirdTextures, 0);
                StateFlag.flag = 'a';
                this.thirdTextures = null;
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            if (this.thirdFramebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(this.thirdFramebuffers.length, this.thirdFramebuffers, 0);
                StateFlag.flag = 'a';
                this.thirdFramebuffers = null;
                StateFlag.flag = 'a';
            }

        }

        /**
         * Sizes each sub-filter before allocating the three pairs, all at width by height. Because
         * every intermediate target matches the output size, onDraw can use one viewport,
         * outputWidth by outputHeight, for all of them.
         */
        @Override
        public void setOutputSize(int width, int height) {
            super.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.toneFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            this.colorFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.vignetteFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            this.lookupFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.firstFramebuffers, this.intermediateTextures, glExtensionsChecked);
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.secondFramebuffers, this.secondTextures);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.thirdFramebuffers, this.thirdTextures);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
        }

        /**
         * Links this filter's own program, then each sub-filter's in the same order onInitialized
         * uses. All of these GL calls need the context current on the calling thread.
         */
        @Override
        public void initProgram() {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            super.initProgram();
            StateFlag.flag = 'a';
            this.toneFilter.initProgram();
            StateFlag.flag = 'a';
            this.colorFilter.initProgram();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.vignetteFilter.initProgram();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.lookupFilter.initProgram();
        }

        /**
         * Stores the caller's array, not a copy. A later change to its first entry, such as
         * setOutputSize refilling it, is seen by the next onDraw.
         */
        public void setOutputFramebuffers(int[] framebuffers) {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.outputFramebuffers = framebuffers;
        }

        @Override
        public void onInitialized() {
            StateFlag.flag = 'a';
            super.onInitialized();
            StateFlag.flag = 'a';
            this.toneFilter.onInitialized();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.colorFilter.onInitialized();
            StateFlag.flag = 'a';
            this.vignetteFilter.onInitialized();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.lookupFilter.onInitialized();
            StateFlag.flag = 'a';
        }

        /**
         * Order matters. toneFilter and colorFilter must both finish before vignetteFilter reads
         * intermediateTextures[0] and secondTextures[0], and thirdTextures[0] must be written
         * before lookupFilter samples it. Example trace: input → toneFilter →
         * intermediateTextures[0]; input → colorFilter → secondTextures[0]; both → vignetteFilter
         * → thirdTextures[0]; thirdTextures[0] → lookupFilter → outputFramebuffers[0].
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // Binding 0 after each pass returns to the default
            // framebuffer before the next target is bound.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.firstFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            StateFlag.flag = 'a';
            // Each target starts as transparent black with a cleared depth buffer.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // Unlike the other sub-filters, toneFilter is also told its target directly, not only
            // through the binding above.
            this.toneFilter.setOutputFramebuffer(this.firstFramebuffers[0]);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.toneFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.secondFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // Reads the same textureId as the toneFilter pass rather than its result, so the two
            // passes do not depend on each other.
            this.colorFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // No glViewport call follows here. The viewport set for secondFramebuffers is still in
            // effect, and thirdFramebuffers was allocated at the same size.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.thirdFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // The tone result goes in through setSecondInput and the colour result through onDraw, so
            // the shared Filter9 receives both.
            this.vignetteFilter.setSecondInput(this.intermediateTextures[0], this.rotation, this.flipVertical, this.flipHorizontal);
            StateFlag.flag = 'a';
            this.vignetteFilter.onDraw(this.secondTextures[0], cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            // Targets the framebuffer lent by ArtCoalFilter. If setOutputFramebuffers has not been
            // called, outputFramebuffers is null and this indexing throws NullPointerException.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.outputFramebuffers[0]);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // Draws thirdTextures[0] with the lookup texture bound on unit 3. Until the queued
            // loader has run, lookupTextureId is still -1.
            this.lookupFilter.onDraw(this.thirdTextures[0], cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    /**
     * 构造函数初始化
     */
    public ArtCoalFilter(Context context) {
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        // Built first. Its constructor chain creates CompoFilter2, whose LookupFilter decodes the
        // lookup drawable here.
        this.firstPassFilter = new CompoFilter1(context);
        StateFlag.flag = 'a';
        this.saturationFilter = new Filter9(context);
        StateFlag.flag = 'a';
        // Registers saturationFilter as the target of the group's slider values, which is why it
        // has to exist before the calls below.
        this.setValueAdjuster(this.saturationFilter);
        StateFlag.flag = 'a';
        // The starting values 50 and 49 are applied only after setValueAdjuster, so
        // saturationFilter is already registered when they are set.
        this.setFirstValue(50);
        StateFlag.flag = 'a';
        this.setSecondValue(49);
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        // finalFilter and blendFilter are created last. Neither takes part in the value adjustment
        // above.
        this.finalFilter = new Filter10(context);
        StateFlag.flag = 'a';
        this.blendFilter = new GlImageFilter();
        StateFlag.flag = 'a';
    }

    /**
     * Order: super, then the four stage filters, then the three framebuffer/texture pairs. Each is
     * guarded by a null check, so a second call deletes nothing twice.
     */
    @Override
    public void onDestroy() {
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        super.onDestroy();
        StateFlag.flag = 'a';
        if (this.firstPassFilter != null) {
            StateFlag.flag = 'a';
            this.firstPassFilter.destroy();
            StateFlag.flag = 'a';
        }

        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        if (this.saturationFilter != null) {
            StateFlag.flag = 'a';
            this.saturationFilter.destroy();
            StateFlag.flag = 'a';
        }

        StateFlag.flag = 'a';
        if (this.finalFilter != null) {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.finalFilter.destroy();
            StateFlag.flag = 'a';
        }

        StateFlag.flag = 'a';
        if (this.blendFilter != null) {
            StateFlag.flag = 'a';
            this.blendFilter.destroy();
            StateFlag.flag = 'a';
        }

        StateFlag.flag = 'a';
        if (this.filterOutputTextures != null) {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glDeleteTextures(this.filterOutputTextures.length, this.filterOutputTextures, 0);
            StateFlag.flag = 'a';
            this.filterOutputTextures = null;
            StateFlag.flag = 'a';
        }

        StateFlag.flag = 'a';
        if (this.firstPassFramebuffers != null) {
            StateFlag.flag = 'a';
            GLES20.glDeleteFramebuffers(this.firstPassFramebuffers.length, this.firstPassFramebuffers, 0);
            StateFlag.flag = 'a';
            this.firstPassFramebuffers = null;
            StateFlag.flag = 'a';
        }

        StateFlag.flag = 'a';
        if (this.secondPassTextures != null) {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glDeleteTextures(this.secondPassTextures.length, this.secondPassTextures, 0);
            StateFlag.flag = 'a';
            this.secondPassTextures = null;
            StateFlag.flag = 'a';
        }

        StateFlag.flag = 'a';
        if (this.secondPassFramebuffers != null) {
            StateFlag.flag = 'a';
            GLES20.glDeleteFramebuffers(this.secondPassFramebuffers.length, this.secondPassFramebuffers, 0);
            StateFlag.flag = 'a';
            this.secondPassFramebuffers = null;
            StateFlag.flag = 'a';
        }

        StateFlag.flag = 'a';
        if (this.finalTextures != null) {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glDeleteTextures(this.finalTextures.length, this.finalTextures, 0);
            StateFlag.flag = 'a';
            this.finalTextures = null;
            StateFlag.flag = 'a';
        }

        StateFlag.flag = 'a';
        if (this.finalFramebuffers != null) {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glDeleteFramebuffers(this.finalFramebuffers.length, this.finalFramebuffers, 0);
            StateFlag.flag = 'a';
            this.finalFramebuffers = null;
            StateFlag.flag = 'a';
        }

    }

    /**
     * Sizes the four stage filters before allocating the three pairs at width by height. Every
     * pass in onDraw relies on that shared size when it sets its viewport.
     */
    @Override
    public void setOutputSize(int width, int height) {
        StateFlag.flag = 'a';
        super.setOutputSize(width, height);
        StateFlag.flag = 'a';
        this.firstPassFilter.setOutputSize(width, height);
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        this.saturationFilter.setOutputSize(width, height);
        StateFlag.flag = 'a';
        this.finalFilter.setOutputSize(width, height);
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        this.blendFilter.setOutputSize(width, height);
        StateFlag.flag = 'a';
        // Fills finalFramebuffers and finalTextures in place. The arrays keep their identity, so
        // the reference held by CompoFilter2 stays valid. Only firstPassFramebuffers is passed
        // there each frame.
        AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.finalFramebuffers, this.finalTextures);
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.firstPassFramebuffers, this.filterOutputTextures);
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.secondPassFramebuffers, this.secondPassTextures);
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
    }

    /**
     * Returns a constant. The saturation control reaches saturationFilter through the value
     * adjuster set in the constructor.
     */
    @Override
    public boolean hasSaturation() {
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        return true;
    }

    /**
     * Links the group's own program first, then each stage in the order firstPassFilter,
     * saturationFilter, finalFilter, blendFilter.
     */
    @Override
    public void initProgram() {
        StateFlag.flag = 'a';
        super.initProgram();
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        this.firstPassFilter.initProgram();
        StateFlag.flag = 'a';
        this.saturationFilter.initProgram();
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        this.finalFilter.initProgram();
        StateFlag.flag = 'a';
        this.blendFilter.initProgram();
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
    }

    /**
     * Returns a constant. Contrast is not exposed at this level, although Filter1 inside
     * firstPassFilter has its own contrast uniform.
     */
    @Override
    public boolean hasContrast() {
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        return false;
    }

    /**
     * Four passes per frame, traced: input → firstPassFilter → filterOutputTextures[0]; input →
     * saturationFilter → secondPassTextures[0]; both → finalFilter → finalTextures[0];
     * finalTextures[0] → blendFilter → bound output.
     */
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        StateFlag.flag = 'a';
        // Only onDestroy sets these arrays to null, so the check turns onDraw into a no-op once the
        // filter has been destroyed.
        if (this.firstPassFramebuffers != null && this.secondPassFramebuffers != null && this.finalFramebuffers != null) {
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // Each pass binds its own target and binds 0 again when done.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.firstPassFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // This is the clear
            // that firstPassFramebuffers gets in this method before the group draws into it.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // Passed again on every frame, so CompoFilter2 always writes into the framebuffer that
            // was just cleared, even after setOutputSize has refilled the array.
            this.firstPassFilter.setFramebuffers(this.firstPassFramebuffers);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.firstPassFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.secondPassFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // Reads textureId, the original input, rather than filterOutputTextures[0].
            this.saturationFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.finalFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // Filter10 takes the saturation result through setSecondInput and the first-pass result
            // through onDraw. Both must be current before it draws.
            this.finalFilter.setSecondInput(this.secondPassTextures[0], this.rotation, this.flipVertical, this.flipHorizontal);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // Uses the rotation and flip flags of this group for the second input, so both inputs
            // of finalFilter share the same orientation settings.
            this.finalFilter.onDraw(this.filterOutputTextures[0], cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // Binding 0 before the check means that when noTextureIds[0] is -1, blendFilter draws
            // into the default framebuffer.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            // Render into the shared output framebuffer when one is set
            if (GlImageFilter.noTextureIds[0] != -1) {
                StateFlag.flag = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
                StateFlag.flag = 'a';
            }

            StateFlag.flag = 'a';
            // Copies finalTextures[0] into the framebuffer chosen above. That binding is still in
            // place when the method returns.
            this.blendFilter.onDraw(this.finalTextures[0], cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
        }

    }

    /**
     * Same order as initProgram: the group first, then firstPassFilter, saturationFilter,
     * finalFilter and blendFilter.
     */
    @Override
    public void onInitialized() {
        StateFlag.flag = 'a';
        super.onInitialized();
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        this.firstPassFilter.onInitialized();
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        this.saturationFilter.onInitialized();
        StateFlag.flag = 'a';
        this.finalFilter.onInitialized();
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        this.blendFilter.onInitialized();
    }
}
