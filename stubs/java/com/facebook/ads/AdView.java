// Stand-in for the Facebook Audience Network banner: loads a plain blue "Ad" box, or fails when
// the system property com.facebook.ads.fail is true.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

public class AdView extends FrameLayout implements Ad {
    static final int COLOUR = 0xFF3B5998;

    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fails("com.facebook.ads")) {
                    listener.onError(AdView.this, new AdError(1001));
                    return;
                }
                addView(StandInAds.box(getContext(), COLOUR, new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdClicked(AdView.this);
                    }
                }));
                listener.onAdLoaded(AdView.this);
                listener.onLoggingImpression(AdView.this);
            }
        });
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
