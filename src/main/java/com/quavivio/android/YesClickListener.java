/*
 * Differs from the exit screen's "no" only in the result code it sets before finishing; no ad is
 * loaded here.
 */
package com.quavivio.android;

import android.app.Activity;
import android.view.View;

/**
 * The exit screen's "yes": reports RESULT_OK, on which MainActivity finishes too.
 */
class YesClickListener implements View.OnClickListener {
    final ExitActivity activity;

    YesClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
