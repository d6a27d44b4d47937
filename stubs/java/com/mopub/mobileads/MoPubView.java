// Stand-in for the MoPub banner: loads a plain orange "Ad" box, or fails when the system property
// com.mopub.mobileads.fail is true.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

public class MoPubView extends FrameLayout {
    static final int COLOUR = 0xFFF57C00;

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The stand-in never refreshes; each loadAd answers once. */
    public void setAutorefreshEnabled(boolean autorefresh) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fails("com.mopub.mobileads")) {
                    listener.onBannerFailed(MoPubView.this, MoPubErrorCode.NETWORK_NO_FILL);
                    return;
                }
                addView(StandInAds.box(getContext(), COLOUR, new Runnable() {
                    @Override
                    public void run() {
                        listener.onBannerClicked(MoPubView.this);
                    }
                }));
                listener.onBannerLoaded(MoPubView.this);
            }
        });
    }

    /**
     * This stub never calls onBannerExpanded or onBannerCollapsed, which MoPub calls when a banner
     * expands to full screen and collapses back.
     */
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
