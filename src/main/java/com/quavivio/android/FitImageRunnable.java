/*
 * Shows a decoded photo on the preview: the ratio is set before the image, and the overlay goes
 * only once the image is in place.
 */
package com.quavivio.android;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Fits the preview to the photo's width-to-height ratio, shows the photo and hides the loading
 * overlay.
 */
class FitImageRunnable implements Runnable {
    final FilterProActivity activity;
    final Bitmap bitmap;

    FitImageRunnable(FilterProActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The float cast keeps the fraction: 4000 x 3000 gives 1.333, where int division would
        // give 1.
        this.activity.imageView.setRatio((float) this.bitmap.getWidth() / this.bitmap.getHeight());
        this.activity.imageView.setImage(this.bitmap);
        this.activity.loadingLayout.setVisibility(View.GONE);
    }
}
