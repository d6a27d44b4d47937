/*
 * Wraps a loaded banner view; show empties the given container and adds the view.
 */
package com.mopub.ads.normal.special.bean;

import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded banner: the network's view, the slot it was asked for and the id it loaded under.
 */
public class AdBannerNode {
    private final View view;

    public AdBannerNode(View view, String slotId, String adId) {
        this.view = view;
    }

    /**
     * Puts the banner in the container in place of what it held.
     */
    public void show(ViewGroup container) {
        // Clearing first leaves exactly one banner in the container; the view must have no other
        // parent, or addView throws IllegalStateException.
        container.removeAllViews();
        container.addView(view);
    }
}
