/*
 * The background step decodes the file and hands the bitmap to the activity itself, both as
 * currentBitmap and through setPreviewBitmap, so no onPostExecute is needed.
 */
package com.quavivio.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes the photo file named by the screen's bean off the UI thread and hands it to the preview.
 */
class LoadBitmapTask extends AsyncTask<Void, Integer, Bitmap> {
    final FilterProActivity activity;

    LoadBitmapTask(FilterProActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // decodeFile gives null for a file it cannot decode, and that null is stored and passed on
        // as it is.
        Bitmap bitmap = BitmapFactory.decodeFile(this.activity.photoBean.getPath());
        this.activity.currentBitmap = bitmap;
        this.activity.setPreviewBitmap(bitmap);
        return bitmap;
    }
}
