/*
 * Builds an adjustable chain of GL image filters that runs a colour lookup whose two slider values
 * start at 59 and 52, then a sharpening step, then a bitmap overlay, then a final stage. The flag
 * GlImageFilter.glExtensionsChecked, read once in the constructor, picks the chain. When it is
 * true, the chain uses ThresholdBlurFilter and ends in CompoFilter. CompoFilter renders two stages
 * into its own offscreen framebuffers and lets a third stage combine both textures. When the flag
 * is false, the chain uses an unsharp mask and ends in InsteadExtensionsFilter.
 * BitmapOverlayFilter decodes a drawable and hands the texture upload to TextureUploadTask, which
 * writes the new texture name back into the filter's public textureId, where onDrawArraysPre binds
 * it to unit 3.
 */
package com.quavivio.android.filter.filters.artfilter12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.Filter9;
import com.quavivio.android.filter.filters.artfilter.common.InsteadExtensionsFilter;
import com.quavivio.android.filter.filters.artfilter.common.LookupFilter;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class ArtFilter12 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup
{
    int baseMode = 1;
    int baseVariant = 3;
    /**
     * Assigned only on the extension path; when glExtensionsChecked is false this stays null, so
     * any code reading it must allow for that.
     */
    private CompoFilter compoFilter;

    /**
     * Gives its fragment shader a second image: the decoded bitmap, bound on texture unit 3 and
     * exposed through the sampler inputImageTexture2 on every draw.
     */
    public static class BitmapOverlayFilter extends GlImageFilter
    {
        /**
         * Read once when the class is loaded, before the first constructor call, so every instance
         * shares one fragment source and the application object must already exist by then.
         */
        private static String shaderSource;
        private int textureUniform;
        private Bitmap bitmap;
        /**
         * -1 means no GL texture is held; TextureUploadTask uploads only while it is -1 and writes
         * the new name here, which is why the field is public.
         */
        public int textureId;

        static
        {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            BitmapOverlayFilter.shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter12/filter3.glsl");
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * resourceId is a drawable. It is decoded here, and the texture upload is queued right
         * away.
         */
        public BitmapOverlayFilter(final Context context, final int resourceId)
        {
            // The vertex shader passes the position and texture coordinate through unchanged, so
            // all of the image work happens in the asset shader.
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", BitmapOverlayFilter.shaderSource);
            // Needed before loadBitmap queues the upload: the int field would otherwise start at
            // 0, and the task, seeing a value other than -1, would never upload.
            this.textureId = -1;
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // BitmapFactory.decodeResource returns null when the drawable cannot be decoded;
            // loadBitmap then stores null and queues no upload.
            this.loadBitmap(BitmapFactory.decodeResource(context.getResources(), resourceId));
        }

        @Override
        protected void onDrawArraysPre()
        {
            super.onDrawArraysPre();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // The unit must match the sampler
            // value set below and the unit TextureUploadTask activates.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.value = 'a';
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            GLES20.glUniform1i(this.textureUniform, 3);
        }

        @Override
        public void onDestroy()
        {
            super.onDestroy();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // The recycled check lets a second onDestroy, or a bitmap already recycled elsewhere,
            // pass without recycling twice.
            if (this.bitmap != null && !this.bitmap.isRecycled())
            {
                StateFlag.value = 'a';
                this.bitmap.recycle();
                StateFlag.value = 'a';
                this.bitmap = null;
                StateFlag.value = 'a';
            }
            // glDeleteTextures takes an array and an offset, so the single name is wrapped in a
            // one-element array.
            final int[] array = new int[1];
            array[0] = this.textureId;
            GLES20.glDeleteTextures(1, array, 0);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // Back to -1 so that an upload queued after this point creates a fresh texture instead
            // of being skipped.
            this.textureId = -1;
        }

        @Override
        public void initProgram()
        {
            super.initProgram();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // Queried only after super.initProgram has produced the program; onDrawArraysPre
            // writes to this location, so initProgram has to run first.
            this.textureUniform = GLES20.glGetUniformLocation(this.getProgram(), "inputImageTexture2");
        }

        /**
         * A recycled bitmap is ignored and the stored one kept; null clears the stored reference
         * and queues nothing; otherwise the bitmap is stored and an upload task is queued. Because
         * the task uploads only while textureId is -1, a call made after a successful upload
         * stores the new bitmap but leaves the existing texture bound.
         */
        public void loadBitmap(Bitmap bitmap)
        {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            if (bitmap != null && bitmap.isRecycled())
            {
                StateFlag.value = 'a';
                StateFlag.value = 'a';
                return;
            }
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            this.bitmap = bitmap;
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            if (this.bitmap == null)
            {
                StateFlag.value = 'a';
                StateFlag.value = 'a';
                return;
            }
            // The texture upload has to happen on the GL thread.
            this.runOnDraw(new TextureUploadTask(this, bitmap));
        }

        @Override
        public void onInitialized()
        {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            super.onInitialized();
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        @Override
        public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer)
        {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }
    }

    /**
     * Drives an asset fragment shader through three uniforms fixed at construction: intensity,
     * threshold and blur size. ArtFilter12 passes 4.0, 0.03 and 1.
     */
    public static class ThresholdBlurFilter extends GlImageFilter
    {
        private static String shaderSource;
        private int thresholdLocation;
        private int intensityLocation;
        private int blurSizeLocation;
        private float intensity;
        private float threshold;
        private int blurSize;

        static
        {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter12/filter2.glsl");
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        public ThresholdBlurFilter(final Context context, final float intensity, final float threshold, final int blurSize)
        {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", ThresholdBlurFilter.shaderSource);
            StateFlag.value = 'a';
            this.intensity = intensity;
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            this.threshold = threshold;
            StateFlag.value = 'a';
            this.blurSize = blurSize;
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        @Override
        protected void onDrawArraysPre()
        {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            super.onDrawArraysPre();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // u_Intensity and u_Threshold are floats and blur_size is an int, so the setters must
            // stay glUniform1f, glUniform1f and glUniform1i to match the shader types.
            GLES20.glUniform1f(this.intensityLocation, this.intensity);
            StateFlag.value = 'a';
            GLES20.glUniform1f(this.thresholdLocation, this.threshold);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            GLES20.glUniform1i(this.blurSizeLocation, this.blurSize);
            StateFlag.value = 'a';
        }

        @Override
        public void initProgram()
        {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            super.initProgram();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // glGetUniformLocation returns -1 for a uniform the shader lacks or drops, and a
            // glUniform call on -1 is ignored, so a misspelt name fails silently.
            this.intensityLocation = GLES20.glGetUniformLocation(this.program, "u_Intensity");
            StateFlag.value = 'a';
            this.thresholdLocation = GLES20.glGetUniformLocation(this.program, "u_Threshold");
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            this.blurSizeLocation = GLES20.glGetUniformLocation(this.program, "blur_size");
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        @Override
        public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer)
        {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        @Override
        public void onInitialized()
        {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            super.onInitialized();
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }
    }

    /**
     * Renders the first two stages into offscreen framebuffers and lets the
     * third stage combine them into the current output.
     */
    public static class CompoFilter extends GlImageFilter.AdjustableFilter
    {
        int defaultMode = 1;
        /**
         * Each one-element array holds one GL name. They start at -1, are passed to
         * createFramebufferTextures in setOutputSize and are set to null by onDestroy; onDraw
         * reads index 0, so setOutputSize must run before the first draw.
         */
        private int[] firstFramebuffers = {-1};
        private int[] firstTextures = {-1};
        private int[] secondFramebuffers = {-1};
        private int[] secondTextures = {-1};
        int defaultVariant = 3;
        /**
         * firstStage draws into the first offscreen target and secondStage into the second.
         * thirdStage reads both textures and draws to the enclosing output.
         */
        private MultiPassFilter firstStage;
        private ToneFilter secondStage;
        private Filter9 thirdStage;

        public CompoFilter(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            firstStage = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2.0f);
            StateFlag.value = 'a';
            secondStage = new ToneFilter(context, -4.0f, 1.0f);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            thirdStage = new Filter9(context, 3.0f);
        }

        @Override
        public void onDestroy()
        {
            // The three stages are destroyed first; each GL array is then deleted and set to null,
            // so a repeated onDestroy skips the GL deletes.
            super.onDestroy();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            if(firstStage != null) {
                StateFlag.value = 'a';
                firstStage.destroy();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if(secondStage != null) {
                StateFlag.value = 'a';
                secondStage.destroy();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if(thirdStage != null) {
                StateFlag.value = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.value = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.value = 'a';
                thirdStage.destroy();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            if(firstTextures != null) {
                StateFlag.value = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.value = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.value = 'a';
                GLES20.glDeleteTextures(firstTextures.length, firstTextures, 0);
                StateFlag.value = 'a';
                firstTextures = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            if(firstFramebuffers != null) {
                StateFlag.value = 'a';
                GLES20.glDeleteFramebuffers(firstFramebuffers.length, firstFramebuffers, 0);
                StateFlag.value = 'a';
                firstFramebuffers = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if(secondTextures != null) {
                StateFlag.value = 'a';
                GLES20.glDeleteTextures(secondTextures.length, secondTextures, 0);
                StateFlag.value = 'a';
                secondTextures = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            if(secondFramebuffers != null) {
                StateFlag.value = 'a';
                GalleryApplication.filterMode = 1;
                StateFlag.value = 'a';
                GalleryApplication.filterVariant = 3;
                StateFlag.value = 'a';
                GLES20.glDeleteFramebuffers(secondFramebuffers.length, secondFramebuffers, 0);
                StateFlag.value = 'a';
                secondFramebuffers = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        @Override
        public void setOutputSize(int width, int height) {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            super.setOutputSize(width, height);
            StateFlag.value = 'a';
            firstStage.setOutputSize(width, height);
            StateFlag.value = 'a';
            secondStage.setOutputSize(width, height);
            StateFlag.value = 'a';
            thirdStage.setOutputSize(width, height);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // Only the first target's creation receives the glExtensionsChecked flag; the second
            // target uses the helper's other overload.
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, firstFramebuffers, firstTextures, GlImageFilter.glExtensionsChecked);
            StateFlag.value = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, secondFramebuffers, secondTextures);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        @Override
        public void initProgram()
        {
            // Builds this filter's program and then each stage's program; like every GLES20 call,
            // this needs a current GL context on the calling thread.
            super.initProgram();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            firstStage.initProgram();
            StateFlag.value = 'a';
            secondStage.initProgram();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            thirdStage.initProgram();
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            StateFlag.value = 'a';
            // Pass 1 binds the first target, sets the viewport to the output size and clears it to
            // transparent black, so no earlier frame shows through.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, firstFramebuffers[0]);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.value = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.value = 'a';
            // Only firstStage is told its target framebuffer explicitly; secondStage simply draws
            // into whatever framebuffer is bound before it.
            firstStage.setOutputFramebuffer(firstFramebuffers[0]);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            firstStage.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // Pass 2 also reads the original input textureId, not pass 1's result, so the two
            // offscreen images are computed independently from the same source.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, secondFramebuffers[0]);
            StateFlag.value = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            secondStage.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // The first pass's texture reaches the third stage only through this overload. It must
            // run before the final draw below.
            thirdStage.setSecondInput(firstTextures[0], rotation, flipVertical, flipHorizontal);
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // Restore the enclosing group's framebuffer, if one is bound.
            if(GlImageFilter.noTextureIds[0] != -1) {
                StateFlag.value = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
                StateFlag.value = 'a';
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            // The final stage takes pass 2's texture as its main input and pass 1's texture as its
            // second input. If noTextureIds[0] is -1 it draws to framebuffer 0, bound a few lines
            // above; otherwise it draws to the enclosing group's framebuffer. This filter's own
            // pass-through program is not drawn, because onDraw never calls super.onDraw.
            thirdStage.onDraw(secondTextures[0], cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
        }

        @Override
        public void onInitialized()
        {
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            // This filter is initialised before its stages, in the same order initProgram uses:
            // first, second, third.
            super.onInitialized();
            StateFlag.value = 'a';
            firstStage.onInitialized();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            secondStage.onInitialized();
            StateFlag.value = 'a';
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            thirdStage.onInitialized();
        }
    }

    /**
     * The lookup filter leads both chains and the overlay is always third; only the second and
     * last filters depend on glExtensionsChecked, and the flag is read once here, so a change
     * afterwards does not rebuild the chain.
     */
    public ArtFilter12(Context context) {
        super();
        StateFlag.value = 'a';
        LookupFilter lookupFilter = new LookupFilter(context, R.drawable.artfilter_malako, 1.0f, 1.0f, -0.05f);
        StateFlag.value = 'a';
        // The lookup filter takes the two slider values.
        setValueAdjuster(lookupFilter);
        GalleryApplication.filterMode = 1;
        StateFlag.value = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.value = 'a';
        // Initial slider positions of 59 and 52, set after setValueAdjuster so the lookup filter
        // is already registered as the adjuster when they are applied.
        setFirstValue(59);
        StateFlag.value = 'a';
        setSecondValue(52);
        GalleryApplication.filterMode = 1;
        StateFlag.value = 'a';
        GalleryApplication.filterVariant = 1;
        StateFlag.value = 'a';
        // Built before the branch because both chains add this one overlay instance.
        BitmapOverlayFilter bitmapOverlayFilter = new BitmapOverlayFilter(context, R.drawable.artfilter_fabric);
        StateFlag.value = 'a';
        if(GlImageFilter.glExtensionsChecked) {
            StateFlag.value = 'a';
            // The two sharpening steps receive the same threshold and blur size, 0.03 and 1, and
            // differ only in intensity: 4.0 here and 1.0 for the unsharp mask below.
            ThresholdBlurFilter thresholdBlurFilter = new ThresholdBlurFilter(context, 4.0F, 0.03f, 1);
            StateFlag.value = 'a';
            compoFilter = new CompoFilter(context);
            StateFlag.value = 'a';
            addFilter(lookupFilter);
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            addFilter(thresholdBlurFilter);
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            addFilter(bitmapOverlayFilter);
            StateFlag.value = 'a';
            addFilter(compoFilter);
            StateFlag.value = 'a';
        }
        else {
            StateFlag.value = 'a';
            UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(context, 1.0F, 0.03f, 1);
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            InsteadExtensionsFilter insteadExtensionsFilter = new InsteadExtensionsFilter(context, 2.0f, 2.0f);
            StateFlag.value = 'a';
            addFilter(lookupFilter);
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            addFilter(unsharpMaskFilter);
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            addFilter(bitmapOverlayFilter);
            GalleryApplication.filterMode = 1;
            StateFlag.value = 'a';
            GalleryApplication.filterVariant = 3;
            StateFlag.value = 'a';
            addFilter(insteadExtensionsFilter);
            StateFlag.value = 'a';
        }
    }

    @Override
    public boolean hasSaturation()
    {
        StateFlag.value = 'a';
        return true;
    }

    /**
     * Always true: the contrast slider is shown.
     */
    @Override
    public boolean hasContrast()
    {
        return true;
    }
}
