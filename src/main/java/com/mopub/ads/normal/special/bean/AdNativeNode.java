/*
 * Wraps a native ad view that is already bound; show swaps it into a frame.
 */
package com.mopub.ads.normal.special.bean;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A loaded native ad, already bound into its layout.
 */
public class AdNativeNode {
    private final View view;

    public AdNativeNode(View view) {
        this.view = view;
    }

    /**
     * Puts the ad in the frame in place of what it held.
     */
    public void show(FrameLayout frame) {
        // Removing existing children leaves one ad per frame; the view must not already sit in
        // another parent.
        frame.removeAllViews();
        frame.addView(view);
    }
}
