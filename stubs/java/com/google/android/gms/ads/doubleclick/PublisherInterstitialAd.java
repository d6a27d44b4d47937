// Stand-in for the Google Ad Manager (doubleclick) interstitial: shows a plain green "Ad" full
// screen, or fails to load when the system property com.google.android.gms.ads.fail is true.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import standin.StandInAds;

public class PublisherInterstitialAd {
    private final Context context;
    private AdListener listener;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    /** Any unit loads the same plain ad. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        StandInAds.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fails("com.google.android.gms.ads")) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /**
     * This stub shows the plain ad even if no load has succeeded, whereas Google's interstitial
     * shows nothing until an ad has loaded.
     */
    public void show() {
        StandInAds.showFullScreen(context, AdView.COLOUR, new Runnable() {
            @Override
            public void run() {
                listener.onAdLeftApplication();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
