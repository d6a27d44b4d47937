/*
 * Builds a multi-pass OpenGL ES 2.0 image effect. The input texture is drawn by a composite chain
 * into one offscreen target and by a lookup-table filter into a second. A two-input filter merges
 * those two into a third target, and a final filter draws that result to the default or a shared
 * framebuffer. CompoFilter, held inside CompoFilter2, runs its own four passes (blur, tone, a
 * two-input combine, then a lookup through WaterLookupFilter) and writes its last pass into
 * whatever framebuffer array the outer group hands it. Each group keeps one-element int arrays of
 * framebuffer and texture ids: setOutputSize creates them at the current size, and
 * releaseResources deletes them and sets the fields to null. initProgram and setOutputSize must
 * run with a current GL context before onDraw, because the passes bind the programs and ids those
 * calls produce.
 */
package com.quavivio.android.filter.filters.artfilter11;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.Filter9;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.filter.filters.artfilter3.ArtFilter3;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

/**
 * Outer group that owns four child filters and three offscreen targets; onDraw drives them in a
 * fixed order, so each child is set up here rather than through the group's filter list.
 */
public class WaterFilterGroup extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

    /**
     * Second pass: draws the raw input through the red/blue lookup resource, and is also
     * registered as the group's value adjuster.
     */
    private com.quavivio.android.filter.filters.artfilter.common.LookupFilter lutFilter;
    /**
     * First pass: the composite chain whose last step renders into this group's first framebuffer.
     */
    private CompoFilter2 compoFilter2;
    /**
     * Third pass: reads the composite result as its main input and the lookup result as its second
     * input.
     */
    private ArtFilter3.Filter12 artFilter12;
    /**
     * Last pass: draws the merged third texture to the framebuffer bound just before it.
     */
    private GlImageFilter finalFilter;

    /**
     * Id holders are one-element arrays so helper and GL calls can write or read the id in place
     * through the array reference; they start at -1 and are set to null after deletion, which is
     * what onDraw's null check detects.
     */
    private int[] firstFramebuffer = new int[]{-1};
    private int[] firstTexture = new int[]{-1};
    int sizeScale = 1;
    int channelCount = 3;

    /**
     * Only builds the child filter objects; no GL call happens here, so construction works without
     * a current context, and programs and textures come later from initProgram and setOutputSize.
     */
    public WaterFilterGroup(Context context) {
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        compoFilter2 = new CompoFilter2(context);
        StateFlag.value = 'a';
        lutFilter = new com.quavivio.android.filter.filters.artfilter.common.LookupFilter(context, R.drawable.lut_redblue);
        StateFlag.value = 'a';
        // The adjuster is registered before the two starting values are set, so those setters run
        // with lutFilter already in place.
        setValueAdjuster(lutFilter);
        StateFlag.value = 'a';
        // Starting values 62 and 49 are the group's defaults for its two adjustable values.
        setFirstValue(62);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        setSecondValue(49);
        StateFlag.value = 'a';
        artFilter12 = new ArtFilter3.Filter12(context);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        finalFilter = new GlImageFilter();
        StateFlag.value = 'a';
    }

    /**
     * Releases GL objects in dependency order: the base group first, then each child filter, then
     * this group's three texture and framebuffer pairs. Each id array is deleted and its field set
     * to null, so a second call skips it and onDraw's null check then draws nothing.
     */
    @Override
    public void releaseResources() {
        StateFlag.value = 'a';
        StateFlag.value = 'a';
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        // The base group is released before the children, which this class tracks in its own
        // fields rather than through the base list.
        super.releaseResources();
        StateFlag.value = 'a';
        StateFlag.value = 'a';
        if (compoFilter2 != null) {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            compoFilter2.releaseResources();
            StateFlag.value = 'a';
        }
        StateFlag.value = 'a';
        if (lutFilter != null) {
            StateFlag.value = 'a';
            lutFilter.releaseResources();
            StateFlag.value = 'a';
        }
        StateFlag.value = 'a';
        if (artFilter12 != null) {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            artFilter12.releaseResources();
            StateFlag.value = 'a';
        }
        StateFlag.value = 'a';
        if (finalFilter != null) {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            finalFilter.releaseResources();
            StateFlag.value = 'a';
        }
        StateFlag.value = 'a';
        // Textures are deleted before their framebuffers in each pair; the length passed is the
        // array's own length, which is 1 for every holder here.
        if (firstTexture != null) {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glDeleteTextures(firstTexture.length, firstTexture, 0);
            StateFlag.value = 'a';
            // Setting the field to null here is what later makes onDraw skip all passes, since it
            // requires all three framebuffer arrays to be non-null.
            firstTexture = null;
            StateFlag.value = 'a';
        }
        StateFlag.value = 'a';
        if (firstFramebuffer != null) {
            StateFlag.value = 'a';
            GLES20.glDeleteFramebuffers(firstFramebuffer.length, firstFramebuffer, 0);
            StateFlag.value = 'a';
            firstFramebuffer = null;
            StateFlag.value = 'a';
        }
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        if (secondTexture != null) {
            StateFlag.value = 'a';
            GLES20.glDeleteTextures(secondTexture.length, secondTexture, 0);
            StateFlag.value = 'a';
            secondTexture = null;
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
        }
        StateFlag.value = 'a';
        if (secondFramebuffer != null) {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glDeleteFramebuffers(secondFramebuffer.length, secondFramebuffer, 0);
            StateFlag.value = 'a';
            secondFramebuffer = null;
            StateFlag.value = 'a';
        }
        StateFlag.value = 'a';
        if (thirdTexture != null) {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glDeleteTextures(thirdTexture.length, thirdTexture, 0);
            StateFlag.value = 'a';
            thirdTexture = null;
            StateFlag.value = 'a';
        }
        StateFlag.value = 'a';
        if (thirdFramebuffer != null) {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glDeleteFramebuffers(thirdFramebuffer.length, thirdFramebuffer, 0);
            StateFlag.value = 'a';
            thirdFramebuffer = null;
            StateFlag.value = 'a';
        }
        StateFlag.value = 'a';
        StateFlag.value = 'a';
        StateFlag.value = 'a';
    }

    /**
     * Propagates the new size to every child, then creates three framebuffer/texture pairs at that
     * size. For example, 1080 by 1920 gives three 1080x1920 targets here, plus the ones
     * CompoFilter creates for itself through compoFilter2's base group call.
     */
    @Override
    public void setOutputSize(int width, int height) {
        // The base call runs first, since onDraw's viewport uses the outputWidth and outputHeight
        // it keeps.
        super.setOutputSize(width, height);
        StateFlag.value = 'a';
        compoFilter2.setOutputSize(width, height);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        lutFilter.setOutputSize(width, height);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        artFilter12.setOutputSize(width, height);
        StateFlag.value = 'a';
        finalFilter.setOutputSize(width, height);
        StateFlag.value = 'a';
        // The same helper is called three times with separate arrays, so the three passes never
        // share a render target.
        AllUtils.OpenGlUtils.createFramebufferTextures(width, height, firstFramebuffer, firstTexture);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        AllUtils.OpenGlUtils.createFramebufferTextures(width, height, secondFramebuffer, secondTexture);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        AllUtils.OpenGlUtils.createFramebufferTextures(width, height, thirdFramebuffer, thirdTexture);
        StateFlag.value = 'a';
    }

    /**
     * Reports to the adjustable base class that this group supports both saturation and contrast
     * adjustments.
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
     * Compiles the base program, then each child's program; glGetUniformLocation and similar calls
     * inside these need a current GL context, so this must run on the rendering thread before
     * onDraw.
     */
    @Override
    public void initProgram() {
        super.initProgram();
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        compoFilter2.initProgram();
        StateFlag.value = 'a';
        artFilter12.initProgram();
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        finalFilter.initProgram();
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        // lutFilter is initialised last; the shown passes only need every program ready before the
        // first onDraw, not any particular order among the children.
        lutFilter.initProgram();
        StateFlag.value = 'a';
        StateFlag.value = 'a';
    }

    /**
     * Second and third pairs receive the lookup result and the merged result; they follow the same
     * -1-until-created and null-after-release rules as the first pair.
     */
    private int[] secondFramebuffer = new int[]{-1};
    private int[] secondTexture = new int[]{-1};
    private int[] thirdFramebuffer = new int[]{-1};
    private int[] thirdTexture = new int[]{-1};

    /**
     * Runs four passes, each into its own target: the composite chain into the first framebuffer,
     * the lookup filter into the second, the two-input merge into the third, and the final copy
     * into the shared or default framebuffer. The input texture feeds the first two passes, and
     * the later passes only read textures produced earlier in the same call, so the order cannot
     * be changed.
     */
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        // After releaseResources any of these arrays may be null, and then the whole draw is
        // skipped rather than binding a deleted id.
        if (firstFramebuffer != null && secondFramebuffer != null && thirdFramebuffer != null) {
            // Compo pass into the first framebuffer
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, firstFramebuffer[0]);
            StateFlag.value = 'a';
            // Every pass resets the viewport to the full output size, since each offscreen texture
            // was created at that size and a child filter may have changed it.
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            // Clearing to fully transparent black removes the previous frame's pixels from the
            // reused target.
            GLES20.glClearColor(0, 0, 0, 0);
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.value = 'a';
            // The target must be handed over before drawing, because CompoFilter's last pass binds
            // outputFramebuffer[0] and that field stays null until setTargetFramebuffer runs.
            // Passing the array itself means the composite result lands in firstTexture.
            compoFilter2.passTargetFramebuffer(firstFramebuffer);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            compoFilter2.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            // Unbinding between passes returns to the default framebuffer, so the next pass always
            // starts from a known binding.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.value = 'a';
            StateFlag.value = 'a';

            // Lookup pass into the second framebuffer
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, secondFramebuffer[0]);
            StateFlag.value = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glClearColor(0, 0, 0, 0);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.value = 'a';
            // The lookup pass samples the original input, not the composite result, so the merge
            // below sees two independent versions of the same image.
            lutFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.value = 'a';
            StateFlag.value = 'a';

            // Blend both results into the third framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, thirdFramebuffer[0]);
            StateFlag.value = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.value = 'a';
            GLES20.glClearColor(0, 0, 0, 0);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            // The lookup result from the second texture goes in as the second input, using the
            // group's current rotation and flip state so both inputs line up.
            artFilter12.setSecondInput(secondTexture[0], rotation, flipVertical, flipHorizontal);
            StateFlag.value = 'a';
            // The composite result from the first texture is the main input; the output goes to
            // the third framebuffer bound above.
            artFilter12.onDraw(firstTexture[0], cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';

            // When a shared framebuffer id has been set on GlImageFilter (not -1), the final image
            // goes there; otherwise the binding stays at 0 from the line above and the draw
            // reaches the default framebuffer.
            if (GlImageFilter.noTextureIds[0] != -1) {
                StateFlag.value = 'a';
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            // finalFilter draws only the merged third texture, and no viewport is set for this
            // pass, so the last viewport at full output size still applies.
            finalFilter.onDraw(thirdTexture[0], cubeBuffer, textureBuffer);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }
    }

    /**
     * Calls destroy on each child after the base group's own teardown; unlike releaseResources,
     * this does not delete this group's framebuffer arrays.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        StateFlag.value = 'a';
        compoFilter2.destroy();
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        lutFilter.destroy();
        StateFlag.value = 'a';
        artFilter12.destroy();
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        finalFilter.destroy();
        StateFlag.value = 'a';
    }

    /**
     * Adjustable group of two filters registered with addFilter, an unsharp mask followed by
     * CompoFilter; only CompoFilter needs to know its render target, which passTargetFramebuffer
     * forwards.
     */
    public static class CompoFilter2 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

        private final UnsharpMaskFilter softFilter;
        private final CompoFilter compoFilter;

        public CompoFilter2(Context context) {
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            // Registration order with addFilter puts the unsharp mask ahead of CompoFilter in the
            // base group's list.
            softFilter = new UnsharpMaskFilter(context, 2.0f, 0.01f, 1);
            StateFlag.value = 'a';
            addFilter(softFilter);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            compoFilter = new CompoFilter(context);
            StateFlag.value = 'a';
            addFilter(compoFilter);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * Forwards the caller's framebuffer array to CompoFilter by reference, so CompoFilter
         * reads element 0 at draw time and sees whatever id the array holds then.
         */
        public void passTargetFramebuffer(int[] framebuffers) {
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            if (compoFilter != null) {
                StateFlag.value = 'a';
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 1;
                StateFlag.value = 'a';
                compoFilter.setTargetFramebuffer(framebuffers);
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }


    }

    /**
     * Single filter whose onDraw never uses its own passthrough program; it runs four child passes
     * through its own three offscreen pairs and writes the last one into the framebuffer given by
     * setTargetFramebuffer.
     */
    public static class CompoFilter extends GlImageFilter {
        private final WaterLookupFilter lookupFilter;

        public CompoFilter(Context context) {
            // Vertex shader passes position and texture coordinates through unchanged; the
            // fragment shader just samples inputImageTexture, so this program adds no effect of
            // its own.
            super("attribute vec4 position;\n" +
                            "attribute vec4 inputTextureCoordinate;\n" +
                            " \n" +
                            "varying vec2 textureCoordinate;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_Position = position;\n" +
                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                            "}",
                    "varying highp vec2 textureCoordinate;\n" +
                            " \n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                            "}");
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            // The child filters are created here but only get programs and targets in initProgram
            // and setOutputSize.
            blurFilter = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2.0f);
            StateFlag.value = 'a';
            toneFilter = new ToneFilter(context, -4.0f, 1f);
            StateFlag.value = 'a';
            colorFilter = new Filter9(context);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            // The lookup step uses the water lookup resource through WaterLookupFilter, which
            // binds it as a second texture.
            lookupFilter = new WaterLookupFilter(context, R.drawable.artfilter_water);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * Same teardown pattern as the outer group: base first, then the four children, then three
         * id pairs deleted and set to null. The outer framebuffer passed in through
         * setTargetFramebuffer is not deleted here, because the outer group owns it.
         */
        @Override
        public void releaseResources() {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            super.releaseResources();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            if (blurFilter != null) {
                StateFlag.value = 'a';
                blurFilter.releaseResources();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (toneFilter != null) {
                StateFlag.value = 'a';
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 1;
                StateFlag.value = 'a';
                toneFilter.releaseResources();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (colorFilter != null) {
                StateFlag.value = 'a';
                colorFilter.releaseResources();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            if (lookupFilter != null) {
                StateFlag.value = 'a';
                lookupFilter.releaseResources();
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            // Each texture array is deleted before its framebuffer, matching the order used by the
            // outer group.
            if (firstTexture != null) {
                StateFlag.value = 'a';
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 1;
                StateFlag.value = 'a';
                GLES20.glDeleteTextures(firstTexture.length, firstTexture, 0);
                StateFlag.value = 'a';
                firstTexture = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (firstFramebuffer != null) {
                StateFlag.value = 'a';
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 1;
                StateFlag.value = 'a';
                GLES20.glDeleteFramebuffers(firstFramebuffer.length, firstFramebuffer, 0);
                StateFlag.value = 'a';
                firstFramebuffer = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (secondTexture != null) {
                StateFlag.value = 'a';
                GLES20.glDeleteTextures(secondTexture.length, secondTexture, 0);
                StateFlag.value = 'a';
                secondTexture = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (secondFramebuffer != null) {
                StateFlag.value = 'a';
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 1;
                StateFlag.value = 'a';
                GLES20.glDeleteFramebuffers(secondFramebuffer.length, secondFramebuffer, 0);
                StateFlag.value = 'a';
                secondFramebuffer = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (thirdTexture != null) {
                StateFlag.value = 'a';
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 1;
                StateFlag.value = 'a';
                GLES20.glDeleteTextures(thirdTexture.length, thirdTexture, 0);
                StateFlag.value = 'a';
                thirdTexture = null;
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            if (thirdFramebuffer != null) {
                StateFlag.value = 'a';
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 1;
                StateFlag.value = 'a';
                GLES20.glDeleteFramebuffers(thirdFramebuffer.length, thirdFramebuffer, 0);
                StateFlag.value = 'a';
                thirdFramebuffer = null;
                StateFlag.value = 'a';
            }
        }

        /**
         * Resizes the base and all four children, then creates three framebuffer/texture pairs at
         * the new size for the blur, tone and combine passes.
         */
        @Override
        public void setOutputSize(int width, int height) {
            super.setOutputSize(width, height);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            blurFilter.setOutputSize(width, height);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            toneFilter.setOutputSize(width, height);
            StateFlag.value = 'a';
            colorFilter.setOutputSize(width, height);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            lookupFilter.setOutputSize(width, height);
            StateFlag.value = 'a';
            // Only the first pair's creation also passes GlImageFilter.glExtensionsChecked to the
            // helper; the other two use the shorter call.
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, firstFramebuffer, firstTexture, GlImageFilter.glExtensionsChecked);
            StateFlag.value = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, secondFramebuffer, secondTexture);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            AllUtils.OpenGlUtils.createFramebufferTextures(width, height, thirdFramebuffer, thirdTexture);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * Compiles the base passthrough program and then each child program; all four child
         * programs must exist before onDraw runs its passes.
         */
        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.value = 'a';
            blurFilter.initProgram();
            StateFlag.value = 'a';
            toneFilter.initProgram();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            colorFilter.initProgram();
            StateFlag.value = 'a';
            lookupFilter.initProgram();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
        }

        /**
         * Keeps the caller's array reference, not a copy, so onDraw reads outputFramebuffer[0] as
         * it is at draw time.
         */
        public void setTargetFramebuffer(int[] framebuffers) {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            outputFramebuffer = framebuffers;
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * Runs the base teardown, then releaseResources to free the three id pairs and child GL
         * objects, and only then destroys each child filter.
         */
        @Override
        public void onDestroy() {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            super.onDestroy();
            releaseResources();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            blurFilter.destroy();
            StateFlag.value = 'a';
            toneFilter.destroy();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            colorFilter.destroy();
            StateFlag.value = 'a';
            lookupFilter.destroy();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
        }

        /**
         * Set only by setTargetFramebuffer; onDraw indexes it without a null check, so the target
         * must be assigned before the first draw.
         */
        private int[] outputFramebuffer;
        private ToneFilter toneFilter;
        private Filter9 colorFilter;
        private MultiPassFilter blurFilter;
        private int[] thirdFramebuffer = new int[]{-1};
        private int[] thirdTexture = new int[]{-1};

        /**
         * Runs four passes: blur of the input into the first target, tone of the input into the
         * second, a two-input combine into the third, then the water lookup of the combined image
         * into the caller's framebuffer. Later passes read textures written by earlier ones in the
         * same call, so the order is fixed.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            // Blur pass into the first framebuffer
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, firstFramebuffer[0]);
            StateFlag.value = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glClearColor(0, 0, 0, 0);
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.value = 'a';
            // The blur filter is told its target id explicitly as well as having it bound, since a
            // multi-pass filter may rebind framebuffers between its internal passes.
            blurFilter.setOutputFramebuffer(firstFramebuffer[0]);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            blurFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.value = 'a';

            // Tone pass into the second framebuffer
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, secondFramebuffer[0]);
            StateFlag.value = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glClearColor(0, 0, 0, 0);
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.value = 'a';
            // The tone pass also reads the original input, not the blurred one, so the combine
            // step gets two separate versions of the same image.
            toneFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.value = 'a';

            // Combine blur and tone results into the third framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, thirdFramebuffer[0]);
            StateFlag.value = 'a';
            GLES20.glClearColor(0, 0, 0, 0);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            StateFlag.value = 'a';
            // The blurred image is the second input and the tone result is the main input; both
            // use this filter's current rotation and flips.
            colorFilter.setSecondInput(firstTexture[0], rotation, flipVertical, flipHorizontal);
            StateFlag.value = 'a';
            colorFilter.onDraw(secondTexture[0], cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.value = 'a';
            StateFlag.value = 'a';

            // Water lookup pass into the target framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFramebuffer[0]);
            StateFlag.value = 'a';
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glClearColor(0, 0, 0, 0);
            StateFlag.value = 'a';
            // The lookup filter samples the combined third texture; its own onDrawArraysPre binds
            // the water lookup image on texture unit 3 alongside it.
            lookupFilter.onDraw(thirdTexture[0], cubeBuffer, textureBuffer);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * First and second pairs hold the blur and tone results; they start at -1 and are filled
         * by setOutputSize.
         */
        private int[] firstFramebuffer = new int[]{-1};
        private int[] firstTexture = new int[]{-1};
        int sizeScale = 1;
        int channelCount = 3;

        private int[] secondFramebuffer = new int[]{-1};
        private int[] secondTexture = new int[]{-1};

    }

    /**
     * Two-texture filter: the image to draw comes in as the normal input, and a lookup bitmap is
     * uploaded as a second texture that the fragment shader from water_lookup.glsl samples as
     * inputImageTexture2.
     */
    public static class WaterLookupFilter extends GlImageFilter.AdjustableFilter {
        /**
         * Location of inputImageTexture2 in the linked program, fetched in initProgram and used on
         * every draw.
         */
        private int lookupUniform;
        /**
         * GL texture id of the lookup image; -1 means none, and onDestroy sets it back to -1 after
         * deleting.
         */
        public int lookupTexture = -1;
        private Bitmap lookupBitmap;
        private static String waterShader;
        private String lookupTag = null;

        static {
            // Reads the fragment shader text from app assets once when the class loads, using the
            // application context, so every instance shares the same source string.
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            waterShader = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(),
                    "shader/artfilter/waterfilter/water_lookup.glsl");
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        /**
         * The vertex shader is a plain passthrough; the fragment shader is the asset loaded in the
         * static block, which has already run by the time a constructor executes.
         */
        public WaterLookupFilter(final Context context, int lookupResource) {
            super("attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "}", waterShader);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            // Decodes the lookup resource on the calling thread; setLookupBitmap then defers the
            // GL upload until draw time.
            setLookupBitmap(BitmapFactory.decodeResource(context.getResources(), lookupResource));
            StateFlag.value = 'a';
        }

        /**
         * Hook run before the draw call: after the base binds its own input, this selects unit 3,
         * binds the lookup texture there and points the sampler uniform at it.
         */
        @Override
        protected void onDrawArraysPre() {
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            super.onDrawArraysPre();
            StateFlag.value = 'a';
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTexture);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            // The value 3 must match the GL_TEXTURE3 unit selected above; changing one without the
            // other would make the shader sample the wrong unit.
            GLES20.glUniform1i(lookupUniform, 3);
        }

        /**
         * Looks up the sampler location only after super.initProgram has linked the program, since
         * getProgram has no valid handle before then.
         */
        @Override
        public void initProgram() {
            super.initProgram();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            lookupUniform = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
            StateFlag.value = 'a';
        }

        /**
         * Deletes the lookup texture after the base teardown and resets the id to -1, so a later
         * check against -1 sees that no texture is held.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            GLES20.glDeleteTextures(1, new int[]{lookupTexture}, 0);
            lookupTexture = -1;
        }

        /**
         * Accepts a new lookup image and queues its upload with runOnDraw, so the GL work happens
         * on the next draw rather than on the caller's thread. A recycled bitmap is ignored and
         * the old one stays; null is stored but nothing is uploaded.
         */
        public void setLookupBitmap(Bitmap newBitmap) {
            StateFlag.value = 'a';
            // A recycled bitmap has no usable pixels, so the call returns before touching the
            // stored bitmap.
            if (newBitmap != null && newBitmap.isRecycled()) {
                StateFlag.value = 'a';
                return;
            }
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            lookupBitmap = newBitmap;
            StateFlag.value = 'a';
            // A null bitmap clears the stored reference but queues nothing, so any texture
            // uploaded earlier stays bound in lookupTexture.
            if (lookupBitmap == null) {
                StateFlag.value = 'a';
                return;
            }
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            // The loader is given this filter and the bitmap, and runs on the next draw, where a
            // GL context is current.
            runOnDraw(new WaterBitmapTextureLoader(this, newBitmap));
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }
    }

    String placeholderTag = "sadf";
}
