/*
 * Plain holder for one media file's path, title, size, photo count and cover path.
 */
package com.quavivio.android.bean;

/**
 * 媒体文件bean
 */
public class MediaFile {

    public String coverPath;

    public int photoCount;
    private String mimeType = null;
    public String path;
    public long size;
    public String title;

    public String getCoverPath() {
        return coverPath;
    }

    public void setSize(long size) {
        this.size = size;
    }

}
