/*
 * Each folder cell gets a listener fixed to its folder at bind time; a tap only forwards that
 * folder, and the adapter's listener decides what opening it means.
 */
package com.quavivio.android;

import android.view.View;

import com.quavivio.android.bean.MediaFile;

/**
 * A tap on a folder cell of the "all album" list hands the folder to the adapter's listener.
 */
class GalleryItemClickListener implements View.OnClickListener {
    final MainActivity.MainPagerAdapter.FolderAdapter adapter;
    final MediaFile folder;

    GalleryItemClickListener(MainActivity.MainPagerAdapter.FolderAdapter adapter, MediaFile folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onFolderSelected(this.folder);
    }
}
