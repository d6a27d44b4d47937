package com.mopub.mobileads.z;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.ads.normal.special.bean.AdIntersNode;

import java.util.ArrayList;

/**
 * Listener for one Facebook interstitial attempt. It holds the loader so that a failed load can
 * continue that loader's walk.
 */
final class k$1 implements InterstitialAdListener {

    final k loader;
    final String placementId;
    final Context context;
    final ArrayList list;

    k$1(k loader, String placementId, Context context, ArrayList list) {
        this.loader = loader;
        this.placementId = placementId;
        this.context = context;
        this.list = list;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdLog.error("Facebook interstitial failed: " + adError.getErrorCode());
        loader.skipToNextNetwork(context, placementId, list);
        EventTracker.trackLoadFailed(placementId, ad.getPlacementId(), String.valueOf(adError.getErrorCode()));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdLog.info("Facebook interstitial loaded");
        loader.listener.onAdLoaded(new AdIntersNode(ad, placementId));
        EventTracker.trackLoaded(placementId, ad.getPlacementId());
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdLog.info("Facebook interstitial clicked");
        loader.listener.onAdClick();
        EventTracker.trackClick(placementId, ad.getPlacementId());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdLog.info("Facebook interstitial impression");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdLog.info("Facebook interstitial displayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdLog.info("Facebook interstitial dismissed");
        loader.listener.onAdClose();
        EventTracker.trackClose(placementId, ad.getPlacementId());
    }
}
