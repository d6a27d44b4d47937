/*
 * Callback contract for an interstitial request; onAdLoaded hands over the node the caller then
 * shows.
 */
package com.mopub.ads.normal.special.listener;

import com.mopub.ads.normal.special.bean.AdIntersNode;
import com.mopub.ads.normal.special.bean.AriesAdError;

/**
 * Told the outcome of one AdManager.loadInters request.
 */
public interface IIntersListener {
    void onAdLoaded(AdIntersNode adIntersNode);

    void onAdClose();

    void onAdError(AriesAdError e);

    void onAdClick();
}
