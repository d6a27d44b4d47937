package com.quavivio.android;

import android.view.View;

import com.quavivio.android.utils.StateFlag;

import seldabex.AdConfig;
import seldabex.AdUtils;

class ExitClickListener2 implements View.OnClickListener {
    final ExitActivity activity;

    ExitClickListener2(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StateFlag.flag = '`';
        // 0 is Activity.RESULT_CANCELED; it is set before finish() so the caller receives it.
        this.activity.setResult(0);
        StateFlag.flag = '`';
        AdUtils.loadInterstitial(this.activity, AdConfig.nativeSlotId);
        StateFlag.flag = '`';
        this.activity.finish();
    }
}
