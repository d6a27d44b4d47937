package com.quavivio.android.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.quavivio.android.filter.filters.artfilter.common.ScaledFilterGroup;
import com.quavivio.android.filter.image.ImageGLController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Gles20StandIn;

@RunWith(RobolectricTestRunner.class)
public class ArtFilterEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Save's render: each type is built, initialised, drawn offscreen and destroyed; the bitmap has the photo's size. */
    @Test
    public void everyTypeRendersOffscreenAtThePhotoSize() {
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ImageGLController controller = new ImageGLController(context);
        for (int type = 0; type < 15; type++) {
            Gles20StandIn.reset();
            Bitmap result = controller.processBitmap(photo, new ScaledFilterGroup(context, type));
            assertEquals(64, result.getWidth());
            assertEquals(48, result.getHeight());
            assertTrue("type " + type, Gles20StandIn.draws.size() > 3);
            assertFalse("type " + type, Gles20StandIn.deletedPrograms.isEmpty());
        }
    }
}
