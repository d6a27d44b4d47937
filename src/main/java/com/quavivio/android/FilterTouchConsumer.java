/*
 * Returning true from onTouch tells Android the event was handled, so the overlay keeps it from
 * every view beneath; the event itself is never read.
 */
package com.quavivio.android;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the loading overlay, so the controls under it get none while it shows.
 */
class FilterTouchConsumer implements View.OnTouchListener {
    final FilterProActivity activity;

    FilterTouchConsumer(FilterProActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
