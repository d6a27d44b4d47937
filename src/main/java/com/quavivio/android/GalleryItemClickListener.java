package com.quavivio.android;

import android.view.View;

import com.quavivio.android.bean.MediaFile;

/**
 * A tap on a folder cell of the "all album" list hands the folder to the adapter's listener.
 */
class GalleryItemClickListener implements View.OnClickListener {
    final MainActivity.MainPagerAdapter.PhotoAdapter adapter;
    final MediaFile image;

    GalleryItemClickListener(MainActivity.MainPagerAdapter.PhotoAdapter adapter, MediaFile image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onPhotoSelected(this.image);
    }
}
