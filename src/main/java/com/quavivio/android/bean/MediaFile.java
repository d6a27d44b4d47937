package com.quavivio.android.bean;

/**
 * 媒体文件bean
 */
public class MediaFile {

    public String bucketName;

    public int degree;
    /**
     * Private, with no accessor in this class, so it stays null.
     */
    private String mimeType = null;
    public String path;
    public long size;
    public String title;

    public String getBucketName() {
        return bucketName;
    }

    public void setSize(long size) {
        this.size = size;
    }

}
