package com.mopub.mobileads.z;

import android.content.Context;

import com.mopub.ads.normal.special.bean.AdIntersNode;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;

/**
 * Listener for one MoPub interstitial attempt. It holds the loader so that a failed load can
 * continue that loader's walk.
 */
final class k$2 implements MoPubInterstitial.InterstitialAdListener {

    final k loader;
    final String placementId;
    final Context context;
    final ArrayList list;

    k$2(k loader, String placementId, Context context, ArrayList list) {
        this.loader = loader;
        this.placementId = placementId;
        this.context = context;
        this.list = list;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        AdLog.info("MoPub interstitial loaded");
        loader.listener.onAdLoaded(new AdIntersNode(interstitial, placementId));
        EventTracker.trackLoaded(placementId, interstitial.getAdUnitId());
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        AdLog.error("MoPub interstitial failed: " + errorCode);
        loader.skipToNextNetwork(context, placementId, list);
        EventTracker.trackLoadFailed(placementId, interstitial.getAdUnitId(), String.valueOf(errorCode));
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        AdLog.info("MoPub interstitial shown");
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        AdLog.info("MoPub interstitial clicked");
        loader.listener.onAdClick();
        EventTracker.trackClick(placementId, interstitial.getAdUnitId());
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        AdLog.info("MoPub interstitial dismissed");
        loader.listener.onAdClose();
        EventTracker.trackClose(placementId, interstitial.getAdUnitId());
    }
}
