/*
 * Fading in first makes the view transparent, visible and clickable; fading out only animates
 * alpha to 0, leaving visibility and clickability unchanged.
 */
package com.chartboost.sdk.impl;

import android.os.Handler;
import android.view.View;

/**
 * Fades a view in or out; a view faded in is made visible first.
 */
public class ViewHelper {
    public ViewHelper(Handler mainHandler) {
    }

    public void animate(boolean visible, View view, long durationMs) {
        if (visible) {
            // Alpha goes to 0 first so the fade always starts from transparent.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.setClickable(true);
        }
        view.animate().alpha(visible ? 1f : 0f).setDuration(durationMs);
    }
}
