/*
 * Builds a layered image effect: ArtFilter2 adds a FilterGroup123 and then a CompoFilter to its
 * group, and makes CompoFilter the value adjuster so both slider values reach it. FilterGroup123
 * holds an unsharp-mask filter and two shader filters whose fragment sources are read from assets.
 * CompoFilter draws the incoming texture through two separate offscreen passes, blends those two
 * results with Filter9, and runs the blended texture through a LookupFilter into the current
 * output target. CompoFilter owns three framebuffer/texture pairs that setOutputSize creates and
 * onDestroy deletes, so setOutputSize has to run before the first onDraw. Its lifecycle methods
 * forward to the four inner filters in the same order the draw uses them.
 */
package com.quavivio.android.filter.filters.artfilter2;

import android.content.Context;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.Filter9;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.LookupFilter;
import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

/**
 * ArtFilter2 chains FilterGroup123 and CompoFilter; both sliders reach CompoFilter's lookup.
 */
public class ArtFilter2 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

    /**
     * First member added to the group. It holds the unsharp-mask filter and the two asset-shader
     * filters built by FilterGroup123.
     */
    private final FilterGroup123 filterGroup;

    /**
     * Second member added to the group, and also the object handed to setValueAdjuster, so slider
     * changes on ArtFilter2 go to it.
     */
    private final CompoFilter compoFilter;

    /**
     * The steps run in a fixed order: both filters are added, then the adjuster is registered, and
     * only then are the starting values applied.
     */
    public ArtFilter2(final Context context) {
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 3;
        StateFlag.value = 'a';
        filterGroup = new FilterGroup123(context);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 3;
        StateFlag.value = 'a';
        addFilter(filterGroup);
        StateFlag.value = 'a';
        compoFilter = new CompoFilter(context);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 3;
        StateFlag.value = 'a';
        addFilter(compoFilter);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 3;
        StateFlag.value = 'a';
        // compoFilter is registered as the delegate only after both filters are added. It is cast
        // to GlImageFilter.ValueAdjuster, so CompoFilter must implement that interface.
        setValueAdjuster(compoFilter);
        StateFlag.value = 'a';
        // The starting values 50 and 49 are set after setValueAdjuster, so compoFilter is already
        // in place when they are applied.
        setFirstValue(50);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 3;
        StateFlag.value = 'a';
        setSecondValue(49);
    }

    /**
     * Returns a fixed true for every instance, whatever the current values are.
     */
    @Override
    public boolean hasSaturation() {
        return true;
    }

    /**
     * Returns a fixed true, like hasSaturation.
     */
    @Override
    public boolean hasContrast() {
        return true;
    }

    /**
     * Runs four inner filters from its own onDraw instead of its base shader. Stage one and stage
     * two both read the same input texture into separate offscreen textures. Filter9 combines
     * those two textures into a third one, and LookupFilter draws that third texture to the
     * output.
     */
    public static class CompoFilter extends GlImageFilter.AdjustableFilter {
        // 第一阶段
        private MultiPassFilter stageOneFilter;
        /**
         * Each array holds a single GL name. -1 means setOutputSize has not filled it yet, and
         * null means onDestroy has already deleted it.
         */
        private int[] stage1Framebuffers = new int[] {-1};
        private int[] stage1Textures = new int[] {-1};
        // 第二阶段
        private ToneFilter stageTwoFilter;
        /**
         * Target of the ToneFilter pass. stage2Textures[0] becomes the primary input of the blend.
         */
        private int[] stage2Framebuffers = new int[] {-1};
        private int[] stage2Textures = new int[] {-1};
        // blend 阶段
        private Filter9 blendFilter;
        /**
         * Blend target. finalTextures[0], created together with this framebuffer, is the texture
         * the lookup pass reads.
         */
        private int[] blendFramebuffers = new int[] {-1};
        private int[] finalTextures = new int[] {-1};
        // finalfilter
        private LookupFilter finalFilter;
        /**
         * The base program is a pass-through copy shader. onDraw below never calls super.onDraw,
         * so drawing goes only through the four inner filters.
         */
        public CompoFilter(final Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            // Stage one comes from the factory with the parameter 1.0f. It is held as a
            // MultiPassFilter and driven directly, not through a group.
            stageOneFilter = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 1.0f);
            StateFlag.value = 'a';
            stageTwoFilter = new ToneFilter(context, -4.0f, 1.0f);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            // Two-input filter. onDraw gives it stage one's texture through setSecondInput and
            // stage two's texture as the draw input.
            blendFilter = new Filter9(context);
            StateFlag.value = 'a';
            // The lookup filter is built from a drawable resource and draws the last pass.
            finalFilter = new LookupFilter(context, R.drawable.artfilter_vamvaki);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            // finalFilter takes the slider values and is also forwarded explicitly in the lifecycle
            // methods below.
            setDelegate(finalFilter);
        }

        /**
         * super.onDestroy runs first. Then each inner filter is destroyed and the GL textures and
         * framebuffers are deleted. Each array is set to null after its delete, so a second call
         * skips it instead of deleting the names again.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            StateFlag.value = 'a';
            if (stageOneFilter != null) {
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 3;
                StateFlag.value = 'a';
                stageOneFilter.destroy();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (stageTwoFilter != null) {
                StateFlag.value = 'a';
                stageTwoFilter.destroy();
                StateFlag.value = 'a';
            }
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            if (blendFilter != null) {
                StateFlag.value = 'a';
                blendFilter.destroy();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (finalFilter != null) {
                StateFlag.value = 'a';
                finalFilter.destroy();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (stage1Textures != null) {
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 3;
                StateFlag.value = 'a';
                GLES20.glDeleteTextures(stage1Textures.length, stage1Textures, 0);
                StateFlag.value = 'a';
                stage1Textures = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (stage1Framebuffers != null) {
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 3;
                StateFlag.value = 'a';
                GLES20.glDeleteFramebuffers(stage1Framebuffers.length, stage1Framebuffers, 0);
                StateFlag.value = 'a';
                stage1Framebuffers = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (stage2Textures != null) {
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 3;
                StateFlag.value = 'a';
                GLES20.glDeleteTextures(stage2Textures.length, stage2Textures, 0);
                StateFlag.value = 'a';
                stage2Textures = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (stage2Framebuffers != null) {
                StateFlag.value = 'a';
                GLES20.glDeleteFramebuffers(stage2Framebuffers.length, stage2Framebuffers, 0);
                StateFlag.value = 'a';
                stage2Framebuffers = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (finalTextures != null) {
                StateFlag.value = 'a';
                GLES20.glDeleteTextures(finalTextures.length, finalTextures, 0);
                StateFlag.value = 'a';
                finalTextures = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (blendFramebuffers != null) {
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 3;
                StateFlag.value = 'a';
                GLES20.glDeleteFramebuffers(blendFramebuffers.length, blendFramebuffers, 0);
                StateFlag.value = 'a';
                blendFramebuffers = null;
                StateFlag.value = 'a';
            }
        }

        /**
         * Each inner filter gets the same size, then one framebuffer/texture pair is created per
         * offscreen pass. For example, setOutputSize(1080, 1920) gives three 1080x1920 targets,
         * and onDraw later sets each pass's viewport to 0,0,1080,1920 through outputWidth and
         * outputHeight.
         */
        @Override
        public void setOutputSize(int width, int height) {
            super.setOutputSize(width, height);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            stageOneFilter.setOutputSize(width, height);
            StateFlag.value = 'a';
            stageTwoFilter.setOutputSize(width, height);
            StateFlag.value = 'a';
            blendFilter.setOutputSize(width, height);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            finalFilter.setOutputSize(width, height);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            // Only the stage-one pair is created with the extra GlImageFilter.glExtensionsChecked
            // argument. The other two pairs use the shorter overload.
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, stage1Framebuffers, stage1Textures, GlImageFilter.glExtensionsChecked);
            StateFlag.value = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, stage2Framebuffers, stage2Textures);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, blendFramebuffers, finalTextures);
        }

        /**
         * Builds the base program first, then each inner program in draw order: stage one, stage
         * two, blend, lookup.
         */
        @Override
        public void initProgram() {
            super.initProgram();
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            stageOneFilter.initProgram();
            StateFlag.value = 'a';
            stageTwoFilter.initProgram();
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            blendFilter.initProgram();
            StateFlag.value = 'a';
            finalFilter.initProgram();
        }

        /**
         * All three offscreen framebuffers must already exist from setOutputSize. Each pass binds
         * its target, draws, and rebinds framebuffer 0 before the next pass starts.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            //开始阶段1
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, stage1Framebuffers[0]);
            StateFlag.value = 'a';
            // The viewport and transparent-black clear are reapplied for each offscreen target, so
            // nothing left from a previous frame shows through.
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.value = 'a';
            // Stage one is told its output framebuffer explicitly, so any internal passes it runs
            // finish into stage1Framebuffers[0].
            stageOneFilter.setOutputFramebuffer(stage1Framebuffers[0]);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            // Draws from the original textureId with the caller's vertex and texture buffers.
            stageOneFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            //开始阶段2
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, stage2Framebuffers[0]);
            StateFlag.value = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            // Reads textureId again rather than stage one's texture, so the two stages are
            // independent renders of the same input.
            stageTwoFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            //开始混合
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            // No glViewport or glClear is issued for the blend target. The viewport set for stage
            // two stays in effect, and it has the same output size.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, blendFramebuffers[0]);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            // The second input is stage one's texture, drawn with this filter's own cubeBuffer,
            // textureBuffer and textureFlipBuffer fields rather than the onDraw parameters.
            blendFilter.setSecondInput(stage1Textures[0], this.cubeBuffer, this.textureBuffer, textureFlipBuffer);
            StateFlag.value = 'a';
            // Stage two's texture is the primary input. The parameter buffers are passed through
            // as they are.
            blendFilter.onDraw(stage2Textures[0], cubeBuffer, textureBuffer);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            //处理最后
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            // The final pass draws to the bound framebuffer. That is framebuffer 0 from the unbind
            // above, unless GlImageFilter.noTextureIds[0] holds something other than -1, in which
            // case that framebuffer is bound instead.
            GLES20.glViewport(0,0, outputWidth, outputHeight);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            StateFlag.value = 'a';
            if(GlImageFilter.noTextureIds[0] != -1) {
                StateFlag.value = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            // The lookup filter reads the blended texture and also carries the slider values as
            // this filter's delegate.
            finalFilter.onDraw(finalTextures[0], cubeBuffer, textureBuffer);
        }

        /**
         * Same forwarding order as initProgram: the base class first, then stage one, stage two,
         * blend and lookup.
         */
        @Override
        public void onInitialized() {
            super.onInitialized();
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            stageOneFilter.onInitialized();
            StateFlag.value = 'a';
            stageTwoFilter.onInitialized();
            StateFlag.value = 'a';
            blendFilter.onInitialized();
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            finalFilter.onInitialized();
            StateFlag.value = 'a';
        }

    }

    //filterGroup
    public static class FilterGroup123 extends AllUtils.GlFilters.FilterGroup {

        /**
         * Passes null to the base constructor and then adds three filters in this order: unsharp
         * mask, Filter2, Filter3. The same context is given to each filter.
         */
        public FilterGroup123(Context context) {
            super(null);
            GalleryApplication.aa = 1;
            GalleryApplication.bb = 3;
            // The arguments 6f, 0.05f and 1 are fixed here, so this group has no adjustable
            // parameters of its own.
            UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(context, 6f, 0.05f, 1);
            Filter2 filter2 = new Filter2(context);
            GalleryApplication.aa = 1;
            GalleryApplication.bb = 3;
            Filter3 filter3 = new Filter3(context);
            addFilter(unsharpMaskFilter);
            GalleryApplication.aa = 1;
            GalleryApplication.bb = 3;
            addFilter(filter2);
            GalleryApplication.aa = 1;
            GalleryApplication.bb = 3;
            addFilter(filter3);
        }
    }


    //filter3
    public static class Filter3 extends GlImageFilter {

        /**
         * Static, so the asset is read once when the class loads, and every instance shares the
         * same fragment source.
         */
        private static String shaderSource;

        static {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            // Runs during class loading through GalleryApplication.getApplication(), so the
            // application object has to be available before Filter3 is first used.
            shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter2/filter3.glsl");
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * The context argument is not passed on. The fragment shader comes from the static
         * shaderSource, and the vertex shader is the same pass-through used by CompoFilter.
         */
        public Filter3(Context context) {
            super(
                    "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    shaderSource);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
        }

        /**
         * Adds no GL work of its own. Program creation is left entirely to the base class.
         */
        @Override
        public void initProgram() {
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            super.initProgram();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
        }

        /**
         * Draws through the base implementation with the arguments unchanged.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            GalleryApplication.aa = 1;
            GalleryApplication.bb = 3;
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }

        /**
         * Initialization is left entirely to the base class.
         */
        @Override
        public void onInitialized() {
            GalleryApplication.aa = 1;
            GalleryApplication.bb = 3;
            super.onInitialized();
            GalleryApplication.aa = 1;
            GalleryApplication.bb = 3;
        }

    }

    /**
     * Built the same way as Filter3: a pass-through vertex shader and a fragment shader read once
     * from a different asset by the static block.
     */
    public static class Filter2 extends GlImageFilter {

        private static String shaderSource;

        public int outputTextureId = -1;

        static {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            // Read during class loading through the application object, as in Filter3. The result
            // is shared by every Filter2 instance.
            shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter2/filter2.glsl");
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * The context argument is not used. Both shader sources are fixed by the time the
         * constructor runs.
         */
        public Filter2(Context context) {
            super(
                    "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    shaderSource);
        }

        /**
         * Leaves the pre-draw setup for glDrawArrays to the base class.
         */
        @Override
        protected void onDrawArraysPre() {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            super.onDrawArraysPre();
            StateFlag.value = 'a';
        }

        /**
         * Program creation is left to the base class.
         */
        @Override
        public void initProgram() {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            super.initProgram();
            StateFlag.value = 'a';
        }

        /**
         * Draws through the base implementation with the arguments unchanged.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            StateFlag.value = 'a';
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * Initialization is left to the base class.
         */
        @Override
        public void onInitialized() {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 3;
            StateFlag.value = 'a';
            super.onInitialized();
        }
    }

}
