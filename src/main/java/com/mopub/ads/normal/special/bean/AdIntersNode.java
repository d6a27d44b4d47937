/*
 * Holds the loaded interstitial as an Object and picks the matching network's show call by its
 * runtime type.
 */
package com.mopub.ads.normal.special.bean;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * A loaded interstitial of one of the three networks and the slot it was asked for.
 */
public class AdIntersNode {
    private final Object ad;

    public AdIntersNode(Object ad, String slotId) {
        this.ad = ad;
    }

    /**
     * Shows the interstitial through its network.
     */
    public void show() {
        // Types are tried in order; an object of any other type makes show do nothing, without
        // error.
        if (ad instanceof com.facebook.ads.InterstitialAd) {
            ((com.facebook.ads.InterstitialAd) ad).show();
        } else if (ad instanceof PublisherInterstitialAd) {
            ((PublisherInterstitialAd) ad).show();
        } else if (ad instanceof MoPubInterstitial) {
            ((MoPubInterstitial) ad).show();
        }
    }
}
