/*
 * Callback contract for a banner request; onAdLoaded hands over the node the caller then shows.
 */
package com.mopub.ads.normal.special.listener;

import com.mopub.ads.normal.special.bean.AdBannerNode;
import com.mopub.ads.normal.special.bean.AriesAdError;

/**
 * Told the outcome of one AdManager.loadBanner request.
 */
public interface IBannerListener {
    void onAdLoaded(AdBannerNode adBannerNode);

    void onAdClose();

    void onAdError(AriesAdError e);

    void onAdClick();
}
