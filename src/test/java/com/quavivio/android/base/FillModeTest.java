/*
 * Draws one frame of BitmapRenderer on a 1080x1920 surface for each fill mode and checks the
 * vertex and texture-coordinate buffers that placement leaves behind. render sets the mode, then
 * the surface size, then the bitmap, and draws once so both buffers hold their final values. read
 * rewinds a buffer and copies its eight floats, four corners as x,y pairs.
 */
package com.quavivio.android.base;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;

import com.quavivio.android.filter.image.BitmapRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GlImageFilter;

/** Where BitmapRenderer puts a photo in the output for each fill mode. */
@RunWith(RobolectricTestRunner.class)
public class FillModeTest {

    /**
     * Null stands in for the GL object in both callbacks because the test only reads the
     * renderer's buffers afterwards.
     */
    private static BitmapRenderer render(GlSurfaceController.ScaleType mode, int imageWidth, int imageHeight) {
        BitmapRenderer renderer = new BitmapRenderer(new GlImageFilter());
        renderer.setFillMode(mode);
        renderer.onSurfaceChanged(null, 1080, 1920);
        renderer.setBitmap(Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888), false);
        renderer.onDrawFrame(null);
        return renderer;
    }

    /**
     * Position is reset first because a buffer the renderer has just filled or read may not sit at
     * index 0.
     */
    private static float[] read(java.nio.FloatBuffer buffer) {
        float[] values = new float[8];
        buffer.position(0);
        buffer.get(values);
        return values;
    }

    @Test
    public void fillModesPlaceThePhoto() {
        // 1000x500 covers the output at 3840x1920: the middle 1080 / 3840 of the width shows.
        BitmapRenderer crop = render(GlSurfaceController.ScaleType.CENTER_CROP, 1000, 500);
        assertArrayEquals(BaseRenderer.VERTICES, read(crop.cubeBuffer), 0f);
        // The visible width is 1080/3840 = 0.28125, so texture x runs from (1 - 0.28125) / 2 =
        // 0.359375 to 0.640625 while y keeps the full 0..1.
        assertArrayEquals(new float[]{0.359375f, 1, 0.640625f, 1, 0.359375f, 0, 0.640625f, 0}, read(crop.textureBuffer), 1e-6f);

        // 1000x500 fits 1080x540, 690 px from the top and the bottom.
        BitmapRenderer fit = render(GlSurfaceController.ScaleType.FIT_CENTER, 1000, 500);
        // The height taken is 540/1920 = 0.28125, so y spans ±0.28125 in clip space while x fills
        // -1..1.
        assertArrayEquals(new float[]{-1, -0.28125f, 1, -0.28125f, -1, 0.28125f, 1, 0.28125f}, read(fit.cubeBuffer), 1e-6f);

        // 1000x1000 covers the output at 1920x1920: x by 1, y by 1920/1080.
        BitmapRenderer inside = render(GlSurfaceController.ScaleType.CENTER_INSIDE, 1000, 1000);
        // The asserted y extent is 1080/1920 = 0.5625, the reciprocal of the 1920/1080 factor,
        // while x keeps ±1.
        assertArrayEquals(new float[]{-1, -0.5625f, 1, -0.5625f, -1, 0.5625f, 1, 0.5625f}, read(inside.cubeBuffer), 1e-6f);
    }
}
