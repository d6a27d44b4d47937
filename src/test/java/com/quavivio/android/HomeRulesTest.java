package com.quavivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.quavivio.android.bean.AllBean;
import com.quavivio.android.bean.PhotoFolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PhotoLoadTask;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    private static AllBean.GalleryPhotoBean photo(String path, long date) {
        AllBean.GalleryPhotoBean photo = new AllBean.GalleryPhotoBean();
        photo.setPath(path);
        photo.setDate(date);
        return photo;
    }

    @Test
    public void albumsAreFoldersNewestFirstWithTheirPhotosInOrder() {
        AllBean.GalleryPhotoBean shot = photo("/sd/Shots/2.png", 300);
        AllBean.GalleryPhotoBean newer = photo("/sd/Camera/3.png", 200);
        AllBean.GalleryPhotoBean older = photo("/sd/Camera/1.png", 100);
        List<PhotoFolder> albums = PhotoLoadTask.groupByFolder(Arrays.asList(shot, newer, older));
        assertEquals(2, albums.size());
        assertEquals("Shots", albums.get(0).getName());
        assertEquals("Camera", albums.get(1).getName());
        assertEquals(200, albums.get(1).getDate());
        assertSame(newer, albums.get(1).getPhotos().get(0));
        assertSame(older, albums.get(1).getPhotos().get(1));
        assertEquals(0, PhotoLoadTask.groupByFolder(new ArrayList<AllBean.GalleryPhotoBean>()).size());
    }

    @Test
    public void mediaKindsGoByTheMimeTypesTopLevel() {
        assertEquals(1, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("image/jpeg"));
        assertEquals(3, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("video/mp4"));
        assertEquals(2, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("audio/mpeg"));
        assertEquals(0, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType("text/plain"));
        assertEquals(0, AllBean.GalleryPhotoBean.MediaKind.resolveMediaType(null));
    }
}
