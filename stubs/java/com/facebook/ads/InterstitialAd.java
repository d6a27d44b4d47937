// Stand-in for the Facebook Audience Network interstitial: shows a plain blue "Ad" full screen,
// or fails to load when the system property com.facebook.ads.fail is true.
package com.facebook.ads;

import android.content.Context;

import standin.StandInAds;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fails("com.facebook.ads")) {
                    listener.onError(InterstitialAd.this, new AdError(1001));
                } else {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * This stub shows the ad and returns true even if no load has succeeded, unlike Audience
     * Network's InterstitialAd, whose show returns false when no ad is loaded.
     */
    public boolean show() {
        StandInAds.showFullScreen(context, AdView.COLOUR, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(InterstitialAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        return true;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
