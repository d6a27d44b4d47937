/*
 * Builds a two-step art effect: the input passes through FilterGroup123 and then through
 * CompoFilter, which runs four stages of its own. CompoFilter draws the input through a multi-pass
 * stage into framebuffer A. Separately, it draws the input through a tone stage into framebuffer
 * B. It then draws B, with A as a second input, into framebuffer C, and finally draws C to the
 * caller's target. The three texture and framebuffer pairs are shared by three methods:
 * setOutputSize creates them, onDraw renders through them, and onDestroy deletes them, so
 * setOutputSize must run before any draw.
 */
package com.quavivio.android.filter.filters.artfilter7;

import android.content.Context;
import android.opengl.GLES20;

import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

/**
 * Chains filterGroup and then compoFilter in addFilter order. Only filterGroup is passed to
 * setValueAdjuster, so the two slider setters have no path to compoFilter.
 */
public class ArtFilter7 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {
    private final FilterGroup123 filterGroup;
    /**
     * Has no slider state of its own here; its stages get fixed parameters in CompoFilter's
     * constructor.
     */
    private final CompoFilter compoFilter;

    /**
     * Building FilterGroup123 and CompoFilter loads the Filter classes, whose static fields read
     * shader assets through GalleryApplication.getApplication(), so the application object must
     * exist before this runs.
     */
    public ArtFilter7(Context ctx) {
        GalleryApplication.primaryState = 1;
        StateFlag.state = 'a';
        GalleryApplication.secondaryState = 2;
        StateFlag.state = 'a';
        filterGroup = new FilterGroup123(ctx);
        StateFlag.state = 'a';
        addFilter(filterGroup);

        GalleryApplication.primaryState = 1;
        StateFlag.state = 'a';
        GalleryApplication.secondaryState = 2;
        StateFlag.state = 'a';
        compoFilter = new CompoFilter(ctx);
        StateFlag.state = 'a';
        addFilter(compoFilter);

        GalleryApplication.primaryState = 1;
        StateFlag.state = 'a';
        GalleryApplication.secondaryState = 2;
        StateFlag.state = 'a';
        setValueAdjuster(filterGroup);

        StateFlag.state = 'a';
        // The starting slider positions are set after setValueAdjuster. Keep that order if they are
        // meant to reach filterGroup.
        setFirstValue(50);
        GalleryApplication.primaryState = 1;
        StateFlag.state = 'a';
        GalleryApplication.secondaryState = 2;
        StateFlag.state = 'a';
        setSecondValue(49);
    }

    @Override
    public boolean hasSaturation() {
        GalleryApplication.primaryState = 1;
        StateFlag.state = 'a';
        GalleryApplication.secondaryState = 2;
        StateFlag.state = 'a';
        return true;
    }

    @Override
    public boolean hasContrast() {
        GalleryApplication.primaryState = 1;
        StateFlag.state = 'a';
        GalleryApplication.secondaryState = 2;
        StateFlag.state = 'a';
        return true;
    }

    // Renders two intermediate passes, draws both into a third framebuffer and then draws that result to the output.
    public static class CompoFilter extends GlImageFilter.AdjustableFilter {

        /**
         * This package's Filter9, the last stage, which draws the composite in textureC to the
         * final target.
         */
        private Filter9 fourthStage;

        /**
         * Names are kept in one-element arrays because the GLES20 create and delete calls take
         * arrays; -1 means not yet created and null means deleted by onDestroy. Pair A receives
         * firstStage's output.
         */
        private int[] textureA = {-1};
        /**
         * Pair B receives secondStage's output.
         */
        private int[] textureB = {-1};
        private int[] framebufferB = {-1};

        /**
         * Pair C holds thirdStage's combined result, which fourthStage reads.
         */
        private int[] textureC = {-1};

        /**
         * The qualified name selects the common Filter9, which offers setSecondInput, not this
         * package's Filter9 used for fourthStage.
         */
        private com.quavivio.android.filter.filters.artfilter.common.Filter9 thirdStage;

        private int[] framebufferA = {-1};

        private int[] framebufferC = {-1};

        /**
         * Built with the fixed arguments -4 and 1; it draws the input into B.
         */
        private ToneFilter secondStage;

        /**
         * Built by createGroupFilter with 2.0; it draws the input into A.
         */
        private MultiPassFilter firstStage;

        /**
         * The base program is a pass-through: the vertex shader forwards position and texture
         * coordinates, and the fragment shader copies inputImageTexture. Only the stage objects
         * are built here; their GL programs come from initProgram, and the framebuffers come from
         * setOutputSize.
         */
        public CompoFilter(Context ctx) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            firstStage = FilterProActivity.FilterGroupFactory.createGroupFilter(ctx, 2.0f);
            StateFlag.state = 'a';
            secondStage = new ToneFilter(ctx, -4.0f, 1.0f);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            thirdStage = new com.quavivio.android.filter.filters.artfilter.common.Filter9(ctx);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            fourthStage = new Filter9(ctx);
            StateFlag.state = 'a';
        }

        /**
         * Releases the base filter first, then each stage, then the three texture and framebuffer
         * pairs. Each array is set to null after its delete call, so a second onDestroy skips the
         * GL deletes rather than deleting the same names twice. onDraw indexes these arrays, so it
         * must not run after this.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            if (firstStage != null) {
                StateFlag.state = 'a';
                firstStage.destroy();
                StateFlag.state = 'a';
            }

            StateFlag.state = 'a';
            if (secondStage != null) {
                GalleryApplication.primaryState = 1;
                StateFlag.state = 'a';
                GalleryApplication.secondaryState = 2;
                StateFlag.state = 'a';
                secondStage.destroy();
                StateFlag.state = 'a';
            }

            StateFlag.state = 'a';
            if (thirdStage != null) {
                GalleryApplication.primaryState = 1;
                StateFlag.state = 'a';
                GalleryApplication.secondaryState = 2;
                StateFlag.state = 'a';
                thirdStage.destroy();
                StateFlag.state = 'a';
            }

            StateFlag.state = 'a';
            if (fourthStage != null) {
                StateFlag.state = 'a';
                fourthStage.destroy();
                GalleryApplication.primaryState = 1;
                StateFlag.state = 'a';
                GalleryApplication.secondaryState = 2;
                StateFlag.state = 'a';
            }

            StateFlag.state = 'a';
            if (textureA != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteTextures(textureA.length, textureA, 0);
                GalleryApplication.primaryState = 1;
                StateFlag.state = 'a';
                GalleryApplication.secondaryState = 2;
                StateFlag.state = 'a';
                textureA = null;
                StateFlag.state = 'a';
            }

            StateFlag.state = 'a';
            if (framebufferA != null) {
                GalleryApplication.primaryState = 1;
                StateFlag.state = 'a';
                GalleryApplication.secondaryState = 2;
                StateFlag.state = 'a';
                GLES20.glDeleteFramebuffers(framebufferA.length, framebufferA, 0);
                StateFlag.state = 'a';
                framebufferA = null;
                StateFlag.state = 'a';
            }

            StateFlag.state = 'a';
            if (textureB != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteTextures(textureB.length, textureB, 0);
                StateFlag.state = 'a';
                textureB = null;
                StateFlag.state = 'a';
            }

            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            if (framebufferB != null) {
                GalleryApplication.primaryState = 1;
                StateFlag.state = 'a';
                GalleryApplication.secondaryState = 2;
                StateFlag.state = 'a';
                GLES20.glDeleteFramebuffers(framebufferB.length, framebufferB, 0);
                StateFlag.state = 'a';
                framebufferB = null;
                StateFlag.state = 'a';
            }

            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            if (textureC != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteTextures(textureC.length, textureC, 0);
                StateFlag.state = 'a';
                textureC = null;
                StateFlag.state = 'a';
            }

            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            if (framebufferC != null) {
                StateFlag.state = 'a';
                GLES20.glDeleteFramebuffers(framebufferC.length, framebufferC, 0);
                StateFlag.state = 'a';
                framebufferC = null;
                StateFlag.state = 'a';
            }
        }

        /**
         * Every stage is sized to the same width and height, and all three intermediate targets
         * are created at that size, which is why onDraw can reuse one viewport for B and C. Only
         * the call for pair A passes glExtensionsChecked.
         */
        @Override
        public void setOutputSize(int width, int height) {
            super.setOutputSize(width, height);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            firstStage.setOutputSize(width, height);
            StateFlag.state = 'a';
            secondStage.setOutputSize(width, height);
            StateFlag.state = 'a';
            thirdStage.setOutputSize(width, height);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            fourthStage.setOutputSize(width, height);
            StateFlag.state = 'a';
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferA, textureA, GlImageFilter.glExtensionsChecked);
            StateFlag.state = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferB, textureB);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferC, textureC);

        }

        /**
         * Builds the pass-through program first, then each stage's program in stage order. The
         * stages are held as fields, not added to a group, so this method forwards the call to
         * each one.
         */
        @Override
        public void initProgram() {

            super.initProgram();
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            firstStage.initProgram();
            StateFlag.state = 'a';

            secondStage.initProgram();
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            thirdStage.initProgram();
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            fourthStage.initProgram();
            StateFlag.state = 'a';
        }


        /**
         * Each intermediate pass binds its target, sets the viewport, clears, draws and then
         * unbinds to framebuffer 0. The first two passes both read the caller's textureId, so A
         * and B hold separate results from the same input rather than a chain.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {

            StateFlag.state = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferA[0]);
            StateFlag.state = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            GLES20.glClearColor(0, 0, 0, 0);
            StateFlag.state = 'a';
            // Clears to transparent black, so any pixel the stage leaves untouched holds zeros
            // rather than the previous frame.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';


            firstStage.setOutputFramebuffer(framebufferA[0]);
            StateFlag.state = 'a';


            firstStage.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.state = 'a';

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferB[0]);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            GLES20.glClearColor(0, 0, 0, 0);
            StateFlag.state = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            // Draws the original input, not A's result, into the bound framebuffer B; unlike
            // firstStage, it is given no output framebuffer.
            secondStage.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.state = 'a';

            // Both intermediate results are drawn into the third framebuffer without clearing it.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferC[0]);
            StateFlag.state = 'a';

            // A becomes the second input, with this filter's own buffers. B is then drawn with the
            // caller's buffers, A sampled beside it. No glViewport is set for C, so the
            // same-sized one set for B still applies.
            thirdStage.setSecondInput(textureA[0], this.cubeBuffer, this.textureBuffer, textureFlipBuffer);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            thirdStage.onDraw(textureB[0], cubeBuffer, textureBuffer);
            StateFlag.state = 'a';

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            // Resets the viewport for the final target.
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
            StateFlag.state = 'a';

            GLES20.glClearColor(0, 0, 0, 0);
            StateFlag.state = 'a';

            // If noTextureIds[0] holds a framebuffer name, the final pass draws into it. While it
            // is -1, the default framebuffer 0, bound just above, stays the target.
            if (GlImageFilter.noTextureIds[0] != -1) {
                StateFlag.state = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
                StateFlag.state = 'a';
            }
            StateFlag.state = 'a';
            // Draws the composite C with the caller's buffers, which produces this filter's
            // output.
            fourthStage.onDraw(textureC[0], cubeBuffer, textureBuffer);
            StateFlag.state = 'a';
            GalleryApplication.primaryState = 1;
            StateFlag.state = 'a';
            GalleryApplication.secondaryState = 2;
        }


        /**
         * Runs the base setup, then forwards to each stage in the same order as initProgram.
         */
        @Override
        public void onInitialized() {
            super.onInitialized();
            StateFlag.state = 'a';

            firstStage.onInitialized();
            StateFlag.state = 'a';
            secondStage.onInitialized();
            StateFlag.state = 'a';
            thirdStage.onInitialized();
            StateFlag.state = 'a';
            fourthStage.onInitialized();
        }
    }
}
