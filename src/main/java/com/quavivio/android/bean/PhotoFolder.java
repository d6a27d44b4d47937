/*
 * Holds a named folder of gallery photos with a date, and orders folders by that date.
 */
package com.quavivio.android.bean;

import android.support.annotation.NonNull;

import java.util.List;

public class PhotoFolder implements Comparable<PhotoFolder> {

    private List<AllBean.GalleryPhotoBean> photos;
    private String name;
    private long date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public List<AllBean.GalleryPhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<AllBean.GalleryPhotoBean> photos) {
        this.photos = photos;
    }

    /**
     * For example, with this folder's date at 100 and the other at 200, Long.compare(200, 100)
     * returns 1, so the folder dated 200 is placed first.
     */
    @Override
    public int compareTo(@NonNull PhotoFolder another) {
        // Later dates sort first; equal dates compare equal.
        return Long.compare(another.getDate(), getDate());
    }

}
