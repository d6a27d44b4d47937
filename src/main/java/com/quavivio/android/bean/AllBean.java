/*
 * Defines the photo item that the album and filter screens pass around. GalleryPhotoBean holds
 * uri, path, size, date, rotation degree and type, and it crosses component boundaries as a
 * Parcelable. It sorts newest first and is equal to another item by uri alone. Most of its getters
 * and setters override MediaItem's and also write state, while the public fields can be reached
 * directly as well. A Parcel round trip carries every field but state. MediaKind turns a MIME type
 * into a media store media type.
 */
package com.quavivio.android.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.quavivio.android.base.MediaItem;
import com.quavivio.android.utils.AllUtils;

public class AllBean {
    /**
     * GalleryPhotoBean
     * <p/>
     * 图库中的一张图片/媒体，可序列化，按日期比较。
     */

    public static class GalleryPhotoBean extends MediaItem implements Parcelable, Comparable<GalleryPhotoBean> {

        private static final String TAG = "GalleryPhotoBean";

        /**
         * state starts at 2 in every constructor, including the Parcel one, since neither writes
         * it; only the overridden accessors change it.
         */
        int state = 2;

        /**
         * The fields are public, so code that writes them directly does not go through the setters
         * and leaves state as it was.
         */
        public Uri mUri;
        public int mDegree = 0;
        public long mDate;
        public int mWidth;
        public int mHeight;
        public int mType = 0;
        public String mPath;

        /**
         * Leaves uri and path null, the numbers 0 and state 2 until the setters fill them.
         */
        public GalleryPhotoBean() {
        }

        /**
         * MediaKind
         * 媒体类型判断
         */
        public static final class MediaKind {

            /**
             * Takes the int that resolveMediaType returns, not a MIME string, and matches only the
             * video constant.
             */
            public static boolean isVideo(final int mediaType) {
                return (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            }

            /**
             * 分辨 media type
             *
             * @param mimetype
             * @return [int]
             */
            public static int resolveMediaType(final String mimetype) {
                // Checks run in the order image, video, audio; the answer is the media store's media
                // type, and anything unmatched gives MEDIA_TYPE_NONE.
                if (AllUtils.MediaTypes.isImage(mimetype)) {
                    return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                } else if (AllUtils.MediaTypes.isVideo(mimetype)) {
                    return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                } else if (AllUtils.MediaTypes.isAudio(mimetype)) {
                    return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
                }
                // Reached by "application/pdf", by "Image/png" (the prefix checks are
                // case-sensitive) and by a null mimetype.
                return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
            }

        }

        @Override
        public Uri getUri() {
            // Every overridden getter and setter sets state to -3, even reads; getDegree, getType and
            // their setters leave it unchanged.
            this.state = -3;
            return mUri;
        }

        @Override
        public void setUri(Uri mUri) {
            this.mUri = mUri;
            this.state = -3;
        }

        public int getDegree() {
            return mDegree;
        }

        public void setDegree(int mDegree) {
            this.mDegree = mDegree;
        }

        @Override
        public long getDate() {
            this.state = -3;
            return mDate;
        }

        @Override
        public void setDate(long mDate) {
            this.state = -3;
            this.mDate = mDate;
        }

        @Override
        public int getHeight() {
            this.state = -3;
            return mHeight;
        }

        @Override
        public void setHeight(int mHeight) {
            this.state = -3;
            this.mHeight = mHeight;
        }

        public int getType() {
            return mType;
        }

        public void setType(int mType) {
            this.mType = mType;
        }

        @Override
        public String getPath() {
            this.state = -3;
            return mPath;
        }

        @Override
        public void setPath(String mPath) {
            this.state = -3;
            this.mPath = mPath;
        }

        @Override
        public int getWidth() {
            this.state = -3;
            return mWidth;
        }

        @Override
        public void setWidth(int mWidth) {
            this.state = -3;
            this.mWidth = mWidth;
        }

        /**
         * 0 tells Android the parcel holds no file descriptors, which fits writeToParcel writing
         * only strings and numbers.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by its name when it rebuilds a bean from a Parcel, so it must
         * stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<GalleryPhotoBean> CREATOR =
                new Parcelable.Creator<GalleryPhotoBean>() {
                    @Override
                    public GalleryPhotoBean createFromParcel(Parcel source) {
                        return new GalleryPhotoBean(source);
                    }

                    @Override
                    public GalleryPhotoBean[] newArray(int size) {
                        // The array's slots start null; the framework fills them.
                        return new GalleryPhotoBean [size];
                    }
                };

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof MediaItem)) {
                return false;
            }
            // Equality depends only on mUri and accepts any MediaItem. With a null uri the item equals
            // nothing, not even itself.
            return mUri != null && mUri.equals(((MediaItem) obj).getUri());
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The write order must match the Parcel constructor field for field. A null uri is written
            // as a null string and read back as null.
            parcel.writeString(this.mUri == null ? null : this.mUri.toString());
            parcel.writeInt(this.mDegree);
            parcel.writeLong(this.mDate);
            parcel.writeInt(this.mWidth);
            parcel.writeInt(this.mHeight);
            parcel.writeInt(this.mType);
            parcel.writeString(this.mPath);
        }

        /**
         * Reads the uri string, degree, date, width, height, type and path in that order; state is
         * not in the parcel, so a copy starts at 2 even if the original held -3.
         */
        public GalleryPhotoBean(Parcel parcel) {
            String tempUri = parcel.readString();
            // Uri.parse rebuilds the uri from the string writeToParcel stored.
            this.mUri = tempUri == null ? null : Uri.parse(tempUri);
            this.mDegree = parcel.readInt();
            this.mDate = parcel.readLong();
            this.mWidth = parcel.readInt();
            this.mHeight = parcel.readInt();
            this.mType = parcel.readInt();
            this.mPath = parcel.readString();
        }

        /**
         * 负责对两个项目作大小比较
         */
        @Override
        public int compareTo(@NonNull GalleryPhotoBean another) {
            // Orders by date descending, so newer items sort first: dates 200 and 100 give -1. Each
            // getDate call also sets state to -3 on both items.
            if (getDate() - another.getDate() < 0) {
                return 1;
            } else if ((getDate() - another.getDate()) == 0) {
                // Equal dates give 0, so a stable sort such as Collections.sort keeps those items
                // in their prior order.
                return 0;
            } else {
                return -1;
            }
        }
    }
}
