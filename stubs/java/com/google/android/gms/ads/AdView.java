// Stand-in for the Google Mobile Ads banner: loads a plain green "Ad" box, or fails when the
// system property com.google.android.gms.ads.fail is true.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

public class AdView extends FrameLayout {
    /** The colour of this network's plain ads. */
    public static final int COLOUR = 0xFF34A853;

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /** Any unit loads the same plain ad. */
    public void setAdUnitId(String adUnitId) {
    }

    /** The plain ad takes the size its container gives. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub loads even if no unit id or size was set, since those setters ignore their
     * arguments; Google's AdView throws IllegalStateException when loadAd is called before both
     * are set.
     */
    public void loadAd(AdRequest request) {
        StandInAds.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fails("com.google.android.gms.ads")) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    return;
                }
                addView(StandInAds.box(getContext(), COLOUR, new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdLeftApplication();
                    }
                }));
                listener.onAdLoaded();
            }
        });
    }
}
