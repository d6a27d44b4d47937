/*
 * Builds a layered GPU image effect out of chained OpenGL ES 2.0 shader passes. ArtFilter8 runs
 * FilterGroup123 (a color lookup, Filter2, Filter3) and then CompoFilter1, which gives its input
 * to FilterGroup4_11 (an unsharp mask followed by CompoFilter2) and finally draws that group's
 * result through Filter12 together with its own untouched input. CompoFilter2 sends each frame
 * through four offscreen framebuffers: blur and tone passes read the same input, Filter9 combines
 * the two, Filter10 shifts brightness, and Filter11 applies a lookup texture into the framebuffer
 * that CompoFilter1 supplied. Adjustment values are wired from ArtFilter8 down to Filter10 through
 * setValueAdjuster and setDelegate. Each composite needs setOutputSize before onDraw, because that
 * call creates its framebuffers and gives CompoFilter2 its output target.
 */
package com.quavivio.android.filter.filters.artfilter8;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.Filter9;
import com.quavivio.android.filter.filters.artfilter.common.LookupFilter;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

/**
 * Top-level adjustable group. hasContrast reports true, and adjustment values go to CompoFilter1
 * rather than to FilterGroup123, so only the composite half of the effect reacts to them.
 */
public class ArtFilter8 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {
    /**
     * First stage, holding the vamvaki lookup, Filter2 and Filter3; it is kept in a field but
     * never touched again after construction.
     */
    private final FilterGroup123 filterGroup123;
    /**
     * Second stage and also the value adjuster, so one instance both draws and receives the values
     * set through setFirstValue and setSecondValue.
     */
    private final CompoFilter1 compoFilter1;

    public ArtFilter8(Context context) {
        GalleryApplication.aa = 1;
        StateFlag.state = 'a';
        GalleryApplication.bb = 2;
        StateFlag.state = 'a';
        // Added first, so it sits ahead of compoFilter1 in this group's filter list.
        filterGroup123 = new FilterGroup123(context);
        StateFlag.state = 'a';
        addFilter(filterGroup123);
        GalleryApplication.aa = 1;
        StateFlag.state = 'a';
        GalleryApplication.bb = 2;
        StateFlag.state = 'a';
        compoFilter1 = new CompoFilter1(context);
        StateFlag.state = 'a';
        // slider values are forwarded to this filter
        setValueAdjuster(compoFilter1);
        GalleryApplication.aa = 1;
        StateFlag.state = 'a';
        GalleryApplication.bb = 2;
        StateFlag.state = 'a';
        // These defaults are set after setValueAdjuster, so they are forwarded along the same chain.
        setFirstValue(50);
        StateFlag.state = 'a';
        // Along the setValueAdjuster and setDelegate wiring, the receiving end is Filter10, whose
        // setSecondValue turns this 49 into interpolate(49, -0.1f, 0.1f). Filter10 also overrides
        // getFirstValue to return 1.0f, so reading the first value back from there gives 1.0f and
        // not 50.
        setSecondValue(49);
        GalleryApplication.aa = 1;
        StateFlag.state = 'a';
        GalleryApplication.bb = 2;
        StateFlag.state = 'a';
        // Added last, after the defaults, so it follows FilterGroup123 in the list and is the same
        // instance that already received the adjuster values.
        addFilter(compoFilter1);
    }

    /**
     * Always reports true for this effect.
     */
    @Override
    public boolean hasContrast() {
        StateFlag.state = 'a';
        StateFlag.state = 'a';
        return true;
    }

    /**
     * Renders FilterGroup4_11 into its own framebuffer, then draws that result through Filter12.
     * Filter12 is given the original input first through setSecondInput.
     */
    public static class CompoFilter1 extends GlImageFilter.AdjustableFilter {

        /**
         * One-element id holders that start at -1, for the offscreen target FilterGroup4_11 draws
         * into. setOutputSize passes both to createFramebufferTextures, and onDestroy deletes them
         * and then sets the fields to null.
         */
        private int[] framebuffers = new int[]{-1};
        private int[] textures = new int[]{-1};
        /**
         * Does two jobs: it draws the sharpen and composite stages, and it is the delegate that
         * takes adjustment values from this filter.
         */
        private FilterGroup4_11 groupFilter;
        /**
         * The final draw, despite its name a shader filter: it combines the group's result with
         * the original input.
         */
        private Filter12 outputFrameBuffer;

        /**
         * This class's own program is a pass-through copy shader, but onDraw is overridden without
         * calling super.onDraw, so the visible output comes only from groupFilter and
         * outputFrameBuffer.
         */
        public CompoFilter1(Context context){
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            groupFilter = new FilterGroup4_11(context);
            StateFlag.state = 'a';
            // Adjustment values given to CompoFilter1 are wired on to FilterGroup4_11, whose own
            // adjuster is CompoFilter2 and whose delegate chain ends at Filter10.
            setDelegate(groupFilter);
            StateFlag.state = 'a';
            outputFrameBuffer = new Filter12(context);
            StateFlag.state = 'a';
        }

        /**
         * Releases both child filters first, then the GL texture and framebuffer. Each array is
         * set to null after its delete call, so a second onDestroy skips the GLES20 calls through
         * the null checks.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            if (groupFilter != null) {
                StateFlag.state = 'a';
                groupFilter.destroy();
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            if (outputFrameBuffer != null) {
                StateFlag.state = 'a';
                outputFrameBuffer.destroy();
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            if (textures != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteTextures(textures.length, textures, 0);
                StateFlag.state = 'a';
                textures = null;
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            if (framebuffers != null) {
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                StateFlag.state = 'a';
                GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
                StateFlag.state = 'a';
                framebuffers = null;
                StateFlag.state = 'a';
            }
        }

        /**
         * Sizes both children to the same width and height, then creates the group's target at
         * that size. Passing framebuffers to groupFilter afterwards is what gives CompoFilter2 its
         * outputFramebuffers; CompoFilter2.onDraw reads outputFramebuffers[0] and would hit a null
         * array if this method had not run first.
         */
        @Override
        public void setOutputSize(int width, int height) {
            super.setOutputSize(width, height);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            groupFilter.setOutputSize(width, height);
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            outputFrameBuffer.setOutputSize(width, height);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            // For a 1080x1920 output, framebuffers[0] and textures[0] describe a 1080x1920 target,
            // which matches the glViewport(0, 0, outputWidth, outputHeight) that CompoFilter2 sets
            // before drawing into it.
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebuffers, textures);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            if (groupFilter != null) {
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                StateFlag.state = 'a';
                // The array itself is handed down, not its contents, so CompoFilter2 sees the ids
                // written here by createFramebufferTextures.
                groupFilter.setTextureIds(framebuffers);
                StateFlag.state = 'a';
                StateFlag.state = 'a';
                StateFlag.state = 'a';
            }
        }

        /**
         * Builds this filter's program, then the programs of both children. The children are
         * fields, not members of a group list, so nothing else in this code calls their
         * initProgram or onInitialized; a new child field must be added here and in onInitialized
         * too.
         */
        @Override
        public void initProgram() {
            super.initProgram();
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            groupFilter.initProgram();
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            outputFrameBuffer.initProgram();
            StateFlag.state = 'a';
        }

        /**
         * Runs the base onInitialized, then each child's, in the same order as initProgram.
         */
        @Override
        public void onInitialized() {
            super.onInitialized();
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            groupFilter.onInitialized();
            StateFlag.state = 'a';
            outputFrameBuffer.onInitialized();
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
        }

        /**
         * cubeBuffer and textureBuffer go unchanged to both draws. rotation, flipVertical and
         * flipHorizontal are this filter's inherited fields, reused as the orientation for
         * Filter12's second input.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // Group renders into framebuffers/textures
            groupFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
            // The original input texture, not an intermediate result, becomes Filter12's second
            // sampler on texture unit 3.
            outputFrameBuffer.setSecondInput(textureId, rotation, flipVertical, flipHorizontal);
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            // noTextureIds is a static array on GlImageFilter. When its first slot holds -1
            // nothing is bound here, and Filter12 draws into whatever framebuffer is bound after
            // groupFilter returns; CompoFilter2.onDraw leaves framebuffer 0 bound at its end.
            if (GlImageFilter.noTextureIds[0] != -1) {
                StateFlag.state = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            // textures[0] now holds what CompoFilter2 drew into framebuffers[0]. setSecondInput above
            // receives the untouched input and this call receives the processed result, so keep
            // that order.
            outputFrameBuffer.onDraw(textures[0], cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
        }
    }

    /**
     * Samples a second texture decoded from the artfilter3_lookup_paper drawable on texture unit
     * 3, under the uniform inputImageTexture2, alongside the frame's own input. CompoFilter2 uses
     * it as its last pass.
     */
    public static class Filter11 extends GlImageFilter {
        /**
         * Read once when the class is initialized, through GalleryApplication.getApplication(), so
         * the application object must already exist the first time Filter11 is used. The asset
         * comes from the filter3 shader folder, not filter8.
         */
        private static String fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter3/filter11.glsl");
        private int lookupTextureLocation;
        private Bitmap lookupBitmap;
        /**
         * GL texture name bound on unit 3 in onDrawArraysPre. It starts at -1, is public so code
         * outside the class can assign it, and onDestroy resets it to -1.
         */
        public int textureId = -1;

        public Filter11(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    fragmentShaderSource);
            StateFlag.state = 'a';
            // Goes through setLookupBitmap, which only queues the texture upload with runOnDraw.
            // Texture creation through GLES20 needs a current context, and a constructor is not
            // guaranteed to run with one.
            setLookupBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.artfilter3_lookup_paper));
        }

        /**
         * Runs after super.onDrawArraysPre, so the lookup binding is the last texture setup before
         * the draw. The 3 given to glUniform1i must match GL_TEXTURE3; if one of them changes
         * without the other, inputImageTexture2 reads the wrong unit.
         */
        @Override
        protected void onDrawArraysPre() {
            StateFlag.state = 'a';
            super.onDrawArraysPre();
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            GLES20.glUniform1i(this.lookupTextureLocation, 3);
            StateFlag.state = 'a';
        }

        /**
         * Recycles the bitmap only while it is still live, so a bitmap that was already recycled
         * is not recycled twice. Then it deletes the texture named by textureId and resets the
         * field to -1.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            StateFlag.state = 'a';
            if (this.lookupBitmap != null && !this.lookupBitmap.isRecycled()) {
                StateFlag.state = 'a';
                this.lookupBitmap.recycle();
                StateFlag.state = 'a';
                this.lookupBitmap = null;
            }
            StateFlag.state = 'a';
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            this.textureId = -1;
        }

        /**
         * The uniform lookup must follow super.initProgram, which produces the program that
         * getProgram() returns; the location is then reused on every draw without being looked up
         * again.
         */
        @Override
        public void initProgram() {
            StateFlag.state = 'a';
            super.initProgram();
            StateFlag.state = 'a';
            this.lookupTextureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        }

        /**
         * A recycled bitmap is ignored and the previous one stays in place. Null clears
         * lookupBitmap, queues nothing and leaves textureId as it was. Any other bitmap is stored,
         * and an ArtFilter8TextureLoader holding this filter and the bitmap is queued with
         * runOnDraw.
         */
        public void setLookupBitmap(Bitmap bitmap) {
            StateFlag.state = 'a';
            if (bitmap != null && bitmap.isRecycled()) {
                StateFlag.state = 'a';
                return;
            }
            StateFlag.state = 'a';
            this.lookupBitmap = bitmap;
            StateFlag.state = 'a';
            if (this.lookupBitmap == null) {
                StateFlag.state = 'a';
                return;
            }
            // The loader gets this filter as well as the bitmap, so the upload can act on this
            // instance when the queued task runs at draw time.
            runOnDraw(new ArtFilter8TextureLoader(this, bitmap));
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
        }
    }

    /**
     * Final pass of CompoFilter1. It draws the processed texture as inputImageTexture and samples
     * a second texture, given through setSecondInput, as inputImageTexture2 on unit 3.
     */
    public static class Filter12 extends AllUtils.FilterBase {
        /**
         * Loaded from the filter8 shader folder when the class is initialized, so
         * GalleryApplication.getApplication() must already return the application by then.
         */
        private static String fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter8/filter12.glsl");

        public Filter12(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    fragmentShaderSource);
        }

        /**
         * Does not call super.onDrawArraysPre; the only extra setup it adds is the second-texture
         * binding on unit 3.
         */
        @Override
        protected void onDrawArraysPre() {
            StateFlag.state = 'a';
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.secondTextureId);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            // Uses the same unit 3 as glActiveTexture above. this.secondTextureId is the field inherited
            // from FilterBase, not the textureId argument passed to onDraw.
            GLES20.glUniform1i(this.secondTextureLocation, 3);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
        }

        /**
         * Builds the program and handles itself instead of calling super.initProgram. It marks the
         * filter initialized, fetches inputImageTexture2 and then calls initBuffers. Any inherited
         * handle not fetched here keeps whatever value the field already had, so a new attribute
         * or uniform in filter12.glsl has to be looked up here.
         */
        @Override
        public void initProgram() {
            StateFlag.state = 'a';
            this.program = AllUtils.OpenGlUtils.createProgram(vertexShader, fragmentShader);
            StateFlag.state = 'a';
            this.positionHandle = GLES20.glGetAttribLocation(this.program, "position");
            StateFlag.state = 'a';
            this.textureUniformHandle = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
            StateFlag.state = 'a';
            this.textureCoordinateHandle = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
            StateFlag.state = 'a';
            this.initialized = true;
            StateFlag.state = 'a';
            // Looked up on the program just created, so this location refers to the same program
            // as the handles above.
            this.secondTextureLocation = GLES20.glGetUniformLocation(this.getProgram(), "inputImageTexture2");
            StateFlag.state = 'a';
            this.initBuffers();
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
     * Two-stage group used by CompoFilter1: an UnsharpMaskFilter followed by CompoFilter2, with
     * CompoFilter2 also set as the group's value adjuster.
     */
    public static class FilterGroup4_11 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

        private CompoFilter2 compoFilter2;

        /**
         * The unsharp mask is added first, so it sits ahead of compoFilter2 in the list, and
         * CompoFilter2's passes work on the sharpened image.
         */
        public FilterGroup4_11(Context context) {
            StateFlag.state = 'a';
            addFilter(new UnsharpMaskFilter(context, 1.0f, 0.05f, 2));
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            compoFilter2 = new CompoFilter2(context);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            setValueAdjuster(compoFilter2);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            addFilter(compoFilter2);
            StateFlag.state = 'a';
        }

        /**
         * Passes CompoFilter1's framebuffer ids straight on to CompoFilter2, whose lookup pass
         * writes into element 0. The null check only guards the field; a null argument is passed
         * through as is.
         */
        public void setTextureIds(int[] framebuffers) {
            StateFlag.state = 'a';
            if (this.compoFilter2 != null) {
                StateFlag.state = 'a';
                this.compoFilter2.setTextureIds(framebuffers);
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            StateFlag.state = 'a';
        }

    }

    /**
     * Five-pass composite. Blur and tone passes read the same input, Filter9 combines them,
     * Filter10 adjusts brightness and Filter11 applies a lookup. The first four passes render into
     * their own framebuffers, and the fifth writes to the target supplied by setTextureIds.
     */
    public static class CompoFilter2 extends GlImageFilter.AdjustableFilter {

        private MultiPassFilter blurFilter;
        private ToneFilter toneFilter;
        private Filter9 filter9;
        private Filter10 brightnessFilter;
        private Filter11 lookupFilter;

        /**
         * Borrowed from CompoFilter1 through setTextureIds; this class neither creates nor deletes
         * these ids, and the field is null until that call.
         */
        private int[] outputFramebuffers;
        /**
         * Four framebuffer and texture pairs, each a one-element holder starting at -1, filled in
         * setOutputSize and deleted in onDestroy.
         */
        private int[] textureA = new int[]{-1};
        private int[] framebufferA = new int[]{-1};
        private int[] textureB = new int[]{-1};
        private int[] framebufferB = new int[]{-1};
        private int[] textureC = new int[]{-1};
        private int[] framebufferC = new int[]{-1};
        private int[] textureD = new int[]{-1};
        private int[] framebufferD = new int[]{-1};

        public CompoFilter2(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // Obtained from FilterProActivity.FilterGroupFactory rather than built directly;
            // onDraw relies on it accepting an explicit output framebuffer through
            // setOutputFramebuffer.
            blurFilter = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2.0f);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            toneFilter = new ToneFilter(context, -4.0f, 1.0f);
            StateFlag.state = 'a';
            filter9 = new Filter9(context);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            brightnessFilter = new Filter10(context);
            StateFlag.state = 'a';
            // Adjustment values reaching this filter are wired to Filter10, the brightness pass.
            // The blur, tone, Filter9 and lookup passes keep the settings they were built with.
            setDelegate(brightnessFilter);
            StateFlag.state = 'a';
            // Created last but drawn last as well; it is the only pass whose target comes from
            // outside this class.
            lookupFilter = new Filter11(context);
        }

        /**
         * All five child filters share the composite's width and height, and each intermediate
         * target is created at that size, so every pass can use the same glViewport(0, 0,
         * outputWidth, outputHeight).
         */
        @Override
        public void setOutputSize(int width, int height) {
            StateFlag.state = 'a';
            super.setOutputSize(width, height);
            StateFlag.state = 'a';
            blurFilter.setOutputSize(width, height);
            StateFlag.state = 'a';
            toneFilter.setOutputSize(width, height);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            filter9.setOutputSize(width, height);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            brightnessFilter.setOutputSize(width, height);
            StateFlag.state = 'a';
            lookupFilter.setOutputSize(width, height);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            // Whatever is drawn into framebufferA is read back as textureD, and framebufferD's
            // output as textureA, while B and C are paired by letter. Re-pairing these calls needs
            // the same change to the texture reads in onDraw. Only this first pair gets the extra
            // GlImageFilter.glExtensionsChecked argument.
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferA, textureD, GlImageFilter.glExtensionsChecked);
            StateFlag.state = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferD, textureA);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferB, textureB);
            StateFlag.state = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferC, textureC);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
        }

        /**
         * Each child is set up by hand, because none of them is in a group list. A filter added as
         * a field but left out of this method and onInitialized would be drawn without its program
         * and handles.
         */
        @Override
        public void initProgram() {
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            super.initProgram();
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            blurFilter.initProgram();
            StateFlag.state = 'a';
            toneFilter.initProgram();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            filter9.initProgram();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            brightnessFilter.initProgram();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            lookupFilter.initProgram();
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
        }

        /**
         * Mirrors initProgram: the base first, then the children in the same order.
         */
        @Override
        public void onInitialized() {
            StateFlag.state = 'a';
            super.onInitialized();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            blurFilter.onInitialized();
            StateFlag.state = 'a';
            toneFilter.onInitialized();
            StateFlag.state = 'a';
            filter9.onInitialized();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            brightnessFilter.onInitialized();
            StateFlag.state = 'a';
            lookupFilter.onInitialized();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
        }

        /**
         * Destroys the children, then deletes each texture and framebuffer and sets its field to
         * null, so a repeated call is stopped by the null checks. outputFramebuffers is left alone
         * because CompoFilter1 creates and deletes those ids.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            if (blurFilter != null) {
                StateFlag.state = 'a';
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                StateFlag.state = 'a';
                blurFilter.destroy();
            }
            StateFlag.state = 'a';
            if (toneFilter != null) {
                StateFlag.state = 'a';
                toneFilter.destroy();
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            if (filter9 != null) {
                StateFlag.state = 'a';
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                StateFlag.state = 'a';
                filter9.destroy();
            }
            StateFlag.state = 'a';
            if (brightnessFilter != null) {
                StateFlag.state = 'a';
                brightnessFilter.destroy();
            }
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            if (lookupFilter != null) {
                StateFlag.state = 'a';
                StateFlag.state = 'a';
                StateFlag.state = 'a';
                lookupFilter.destroy();
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // textureD is deleted next to framebufferA because the two were created together in
            // setOutputSize.
            if (this.textureD != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteTextures(textureD.length, textureD, 0);
                StateFlag.state = 'a';
                textureD = null;
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            if (this.framebufferA != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteFramebuffers(this.framebufferA.length, this.framebufferA, 0);
                StateFlag.state = 'a';
                this.framebufferA = null;
            }
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            if (this.textureA != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteTextures(this.textureA.length, this.textureA, 0);
                StateFlag.state = 'a';
                this.textureA = null;
                StateFlag.state = 'a';
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
            }
            StateFlag.state = 'a';
            if (this.framebufferD != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteFramebuffers(this.framebufferD.length, this.framebufferD, 0);
                StateFlag.state = 'a';
                this.framebufferD = null;
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            if (this.textureB != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteTextures(this.textureB.length, this.textureB, 0);
                StateFlag.state = 'a';
                this.textureB = null;
                StateFlag.state = 'a';
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            if (this.framebufferB != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteFramebuffers(this.framebufferB.length, this.framebufferB, 0);
                StateFlag.state = 'a';
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                StateFlag.state = 'a';
                this.framebufferB = null;
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            if (this.textureC != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteTextures(this.textureC.length, this.textureC, 0);
                StateFlag.state = 'a';
                this.textureC = null;
                StateFlag.state = 'a';
                GalleryApplication.aa = 1;
                StateFlag.state = 'a';
                GalleryApplication.bb = 2;
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            if (this.framebufferC != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteFramebuffers(this.framebufferC.length, this.framebufferC, 0);
                StateFlag.state = 'a';
                this.framebufferC = null;
                StateFlag.state = 'a';
            }
        }

        /**
         * Stores the reference only, so later changes to the array's contents are seen here. It
         * must run before onDraw, which reads outputFramebuffers[0].
         */
        public void setTextureIds(int[] framebuffers) {
            outputFramebuffers = framebuffers;
        }

        /**
         * Each pass reads a texture written by an earlier pass, and every pass unbinds to
         * framebuffer 0 before the next bind. For an input texture T: blur(T) lands in textureD,
         * tone(T) in textureA, Filter9 on textureA with textureD in textureB, Filter10 on textureB
         * in textureC, and Filter11 on textureC in outputFramebuffers[0].
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            // blur pass
            StateFlag.state = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferA[0]);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.state = 'a';
            // Clearing to transparent black with the color and depth bits wipes the previous frame
            // from the target before this pass draws into it.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.state = 'a';
            // The blur filter is also given framebufferA[0] directly, besides it being bound
            // above; its result is read back later as textureD, the texture paired with
            // framebufferA.
            blurFilter.setOutputFramebuffer(this.framebufferA[0]);
            StateFlag.state = 'a';
            blurFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // tone pass
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferD[0]);
            StateFlag.state = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.state = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.state = 'a';
            // The tone pass reads the original textureId, not the blur result, so blur and tone
            // are independent inputs to Filter9.
            this.toneFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.state = 'a';
            // combine blur and tone results
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferB[0]);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.state = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';

            // textureD holds the blur result and textureA holds the tone result, because of the
            // crossed pairs made in setOutputSize. setSecondInput takes the blur result before onDraw
            // draws with the tone result.
            this.filter9.setSecondInput(textureD[0], rotation, flipVertical, flipHorizontal);
            StateFlag.state = 'a';
            // The draw goes into framebufferB, bound above, so the combined result is read back as
            // textureB in the brightness pass.
            this.filter9.onDraw(textureA[0], cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';

            // brightness pass
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferC[0]);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.state = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // Filter10 reads textureB, the combined result Filter9 wrote through framebufferB, and
            // writes into framebufferC, which is read back as textureC.
            this.brightnessFilter.onDraw(textureB[0], cubeBuffer, textureBuffer);
            StateFlag.state = 'a';

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.state = 'a';
            // lookup pass into the output framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFramebuffers[0]);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.state = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // Filter11 samples textureC as its input and its own lookup texture on unit 3; the
            // result lands in CompoFilter1's textures[0].
            lookupFilter.onDraw(textureC[0], cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // Ends with framebuffer 0 bound; CompoFilter1.onDraw binds a different one only when
            // noTextureIds[0] is not -1.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    /**
     * Brightness pass that feeds u_Brightness to its shader. The value starts at 0.0f and changes
     * only through setSecondValue.
     */
    public static class Filter10 extends GlImageFilter.AdjustableFilter {
        /**
         * Loaded from the filter8 shader folder when the class is initialized, which needs
         * GalleryApplication.getApplication() to be available by then.
         */
        private static String fragmentShaderSource=
                AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter8/filter10.glsl");
        private int brightnessLocation;
        private float brightness = 0.0f;

        public Filter10(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    fragmentShaderSource);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
        }

        @Override
        protected void onDrawArraysPre() {
            StateFlag.state = 'a';
            super.onDrawArraysPre();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // Uploaded on every draw, so a setSecondValue between frames takes effect on the next
            // draw without rebuilding the program.
            GLES20.glUniform1f(this.brightnessLocation, brightness);
            StateFlag.state = 'a';
        }

        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // Looked up after super.initProgram has produced this.program; the location is reused
            // on every later draw.
            brightnessLocation = GLES20.glGetUniformLocation(this.program, "u_Brightness");
            StateFlag.state = 'a';
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }

        @Override
        public void onInitialized() {
            StateFlag.state = 'a';
            super.onInitialized();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
        }

        /**
         * Returns 1.0f whatever first value was set, so anything that reads the value back from
         * this filter always gets 1.0f.
         */
        @Override
        public float getFirstValue() {
            return 1.0f;
        }

        /**
         * Maps the value into brightness between -0.1f and 0.1f with the inherited interpolate
         * helper. It only stores the result; the shader sees it at the next onDrawArraysPre.
         */
        @Override
        public void setSecondValue(int value) {
            this.brightness = interpolate(value , -0.1f, 0.1f);
        }
    }

    /**
     * First stage of ArtFilter8: a LookupFilter on the artfilter_vamvaki drawable, then Filter2,
     * then Filter3. Unlike the other groups here it sets no value adjuster, so adjustment values
     * never reach these three passes.
     */
    public static class FilterGroup123 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {
        private final LookupFilter vamvakiFilter;
        private final Filter2 filter2;
        private final Filter3 filter3;

        public FilterGroup123(Context context){
            StateFlag.state = 'a';
            vamvakiFilter = new LookupFilter(context, R.drawable.artfilter_vamvaki, 0.0f, 0.8f, 0.15f);
            StateFlag.state = 'a';
            filter2 = new Filter2(context);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            filter3 = new Filter3(context);
            StateFlag.state = 'a';
            StateFlag.state = 'a';

            // The order of these calls is the order of the list, so the lookup comes before
            // Filter2, which comes before Filter3.
            addFilter(vamvakiFilter);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            addFilter(filter2);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            addFilter(filter3);
            StateFlag.state = 'a';
        }
    }


    /**
     * Single-pass shader filter from filter3.glsl that sets no uniforms of its own; it depends
     * only on what the base class binds.
     */
    public static class Filter3 extends GlImageFilter {
        private static String fragmentShaderSource =
                AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter3/filter3.glsl");

        public Filter3(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    fragmentShaderSource);
        }

        @Override
        public void initProgram() {
            super.initProgram();
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            StateFlag.state = 'a';
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
        }

        @Override
        public void onInitialized() {
            StateFlag.state = 'a';
            super.onInitialized();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
        }
    }

    /**
     * Shader filter that gives the output size in pixels to u_Size on every draw, for example
     * 1080.0 and 1920.0 for a 1080x1920 output.
     */
    public static class Filter2 extends GlImageFilter {
        /**
         * Read from the filter3 shader folder when the class is initialized, so the application
         * object must exist by then.
         */
        private static String fragmentShaderSource =
                AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter3/filter2.glsl");
        public int textureId = -1;
        private int sizeLocation;

        public Filter2(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    fragmentShaderSource);
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            StateFlag.state = 'a';
        }

        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            // Found only after super.initProgram has produced this.program; the location is then
            // reused on every draw.
            sizeLocation = GLES20.glGetUniformLocation(this.program, "u_Size");
            StateFlag.state = 'a';
            StateFlag.state = 'a';
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            StateFlag.state = 'a';
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            StateFlag.state = 'a';
            StateFlag.state = 'a';
            StateFlag.state = 'a';
        }

        /**
         * Reads getOutputWidth and getOutputHeight at draw time, so u_Size follows the latest
         * setOutputSize without rebuilding the program; glUniform2f receives the two ints as
         * floats.
         */
        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            StateFlag.state = 'a';
            GalleryApplication.aa = 1;
            StateFlag.state = 'a';
            GalleryApplication.bb = 2;
            StateFlag.state = 'a';
            GLES20.glUniform2f(sizeLocation, getOutputWidth(), getOutputHeight());
        }
    }
}
