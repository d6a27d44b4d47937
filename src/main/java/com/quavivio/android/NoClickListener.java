/*
 * Closes the exit screen while keeping the app open: the caller gets RESULT_CANCELED, and an
 * interstitial for AdConfig.nativeSlotId is requested with this activity as context before it
 * finishes.
 */
package com.quavivio.android;

import android.app.Activity;
import android.view.View;

import com.quavivio.android.utils.StateFlag;

import seldabex.AdConfig;
import seldabex.AdUtils;

/**
 * The exit screen's "no": reports RESULT_CANCELED, loads an interstitial and closes the exit screen.
 */
class NoClickListener implements View.OnClickListener {
    final ExitActivity activity;

    NoClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StateFlag.flag = '`';
        // Set before finish() so the caller receives it.
        this.activity.setResult(Activity.RESULT_CANCELED);
        StateFlag.flag = '`';
        AdUtils.loadInterstitial(this.activity, AdConfig.nativeSlotId);
        StateFlag.flag = '`';
        // finish comes last, so the activity is still alive when the ad load starts.
        this.activity.finish();
    }
}
