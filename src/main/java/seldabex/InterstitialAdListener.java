/*
 * Callback for interstitial loads from AdUtils.loadInterstitial; the ad is shown as soon as it
 * loads, and close, error and click do nothing.
 */
package seldabex;

import com.mopub.ads.normal.special.bean.AdIntersNode;
import com.mopub.ads.normal.special.bean.AriesAdError;
import com.mopub.ads.normal.special.listener.IIntersListener;

final class InterstitialAdListener implements IIntersListener {


    @Override
    public void onAdLoaded(AdIntersNode adIntersNode) {
        adIntersNode.show();
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdError(AriesAdError e) {

    }

    @Override
    public void onAdClick() {

    }
}
