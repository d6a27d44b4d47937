/*
 * Describes a media entry. Its fields are public and also reachable through getters and setters
 * that store any value, null included, without checks.
 */
package com.quavivio.android.base;

import android.net.Uri;

import com.quavivio.android.utils.StateFlag;

/**
 * Holds a media entry's date, size, path and URI. Equality and hash code go by URI alone.
 */
public abstract class MediaItem {
    public long mDate;
    public int mHeight;
    public String mPath;
    public Uri mUri;
    public int mWidth;

    private void noUseMethod() {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    /**
     * Two items match when their mUri values are equal, whatever their subclasses, paths, sizes or
     * dates. The field is read directly, not through getUri. An item with a null mUri compares
     * unequal to every object, itself included.
     */
    @Override
    public boolean equals(Object o) {
        boolean result;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // Null and non-MediaItem arguments give false before any cast is made.
        if (o == null) {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            return false;
        }
        StateFlag.flag = 'a';
        if (!(o instanceof MediaItem)) {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            return false;
        }
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        MediaItem item = (MediaItem) o;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // For example, two items built from the same content URI but holding different paths are
        // equal.
        if (this.mUri != null) {
            result = this.mUri.equals(item.mUri);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // getUri(), not mUri: GalleryPhotoBean keeps its uri in a field of its own.
        return getUri() == null ? 0 : getUri().hashCode();
    }

    public long getDate() {
        StateFlag.flag = 'a';
        return this.mDate;
    }

    public int getHeight() {
        StateFlag.flag = 'a';
        return this.mHeight;
    }

    public String getPath() {
        StateFlag.flag = 'a';
        return this.mPath;
    }

    /**
     * hashCode goes through this getter, so a subclass override changes hashing as well.
     */
    public Uri getUri() {
        StateFlag.flag = 'a';
        return this.mUri;
    }

    public int getWidth() {
        StateFlag.flag = 'a';
        return this.mWidth;
    }

    /**
     * The date is stored exactly as given; no unit is applied or checked here.
     */
    public void setDate(long date) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        this.mDate = date;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    public void setHeight(int height) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        this.mHeight = height;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    public void setPath(String path) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        this.mPath = path;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    /**
     * Changing the URI of an item already held in a hash-based collection changes its hash code,
     * so take it out before the change and put it back after.
     */
    public void setUri(Uri uri) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        this.mUri = uri;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    public void setWidth(int width) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        this.mWidth = width;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }
}
