/*
 * Checks small rules in the gallery model without any screen: how a MIME type maps to a media kind
 * number, that two photo beans with the same URI are equal and hash alike, and that folders with
 * the same date compare as equal.
 */
package com.quavivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.quavivio.android.bean.AllBean;
import com.quavivio.android.bean.PhotoFolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    @Test
    public void mediaKindsGoByTheMimeTypesTopLevel() {
        // Only the part before the slash counts: image gives 1, audio 2 and video 3, while any
        // other type or null gives 0.
        assertEquals(1, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("image/jpeg"));
        assertEquals(3, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("video/mp4"));
        assertEquals(2, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("audio/mpeg"));
        assertEquals(0, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("text/plain"));
        assertEquals(0, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType(null));
        // isVideo takes the number resolveMediaType returns, not the MIME string.
        assertTrue(AllBean.GalleryPhotoBean.MediaKind.isVideo(AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("video/mp4")));
        assertFalse(AllBean.GalleryPhotoBean.MediaKind.isVideo(AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("image/jpeg")));
    }

    @Test
    public void photosWithTheSameUriAreOneItem() {
        AllBean.GalleryPhotoBean a = new AllBean.GalleryPhotoBean();
        a.setUri(Uri.parse("content://media/external/images/media/7"));
        AllBean.GalleryPhotoBean b = new AllBean.GalleryPhotoBean();
        b.setUri(Uri.parse("content://media/external/images/media/7"));
        // Two separate beans with only an equal URI must be equal.
        assertEquals(a, b);
        // The set keeps one of them, so hashCode agrees with equals and a duplicate photo shows up
        // only once.
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
    }

    @Test
    public void foldersOfTheSameDateCompareEqual() {
        PhotoFolder a = new PhotoFolder();
        a.setDate(5_000L);
        PhotoFolder b = new PhotoFolder();
        b.setDate(5_000L);
        // Only the date is set on either folder, and equal dates compare as 0.
        assertEquals(0, a.compareTo(b));
    }
}
