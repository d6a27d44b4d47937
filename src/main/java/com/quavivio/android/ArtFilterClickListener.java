/*
 * Each photo cell gets its own listener holding the photo it was bound with, so a tap opens the
 * filter screen on that photo, started from the adapter's activity.
 */
package com.quavivio.android;

import android.view.View;

import com.quavivio.android.bean.AllBean;

/**
 * A tap on a photo cell of the "my album" grid opens the filter screen on that photo.
 */
class ArtFilterClickListener implements View.OnClickListener {
    final MainActivity.MainPagerAdapter.AlbumAdapter adapter;
    final AllBean.GalleryPhotoBean photo;

    ArtFilterClickListener(MainActivity.MainPagerAdapter.AlbumAdapter adapter, AllBean.GalleryPhotoBean photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        FilterProActivity.startArtFilterActivity(this.adapter.activity, this.photo);
    }
}
