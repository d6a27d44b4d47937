package com.quavivio.android.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.quavivio.android.filter.filters.artfilter.common.ScaledFilterGroup;
import com.quavivio.android.filter.image.GPUImageView;
import com.quavivio.android.filter.image.ImageGLController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.Gles20StandIn;
import unnamed.GlImageFilter;

/** The engine's jobs, through the factory, the view and the renderer, on the GPU stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArtFilterEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);

    private GPUImageView showPhoto() {
        GPUImageView view = new GPUImageView(context);
        view.measure(View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 64, 48);
        view.setImage(photo);
        return view;
    }

    /** Each type shows on screen; switching filters destroys the previous one; compare shows the original. */
    @Test
    public void everyTypeRendersOnScreenAndCompareShowsTheOriginal() {
        GPUImageView view = showPhoto();
        ScaledFilterGroup previous = null;
        for (int type = 0; type < 15; type++) {
            ScaledFilterGroup filter = new ScaledFilterGroup(context, type);
            Gles20StandIn.draws.clear();
            view.setFilter(filter);
            assertTrue("type " + type, filter.isInitialized());
            assertTrue("type " + type, Gles20StandIn.draws.size() > 3);
            if (previous != null) {
                assertFalse("type " + (type - 1), previous.isInitialized());
            }
            previous = filter;
        }
        GlImageFilter original = new GlImageFilter();
        Gles20StandIn.draws.clear();
        view.setFilter(original);
        assertFalse(previous.isInitialized());
        assertFalse(Gles20StandIn.draws.isEmpty());
        for (String draw : Gles20StandIn.draws) {
            assertTrue(draw, draw.startsWith(original.getProgram() + "/0/"));
        }
    }

    /** Save's render: each type is built, initialised, drawn offscreen and destroyed; the bitmap has the photo's size. */
    @Test
    public void everyTypeRendersOffscreenAtThePhotoSize() {
        ImageGLController controller = new ImageGLController(context);
        for (int type = 0; type < 15; type++) {
            Gles20StandIn.reset();
            ScaledFilterGroup filter = new ScaledFilterGroup(context, type);
            Bitmap result = controller.processBitmap(photo, filter);
            assertEquals(64, result.getWidth());
            assertEquals(48, result.getHeight());
            assertTrue("type " + type, Gles20StandIn.draws.size() > 3);
            assertFalse("type " + type, filter.isInitialized());
            assertTrue("type " + type, Gles20StandIn.framebuffers.size() < Gles20StandIn.deletedFramebuffers.size());
        }
    }

    /** A slider that a type shows changes a value its shaders receive, from one end of the slider to the other. */
    @Test
    public void theSlidersOfEveryTypeReachAShaderValue() {
        GPUImageView view = showPhoto();
        int sliders = 0;
        for (int type = 0; type < 15; type++) {
            ScaledFilterGroup filter = new ScaledFilterGroup(context, type);
            view.setFilter(filter);
            for (int slider = 0; slider < 2; slider++) {
                if (slider == 0 ? !filter.hasSaturation() : !filter.hasContrast()) {
                    continue;
                }
                sliders++;
                List<String> low = uniformsAt(view, filter, slider, 0);
                assertNotEquals("type " + type + " slider " + slider, low, uniformsAt(view, filter, slider, 100));
            }
        }
        assertEquals(24, sliders);
    }

    private static List<String> uniformsAt(GPUImageView view, ScaledFilterGroup filter, int slider, int progress) {
        if (slider == 0) {
            filter.setFirstValue(progress);
        } else {
            filter.setSecondValue(progress);
        }
        Gles20StandIn.uniforms.clear();
        view.requestRender();
        return new ArrayList<>(Gles20StandIn.uniforms);
    }
}
