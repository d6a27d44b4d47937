package com.quavivio.android;

import static org.junit.Assert.assertEquals;

import com.quavivio.android.bean.AllBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    @Test
    public void mediaKindsGoByTheMimeTypesTopLevel() {
        assertEquals(1, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("image/jpeg"));
        assertEquals(3, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("video/mp4"));
        assertEquals(2, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("audio/mpeg"));
        assertEquals(0, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("text/plain"));
        assertEquals(0, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType(null));
    }
}
