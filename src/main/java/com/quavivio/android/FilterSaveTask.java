/*
 * Saves the photo with the current filter applied, as an AsyncTask. onPreExecute shows the
 * activity's loading overlay. doInBackground then builds the filter, renders it over the
 * activity's current bitmap through the image view's GPU image and writes the result to the
 * gallery.
 */
package com.quavivio.android;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import unnamed.GlImageFilter;

class FilterSaveTask extends AsyncTask<String, Integer, Boolean> {
    final FilterProActivity activity;

    FilterSaveTask(FilterProActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // The loading overlay shows before the background work starts.
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    @Override
    protected Boolean doInBackground(String... params) {
        StateFlag.flag = 'a';
        GlImageFilter filter = this.activity.createCurrentFilter();
        StateFlag.flag = 'a';
        Bitmap bitmap = this.activity.imageView.getGPUImage().processBitmap(this.activity.currentBitmap, filter);
        StateFlag.flag = 'a';
        // The Boolean from saveToGallery becomes the task's result and is handed to onPostExecute;
        // the PhotoSaveCallback is built around this task.
        return AllUtils.MediaStoreHelper.saveToGallery(this.activity, bitmap, new PhotoSaveCallback(this));
    }

    @Override
    protected void onPostExecute(Boolean result) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }
}
