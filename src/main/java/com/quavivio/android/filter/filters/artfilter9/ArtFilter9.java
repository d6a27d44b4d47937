/*
 * Builds a GPU image effect as a chain of OpenGL ES 2.0 filters and offers two slider values for
 * it. ArtFilter9 adds three stages to its group in this order: Filter1, which sends brightness,
 * contrast and saturation uniforms to its shader; an UnsharpMaskFilter; and CompoFilter1.
 * CompoFilter1 owns one framebuffer and texture pair, gives that framebuffer to CompoFilter2 as
 * its final target, and then draws the resulting texture through Filter14. CompoFilter2 runs seven
 * child passes through six intermediate framebuffer and texture pairs, and one of those passes
 * overlays a bitmap that BitmapTextureFilter keeps on texture unit 3. Each composite forwards
 * initProgram, onInitialized, setOutputSize and destroy to its children, and setOutputSize must
 * run before onDraw so that the framebuffers exist.
 */
package com.quavivio.android.filter.filters.artfilter9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.Filter9;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

/**
 * Filter group that registers Filter1 as its value adjuster. Filter1's setFirstValue and
 * setSecondValue turn a percentage into its brightness and contrast uniforms.
 */
public class ArtFilter9 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {
    /**
     * Typed references to the three stages that the constructor adds to the group.
     */
    private final Filter1 adjustFilter;
    private final UnsharpMaskFilter blurFilter;
    private final CompoFilter1 compoundFilter;

    public ArtFilter9(Context context) {
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        Filter1 filter1 = new Filter1(context);
        this.adjustFilter = filter1;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        // Registered before setFirstValue and setSecondValue are called below, so the adjuster is
        // already in place when the starting values 50 and 49 are set.
        setValueAdjuster(filter1);
        StateFlag.flag = 'a';
        // Filter1 maps a first-value percentage onto brightness between -0.1 and 0.15, and a
        // second-value percentage onto contrast between 0.5 and 1.5.
        setFirstValue(50);
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        setSecondValue(49);
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        // Constructor arguments are passed through as they stand. This unsharp-mask stage is added
        // between the colour stage and the composite stage.
        UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(context, 15.0f, 0.0f, 1);
        this.blurFilter = unsharpMaskFilter;
        StateFlag.flag = 'a';
        // Stages are added in this order: Filter1, then the unsharp-mask stage, then CompoFilter1.
        // Each is created before it is added.
        addFilter(filter1);
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        addFilter(unsharpMaskFilter);
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        CompoFilter1 compoFilter1 = new CompoFilter1(context);
        this.compoundFilter = compoFilter1;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        addFilter(compoFilter1);
    }

    /**
     * Always reports that this effect offers a saturation control.
     */
    @Override
    public boolean hasSaturation() {
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        return true;
    }

    /**
     * Always reports that this effect offers a contrast control.
     */
    @Override
    public boolean hasContrast() {
        StateFlag.flag = 'a';
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 'a';
        return true;
    }

    /**
     * Output pass of CompoFilter1. It draws the composited texture with a shader loaded from the
     * filter14 asset and adds nothing to GlImageFilter beyond construction.
     */
    public static class Filter14 extends GlImageFilter {
        /**
         * Loaded once, when the class is first initialized, and shared by every instance. This
         * depends on GalleryApplication.getApplication() already being usable at that moment.
         */
        private static String fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter9/filter14.glsl");

        public Filter14(Context context) {
            // The vertex shader is the same string used by every filter in this file. It passes
            // each vertex position through unchanged and forwards the xy of its texture coordinate
            // to the fragment shader.
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    fragmentShaderSource);
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
        }
    }

    /**
     * Draws its input while giving the shader a second texture, decoded from a drawable resource,
     * as inputImageTexture2 on texture unit 3. CompoFilter2 uses it for the fabric pass.
     */
    public static class BitmapTextureFilter extends GlImageFilter {
        private static String fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter9/filter8.glsl");
        /**
         * Uniform location of inputImageTexture2, looked up in initProgram and used in each
         * onDrawArraysPre.
         */
        private int secondTextureLocation;
        /**
         * The decoded bitmap, kept until onDestroy recycles it.
         */
        private Bitmap textureBitmap;
        /**
         * GL name of the bitmap texture. It starts at -1, onDestroy resets it to -1, and it is
         * public so it can be set from outside this class.
         */
        public int textureId = -1;

        public BitmapTextureFilter(Context context, int resourceId) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    fragmentShaderSource);
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            // The bitmap is decoded on the calling thread inside the constructor, while setBitmap
            // defers the GL upload.
            setBitmap(BitmapFactory.decodeResource(context.getResources(), resourceId));
        }

        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            // The unit chosen here and the 3
            // sent to inputImageTexture2 below must stay equal, or the shader samples whatever
            // texture sits on another unit. Nothing here resets the active unit, so it is still 3
            // when this method returns.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            // Binds this filter's bitmap texture to unit 3, the unit made active just above.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            GLES20.glUniform1i(this.secondTextureLocation, 3);
        }

        @Override
        public void onDestroy() {
            // super.onDestroy runs first, and only then are the bitmap and its texture released.
            super.onDestroy();
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            // The null and isRecycled checks make a second onDestroy, or one that follows a
            // recycle done elsewhere, skip the recycle call.
            Bitmap bitmap = this.textureBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                this.textureBitmap.recycle();
                this.textureBitmap = null;
            }
            // Deletes the texture by its stored name, then sets -1 to mark that no texture is
            // held.
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            this.textureId = -1;
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
        }

        @Override
        public void initProgram() {
            // The lookup follows super.initProgram so that the program queried through getProgram
            // has already been built.
            super.initProgram();
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            this.secondTextureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        }

        public void setBitmap(Bitmap bitmap) {
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            // A recycled bitmap is ignored entirely. textureBitmap keeps its old value and no
            // upload is queued.
            if (bitmap != null && bitmap.isRecycled()) {
                return;
            }
            this.textureBitmap = bitmap;
            // Null clears the stored bitmap but queues no upload, so textureId is left as it was.
            if (bitmap == null) {
                return;
            }
            // The upload is queued through runOnDraw instead of running here, so it happens on the
            // draw path where the GL context is current. The queued loader receives both this
            // filter and the bitmap.
            runOnDraw(new ArtFilter9TextureLoader(this, bitmap));
        }

        @Override
        public void onInitialized() {
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            super.onInitialized();
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    /**
     * Colour stage that sends saturation, contrast and brightness uniforms to the filter1 shader
     * before each draw, and maps slider percentages onto contrast and brightness.
     */
    public static class Filter1 extends GlImageFilter.AdjustableFilter {
        private static String fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter9/filter1.glsl");
        private int brightnessLocation;
        private int contrastLocation;
        private int saturationLocation;
        public int textureId = -1;
        /**
         * Defaults are saturation 1.0, contrast 1.0 and brightness 0.1. Nothing in this class
         * changes saturation, so u_Saturation receives 1.0 on every draw.
         */
        private float saturation = 1.0f;
        private float contrast = 1.0f;
        private float brightness = 0.1f;

        public Filter1(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    fragmentShaderSource);
        }

        @Override
        protected void onDrawArraysPre() {
            // The uniforms are sent again on every draw, so a value changed through a setter takes
            // effect on the next frame without being queued. The locations come from initProgram,
            // which must run first.
            super.onDrawArraysPre();
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            GLES20.glUniform1f(this.saturationLocation, this.saturation);
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            GLES20.glUniform1f(this.contrastLocation, this.contrast);
            GLES20.glUniform1f(this.brightnessLocation, this.brightness);
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
        }

        @Override
        public void setFirstValue(int percentage) {
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            // interpolate receives the percentage together with -0.1 and 0.15 as the lower and
            // upper bounds for brightness.
            this.brightness = interpolate(percentage, -0.1f, 0.15f);
        }

        @Override
        public void initProgram() {
            super.initProgram();
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            // These uniform names must match the declarations in filter1.glsl. A name the shader
            // lacks yields location -1, and OpenGL ES ignores glUniform1f on location -1, so that
            // value would silently not reach the shader.
            this.saturationLocation = GLES20.glGetUniformLocation(getProgram(), "u_Saturation");
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            this.contrastLocation = GLES20.glGetUniformLocation(getProgram(), "u_Contrast");
            this.brightnessLocation = GLES20.glGetUniformLocation(getProgram(), "u_Brightness");
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }

        @Override
        public void onInitialized() {
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            super.onInitialized();
        }

        @Override
        public float getFirstValue() {
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            return this.contrast;
        }

        @Override
        public void setSecondValue(int percentage) {
            GalleryApplication.filterMode = 1;
            GalleryApplication.filterVariant = 3;
            // The contrast range given to interpolate is 0.5 to 1.5, and the default contrast of
            // 1.0 sits at its midpoint.
            this.contrast = interpolate(percentage, 0.5f, 1.5f);
        }

        @Override
        public float getSecondValue() {
            return 1.4f;
        }
    }

    /**
     * Multi-pass composite with seven child filters and six intermediate framebuffer and texture
     * pairs, all sized to the output. Its last pass draws into the framebuffer given through
     * setInputFramebuffers, which CompoFilter1 supplies. The shaders passed to super copy the
     * input unchanged, and onDraw renders only through the children.
     */
    public static class CompoFilter2 extends GlImageFilter {
        /**
         * Target of the final pass. It stays null until setInputFramebuffers is called, so onDraw
         * needs that call first.
         */
        private int[] finalFramebuffers;
        private MultiPassFilter grainFilter;
        private ToneFilter toneFilter;
        /**
         * Each of these one-element arrays holds a single GL name and starts at -1 until
         * setOutputSize creates the framebuffer or texture. onDestroy deletes each name and then
         * sets the array to null.
         */
        private int[] toneFramebuffers = {-1};
        private int[] toneTextures = {-1};
        private int[] blurFramebuffers = {-1};
        private int[] adjustFramebuffers = {-1};
        private int[] adjustTextures = {-1};
        private int[] exposureFramebuffers = {-1};
        private int[] exposureTextures = {-1};
        private int[] firstFramebuffers = {-1};
        private int[] firstTextures = {-1};
        private int[] blurTextures = {-1};
        private int[] fabricFramebuffers = {-1};
        private int[] fabricTextures = {-1};
        private Filter9 exposureFilter;
        private BitmapTextureFilter fabricOverlay;
        private final MultiPassFilter adjustGroup;
        private final ToneFilter finalToneFilter;
        private final Filter9 finalBlurFilter;

        public CompoFilter2(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // grainFilter and adjustGroup are two separate instances built by the same factory
            // call with 2.0, and each one is used by its own pass.
            this.grainFilter = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2.0f);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // The filters come in pairs. toneFilter and finalToneFilter share the arguments -4.0
            // and 1.0, while the two Filter9 instances differ only in 3.0 versus 2.0.
            this.toneFilter = new ToneFilter(context, -4.0f, 1.0f);
            StateFlag.flag = 'a';
            this.exposureFilter = new Filter9(context, 3.0f);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // Supplies the fabric drawable as the second texture of pass 4.
            this.fabricOverlay = new BitmapTextureFilter(context, R.drawable.artfilter_fabric);
            StateFlag.flag = 'a';
            MultiPassFilter adjustGroup = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2.0f);
            this.adjustGroup = adjustGroup;
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            ToneFilter finalToneFilter = new ToneFilter(context, -4.0f, 1.0f);
            this.finalToneFilter = finalToneFilter;
            StateFlag.flag = 'a';
            Filter9 finalBlurFilter = new Filter9(context, 2.0f);
            this.finalBlurFilter = finalBlurFilter;
            StateFlag.flag = 'a';
        }

        @Override
        public void onDestroy() {
            StateFlag.flag = 'a';
            // super.onDestroy runs before the children and the intermediate buffers are released.
            super.onDestroy();
            StateFlag.flag = 'a';
            // Each child is destroyed only when its field is non-null.
            MultiPassFilter grainFilter = this.grainFilter;
            if (grainFilter != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                grainFilter.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            ToneFilter toneFilter = this.toneFilter;
            if (toneFilter != null) {
                StateFlag.flag = 'a';
                toneFilter.destroy();
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            Filter9 exposureFilter = this.exposureFilter;
            if (exposureFilter != null) {
                StateFlag.flag = 'a';
                exposureFilter.destroy();
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            BitmapTextureFilter fabricOverlay = this.fabricOverlay;
            if (fabricOverlay != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                fabricOverlay.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            MultiPassFilter adjustGroup = this.adjustGroup;
            if (adjustGroup != null) {
                StateFlag.flag = 'a';
                adjustGroup.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            ToneFilter finalToneFilter = this.finalToneFilter;
            if (finalToneFilter != null) {
                StateFlag.flag = 'a';
                finalToneFilter.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            Filter9 finalBlurFilter = this.finalBlurFilter;
            if (finalBlurFilter != null) {
                StateFlag.flag = 'a';
                finalBlurFilter.destroy();
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            // Textures and framebuffers are deleted pair by pair. Each array is set to null
            // afterwards, so a later call to this method skips it instead of deleting the same
            // names again.
            int[] firstTextures = this.firstTextures;
            if (firstTextures != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(firstTextures.length, firstTextures, 0);
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                this.firstTextures = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] firstFramebuffers = this.firstFramebuffers;
            if (firstFramebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(firstFramebuffers.length, firstFramebuffers, 0);
                StateFlag.flag = 'a';
                this.firstFramebuffers = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] toneTextures = this.toneTextures;
            if (toneTextures != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(toneTextures.length, toneTextures, 0);
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                this.toneTextures = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] toneFramebuffers = this.toneFramebuffers;
            if (toneFramebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(toneFramebuffers.length, toneFramebuffers, 0);
                StateFlag.flag = 'a';
                this.toneFramebuffers = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] blurTextures = this.blurTextures;
            if (blurTextures != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(blurTextures.length, blurTextures, 0);
                StateFlag.flag = 'a';
                this.blurTextures = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] blurFramebuffers = this.blurFramebuffers;
            if (blurFramebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(blurFramebuffers.length, blurFramebuffers, 0);
                StateFlag.flag = 'a';
                this.blurFramebuffers = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] fabricTextures = this.fabricTextures;
            if (fabricTextures != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(fabricTextures.length, fabricTextures, 0);
                StateFlag.flag = 'a';
                this.fabricTextures = null;
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] fabricFramebuffers = this.fabricFramebuffers;
            if (fabricFramebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(fabricFramebuffers.length, fabricFramebuffers, 0);
                StateFlag.flag = 'a';
                this.fabricFramebuffers = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] adjustTextures = this.adjustTextures;
            if (adjustTextures != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(adjustTextures.length, adjustTextures, 0);
                StateFlag.flag = 'a';
                this.adjustTextures = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] adjustFramebuffers = this.adjustFramebuffers;
            if (adjustFramebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(adjustFramebuffers.length, adjustFramebuffers, 0);
                StateFlag.flag = 'a';
                this.adjustFramebuffers = null;
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] exposureTextures = this.exposureTextures;
            if (exposureTextures != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(exposureTextures.length, exposureTextures, 0);
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.flag = 'a';
                this.exposureTextures = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            int[] exposureFramebuffers = this.exposureFramebuffers;
            if (exposureFramebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(exposureFramebuffers.length, exposureFramebuffers, 0);
                StateFlag.flag = 'a';
                this.exposureFramebuffers = null;
                StateFlag.flag = 'a';
            }
        }

        @Override
        public void setOutputSize(int width, int height) {
            StateFlag.flag = 'a';
            // Every child receives the same size, so all passes render at one resolution and a
            // single viewport of outputWidth by outputHeight fits all of them.
            super.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.grainFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.toneFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            this.exposureFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.fabricOverlay.setOutputSize(width, height);
            StateFlag.flag = 'a';
            this.adjustGroup.setOutputSize(width, height);
            StateFlag.flag = 'a';
            this.finalToneFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.finalBlurFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            // Creates the six pairs at width by height. The first and adjust pairs also pass
            // GlImageFilter.glExtensionsChecked, while the other four calls take only four
            // arguments.
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.firstFramebuffers, this.firstTextures, GlImageFilter.glExtensionsChecked);
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.toneFramebuffers, this.toneTextures);
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.blurFramebuffers, this.blurTextures);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.fabricFramebuffers, this.fabricTextures);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.adjustFramebuffers, this.adjustTextures, GlImageFilter.glExtensionsChecked);
            StateFlag.flag = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.exposureFramebuffers, this.exposureTextures);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
        }

        @Override
        public void initProgram() {
            // Builds this filter's own program, then each child's program in construction order.
            // Every child must be built before onDraw uses it.
            super.initProgram();
            StateFlag.flag = 'a';
            this.grainFilter.initProgram();
            StateFlag.flag = 'a';
            this.toneFilter.initProgram();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.exposureFilter.initProgram();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 'a';
            this.fabricOverlay.initProgram();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.adjustGroup.initProgram();
            StateFlag.flag = 'a';
            this.finalToneFilter.initProgram();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.finalBlurFilter.initProgram();
        }

        public void setInputFramebuffers(int[] framebuffers) {
            // Stores the array itself, not a copy, so onDraw reads element 0 at draw time.
            // CompoFilter1 passes its own framebuffers array here.
            this.finalFramebuffers = framebuffers;
        }

        @Override
        public void onInitialized() {
            StateFlag.flag = 'a';
            // Forwards onInitialized to each child in the same order that initProgram uses.
            super.onInitialized();
            StateFlag.flag = 'a';
            this.grainFilter.onInitialized();
            StateFlag.flag = 'a';
            this.toneFilter.onInitialized();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.exposureFilter.onInitialized();
            StateFlag.flag = 'a';
            this.fabricOverlay.onInitialized();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.adjustGroup.onInitialized();
            StateFlag.flag = 'a';
            this.finalToneFilter.onInitialized();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.finalBlurFilter.onInitialized();
        }

        // Runs the passes through the intermediate framebuffers; the last pass
        // draws into the framebuffer given by setInputFramebuffers.
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            StateFlag.flag = 'a';
            // Each cleared pass starts from transparent black with an
            // empty depth buffer. Pass 1: the grain group reads the input texture textureId and writes
            // firstTextures.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.firstFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // The grain group is told its target framebuffer in addition to having it bound here.
            this.grainFilter.setOutputFramebuffer(this.firstFramebuffers[0]);
            StateFlag.flag = 'a';
            this.grainFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            // Binding the default framebuffer between passes ensures that no later draw call lands
            // in this pass's target by accident.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            // Pass 2: toneFilter also reads the raw input textureId, independently of pass 1, and
            // writes toneTextures through the framebuffer bound here.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.toneFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            this.toneFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            // Pass 3: there is no glViewport call here. The viewport set for pass 2 stays in
            // effect because it is context state that binding a framebuffer does not change, and
            // it already has the right size.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.blurFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // exposureFilter draws toneTextures as its main input and firstTextures as its second,
            // using this filter's rotation and flip settings, and writes blurTextures. Both inputs
            // are written in passes 1 and 2 of this same frame, so this pass must stay after them.
            this.exposureFilter.setSecondInput(this.firstTextures[0], this.rotation, this.flipVertical, this.flipHorizontal);
            StateFlag.flag = 'a';
            this.exposureFilter.onDraw(this.toneTextures[0], cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // Pass 4: fabricOverlay reads blurTextures, samples the fabric bitmap on unit 3, and
            // writes fabricTextures.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fabricFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            this.fabricOverlay.onDraw(this.blurTextures[0], cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // Pass 5: adjustGroup reads fabricTextures. No framebuffer is bound here, so its
            // target is given only through setOutputFramebuffer.
            this.adjustGroup.setOutputFramebuffer(this.adjustFramebuffers[0]);
            StateFlag.flag = 'a';
            this.adjustGroup.onDraw(this.fabricTextures[0], cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            // Pass 6: finalToneFilter also reads fabricTextures, not the output of pass 5, and
            // writes exposureTextures.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.exposureFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            this.finalToneFilter.onDraw(this.fabricTextures[0], cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.flag = 'a';
            // Pass 7: draws into finalFramebuffers[0]. If setInputFramebuffers was never called,
            // the array is null and this line throws a NullPointerException.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.finalFramebuffers[0]);
            StateFlag.flag = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.flag = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.flag = 'a';
            // finalBlurFilter takes exposureTextures from pass 6 as its main input and
            // adjustTextures from pass 5 as its second. Traced over one frame: the input feeds
            // firstTextures and toneTextures, which feed blurTextures, then fabricTextures, then
            // adjustTextures and exposureTextures, which all end in the final framebuffer.
            this.finalBlurFilter.setSecondInput(this.adjustTextures[0], this.rotation, this.flipVertical, this.flipHorizontal);
            StateFlag.flag = 'a';
            this.finalBlurFilter.onDraw(this.exposureTextures[0], cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            // Leaves the default framebuffer 0 bound when onDraw returns. CompoFilter1's output
            // pass draws into whatever is bound at that point.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    /**
     * Two-stage wrapper: CompoFilter2 renders into this filter's own framebuffer, and Filter14
     * then draws that texture to whichever framebuffer is bound. setOutputSize must run before
     * onDraw, because it creates the pair and hands the framebuffer to CompoFilter2.
     */
    public static class CompoFilter1 extends GlImageFilter {
        /**
         * framebuffers[0] and textures[0] are created together in setOutputSize. The inner
         * composite writes through the first, and the output filter reads the second.
         */
        private int[] framebuffers = {-1};
        private CompoFilter2 innerFilter;
        private Filter14 outputFilter;
        private int[] textures = {-1};

        public CompoFilter1(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            StateFlag.flag = 'a';
            this.innerFilter = new CompoFilter2(context);
            StateFlag.flag = 'a';
            this.outputFilter = new Filter14(context);
        }

        @Override
        public void onDestroy() {
            // Destroys the inner composite, then the output filter, then deletes this filter's own
            // texture and framebuffer, setting each array to null.
            super.onDestroy();
            StateFlag.flag = 'a';
            CompoFilter2 innerFilter = this.innerFilter;
            if (innerFilter != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                innerFilter.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            Filter14 outputFilter = this.outputFilter;
            if (outputFilter != null) {
                StateFlag.flag = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 'a';
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 'a';
                outputFilter.destroy();
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] textures = this.textures;
            if (textures != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteTextures(textures.length, textures, 0);
                StateFlag.flag = 'a';
                this.textures = null;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            int[] framebuffers = this.framebuffers;
            if (framebuffers != null) {
                StateFlag.flag = 'a';
                GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
                StateFlag.flag = 'a';
                this.framebuffers = null;
                StateFlag.flag = 'a';
            }
        }

        @Override
        public void setOutputSize(int width, int height) {
            super.setOutputSize(width, height);
            StateFlag.flag = 'a';
            this.innerFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.outputFilter.setOutputSize(width, height);
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // Creates this filter's pair at the output size. The same array object is then handed
            // to the inner composite, so both read the framebuffer name from element 0.
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.framebuffers, this.textures);
            StateFlag.flag = 'a';
            CompoFilter2 innerFilter = this.innerFilter;
            if (innerFilter != null) {
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                innerFilter.setInputFramebuffers(this.framebuffers);
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
            }
        }

        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // The inner composite's programs are built before the output filter's, and both must
            // exist before onDraw.
            this.innerFilter.initProgram();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.outputFilter.initProgram();
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            StateFlag.flag = 'a';
            // The inner composite's last pass writes into this filter's framebuffer and leaves
            // framebuffer 0 bound.
            this.innerFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            // Rebind the shared output framebuffer when one is set
            int[] outputFramebuffers = GlImageFilter.noTextureIds;
            // When noTextureIds[0] is -1, nothing is rebound, so the output pass draws into
            // framebuffer 0, which the inner composite left bound. Any other value is bound first.
            int outputFramebuffer = outputFramebuffers[0];
            if (outputFramebuffer != -1) {
                StateFlag.flag = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFramebuffers[0]);
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            // Draws the texture the inner composite filled during this frame, so this call must
            // follow the inner onDraw.
            this.outputFilter.onDraw(this.textures[0], cubeBuffer, textureBuffer);
        }

        @Override
        public void onInitialized() {
            // Initialization follows the same inner-then-output order as initProgram.
            super.onInitialized();
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            this.innerFilter.onInitialized();
            StateFlag.flag = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 'a';
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 'a';
            this.outputFilter.onInitialized();
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }
    }
}
