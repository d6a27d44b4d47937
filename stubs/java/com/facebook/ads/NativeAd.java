// Stand-in for the Facebook Audience Network native ad: loads plain texts and a blue "Ad" media
// box, or fails when the system property com.facebook.ads.fail is true.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import standin.StandInAds;

public class NativeAd implements Ad {
    private final Context context;
    private final String placementId;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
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
                    listener.onError(NativeAd.this, new AdError(1001));
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * These texts are fixed and built from the placement id, whereas Audience Network's NativeAd
     * returns the texts that were served with the ad.
     */
    public String getAdvertiserName() {
        return "Advertiser " + placementId;
    }

    public String getAdBodyText() {
        return "A native ad for unit " + placementId;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    /**
     * Fills the media view and the icon, and reports clicks on the ad's view.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, ImageView iconView) {
        Runnable click = new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(NativeAd.this);
            }
        };
        mediaView.addView(StandInAds.box(context, AdView.COLOUR, click));
        iconView.setImageDrawable(new ColorDrawable(AdView.COLOUR));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.run();
            }
        });
        listener.onLoggingImpression(this);
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
