/*
 * Exercises single filters directly against Gles20StandIn, without a view. It covers the
 * texture-coordinate table for each rotation and flip, how LookupFilter maps its two 0..100
 * sliders onto uniforms, and how FilterGroup chains passes through framebuffers. It also checks
 * what FilterGroup's destroy releases and what Filter5 compiles when no key is given. draw feeds a
 * filter the full-screen vertices and the default coordinates, and lastUniform reads back the last
 * value recorded for a uniform name.
 */
package com.quavivio.android.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.base.BaseRenderer;
import com.quavivio.android.filter.filters.artfilter.common.Filter5;
import com.quavivio.android.filter.filters.artfilter.common.LookupFilter;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.AllUtils.OpenGlUtils.Rotation;
import com.quavivio.android.utils.AllUtils.OpenGlUtils.TextureVertices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import standin.Gles20StandIn;
import unnamed.GlImageFilter;

/** The rules the jobs rest on: texture coordinates, slider ranges, the group chain, the shader key's fallback. */
@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Direct, native-order buffers, as GL vertex calls take them; position returns to 0 after put
     * so the reader starts at the first float.
     */
    private static FloatBuffer buffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static void draw(GlImageFilter filter, int texture) {
        filter.onDraw(texture, buffer(BaseRenderer.VERTICES), buffer(TextureVertices.COORDINATES));
    }

    /**
     * Entries look like "<program>:<name>=<value>". The loop keeps overwriting value, so the last
     * upload wins. NaN is returned when the name never appears, which makes any numeric
     * assertEquals fail.
     */
    private static float lastUniform(String name) {
        float value = Float.NaN;
        for (String entry : Gles20StandIn.uniforms) {
            if (entry.contains(":" + name + "=")) {
                value = Float.parseFloat(entry.substring(entry.indexOf('=') + 1));
            }
        }
        return value;
    }

    @Test
    public void textureCoordinatesTurnAndFlip() {
        // NORMAL with no flips yields the default COORDINATES table.
        assertArrayEquals(TextureVertices.COORDINATES, TextureVertices.getCoordinates(Rotation.NORMAL, false, false), 0f);
        // Each table holds four (s,t) pairs in vertex order; a 90-degree turn gives (1,1), (1,0),
        // (0,1), (0,0).
        assertArrayEquals(new float[]{1, 1, 1, 0, 0, 1, 0, 0}, TextureVertices.getCoordinates(Rotation.ROTATION_90, false, false), 0f);
        // A horizontal flip swaps s between 0 and 1 and leaves t alone.
        assertArrayEquals(new float[]{1, 1, 0, 1, 1, 0, 0, 0}, TextureVertices.getCoordinates(Rotation.NORMAL, true, false), 0f);
        // A vertical flip swaps t between 0 and 1 and leaves s alone.
        assertArrayEquals(new float[]{0, 0, 1, 0, 0, 1, 1, 1}, TextureVertices.getCoordinates(Rotation.NORMAL, false, true), 0f);
        // Flipping both ways equals a 180-degree turn, and both flips on a 90-degree turn equal a
        // 270-degree turn.
        assertArrayEquals(TextureVertices.getCoordinates(Rotation.NORMAL, true, true),
                TextureVertices.getCoordinates(Rotation.ROTATION_180, false, false), 0f);
        assertArrayEquals(TextureVertices.getCoordinates(Rotation.ROTATION_90, true, true),
                TextureVertices.getCoordinates(Rotation.ROTATION_270, false, false), 0f);
    }

    /** Saturation spans 0..2 and contrast 0.4..1.6 over the slider's 0..100. */
    @Test
    public void slidersSpanTheirRanges() {
        LookupFilter filter = new LookupFilter(context, R.drawable.artfilter_vamvaki);
        // initialize must come before draw so the program exists to receive uniforms.
        filter.initialize();
        // The first value sets u_Saturation and the second sets u_Contrast.
        filter.setFirstValue(0);
        filter.setSecondValue(0);
        draw(filter, 1);
        // Only the ends are pinned: 0 gives saturation 0 and contrast 0.4, and 100 gives 2 and
        // 1.6.
        assertEquals(0f, lastUniform("u_Saturation"), 1e-6f);
        assertEquals(0.4f, lastUniform("u_Contrast"), 1e-6f);
        filter.setFirstValue(100);
        filter.setSecondValue(100);
        draw(filter, 1);
        assertEquals(2f, lastUniform("u_Saturation"), 1e-6f);
        assertEquals(1.6f, lastUniform("u_Contrast"), 1e-6f);
    }

    /** Each pass but the last draws into its own framebuffer and the next reads its texture; destroy spares the target. */
    @Test
    public void groupChainsItsPassesAndDestroySparesTheTarget() {
        AllUtils.GlFilters.FilterGroup group = new AllUtils.GlFilters.FilterGroup();
        ToneFilter first = new ToneFilter(context, 0f, 1f);
        ToneFilter second = new ToneFilter(context, 0f, 1f);
        ToneFilter third = new ToneFilter(context, 0f, 1f);
        group.addFilter(first);
        group.addFilter(second);
        group.addFilter(third);
        group.initialize();
        group.setOutputSize(8, 8);
        Gles20StandIn.draws.clear();
        // 99 is the input texture handed to the group; it must appear as the first pass's sampled
        // texture.
        draw(group, 99);
        assertEquals(3, Gles20StandIn.draws.size());
        String[] pass0 = Gles20StandIn.draws.get(0).split("/");
        String[] pass1 = Gles20StandIn.draws.get(1).split("/");
        String[] pass2 = Gles20StandIn.draws.get(2).split("/");
        // Pass 0 samples the input and draws into a non-zero framebuffer, and pass 1 draws into a
        // different one.
        assertEquals("99", pass0[2]);
        assertNotEquals("0", pass0[1]);
        assertNotEquals(pass0[1], pass1[1]);
        // The last pass draws to framebuffer 0, the default target, rather than to one of the
        // group's own.
        assertEquals("0", pass2[1]);
        // Pass 1 samples a texture the group created, and pass 2 samples a different texture from
        // pass 1's.
        assertTrue(Gles20StandIn.textures.contains(Integer.valueOf(pass1[2])));
        assertNotEquals(pass1[2], pass2[2]);

        // With second set as the target filter, destroy must leave it initialized while tearing
        // down the other two.
        group.setTargetFilter(second);
        Gles20StandIn.deletedFramebuffers.clear();
        group.destroy();
        assertFalse(first.isInitialized());
        assertTrue(second.isInitialized());
        assertFalse(third.isInitialized());
        // Three passes with the last drawing to framebuffer 0 need two framebuffers, so exactly
        // two are deleted.
        assertEquals(2, Gles20StandIn.deletedFramebuffers.size());
    }

    /** The filterdecrypt stand-in gives no key, so an encrypted filter runs the pass-through shader. */
    @Test
    public void withoutAKeyTheEncryptedShaderFallsBackToPassThrough() {
        Gles20StandIn.shaderSources.clear();
        new Filter5(context).initialize();
        // Index 1 is taken as the fragment source, the vertex source being recorded first.
        String fragment = Gles20StandIn.shaderSources.get(1);
        assertTrue(fragment, fragment.contains("gl_FragColor = texture2D(inputImageTexture, textureCoordinate);"));
        // u_Size is absent, so none of the encrypted shader's own code was compiled.
        assertFalse(fragment.contains("u_Size"));
    }
}
