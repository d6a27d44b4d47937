/*
 * Binds gallery rows to their views in a RecyclerView. One holder shows a folder's cover image
 * with its title and count, a nested holder shows a group header's name, and another shows a
 * single photo. Each holder looks up its child views once in the constructor and keeps them in
 * final fields. Each bind call then only fills those views, so a recycled holder simply gets bind
 * again with new data. Both image holders load through Glide as bitmaps with 6 dp rounded corners
 * and a placeholder shown until the image arrives.
 */
package com.quavivio.android.photo.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cartoon.maker.pro.android.R;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.bean.AllBean;
import com.quavivio.android.bean.MediaFile;
import com.quavivio.android.bean.PhotoFolder;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class GalleryFolderHolder extends RecyclerView.ViewHolder {

    private final String tag = null;

    private final ImageView imageView;
    private final TextView titleView;

    public GalleryFolderHolder(@NonNull View itemView) {
        super(itemView);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        // The folder layout must contain iv_gall and tv_gall_name, since findViewById gives null
        // for an id it cannot find.
        imageView = itemView.findViewById(R.id.iv_gall);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';

        titleView = itemView.findViewById(R.id.tv_gall_name);
        StateFlag.value = 'a';
        StateFlag.value = 'a';
    }

    // 绑定
    public void bind(Context context, MediaFile mediaFile) {
        StateFlag.value = 'a';
        StateFlag.value = 'a';
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';

        // RoundedCorners takes its radius in pixels, so 6 dp is converted first, using the
        // application context rather than the passed-in one.
        RoundedCorners roundedCorners = new RoundedCorners(AllUtils.Dimens.dpToPx(GalleryApplication.getApplication(), 6));
        StateFlag.value = 'a';

        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.bg_color);
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        // Glide.with(context) ties the request to that context's lifecycle, and a new request into
        // the same ImageView replaces any earlier one, which keeps a recycled row from showing the
        // previous item's image.
        RequestBuilder<Bitmap> builder =    Glide.with(context)
                .asBitmap().apply(options);

        // Loads the same image at a tenth of the target size and shows it until the full-size load
        // finishes.
        builder.thumbnail(0.1f);
        builder.load(mediaFile.getCoverPath());
        builder.into(imageView);
        StateFlag.value = 'a';

        // For example, a title of "Camera" with photoCount 12 shows as "Camera(12)".
        titleView.setText(mediaFile.title + "(" + mediaFile.photoCount + ")");
        StateFlag.value = 'a';
        StateFlag.value = 'a';

    }


    /**
     * Header row placed between photo groups.
     */
    public static class GroupHeaderHolder extends RecyclerView.ViewHolder {

        private final String tag = null;
        private final TextView titleView;

        public GroupHeaderHolder(@NonNull View itemView) {
            super(itemView);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';

            titleView = itemView.findViewById(R.id.tv_group_name);
            StateFlag.value = 'a';
            StateFlag.value = 'a';
        }

        // 绑定
        public void bind(Context context, int position, PhotoFolder photoFolder) {
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';

            // Shows the PhotoFolder name alone, with no count, unlike the folder row.
            titleView.setText(photoFolder.getName());
            StateFlag.value = 'a';
            StateFlag.value = 'a';

        }


    }

    /**
     * Photo cell using the same Glide setup as the folder row, but loading the photo's own path;
     * its layout reuses the iv_gall id.
     */
    public static class GalleryImageHolder extends RecyclerView.ViewHolder {

        private final String tag = null;

        private final ImageView imageView;

        public GalleryImageHolder(@NonNull View itemView) {
            super(itemView);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';

            imageView = itemView.findViewById(R.id.iv_gall);
            StateFlag.value = 'a';
            StateFlag.value = 'a';

        }

        // 绑定
        public void bind(Context context, AllBean.GalleryPhotoBean galleryPhotoBean) {
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';

            RoundedCorners roundedCorners = new RoundedCorners(AllUtils.Dimens.dpToPx(GalleryApplication.getApplication(), 6));
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';

            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.bg_color);
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            StateFlag.value = 'a';
            RequestBuilder<Bitmap> builder =
                    Glide.with(context).asBitmap().apply(options);

            // Here load comes before thumbnail, the reverse of the folder row; both set options on
            // the builder before into starts the request, so the order does not matter.
            builder.load(galleryPhotoBean.getPath());
            builder.thumbnail(0.1f);
            builder.into(imageView);
            StateFlag.value = 'a';
            StateFlag.value = 'a';


        }


    }


}
