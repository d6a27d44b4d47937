/*
 * Callback contract for a native ad request; onAdLoaded hands over the node the caller then shows.
 */
package com.mopub.ads.normal.special.listener;

import com.mopub.ads.normal.special.bean.AdNativeNode;
import com.mopub.ads.normal.special.bean.AriesAdError;

/**
 * Told the outcome of one AdManager.loadNative request.
 */
public interface INativeListener {
    void onAdLoaded(AdNativeNode adNativeNode);

    void onAdClose();

    void onAdError(AriesAdError e);

    void onAdClick();
}
