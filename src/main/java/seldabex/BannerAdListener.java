/*
 * Callback for banner loads started by AdUtils.loadBanner: a loaded banner is shown inside the
 * container captured at construction, and close, error and click events are ignored.
 */
package seldabex;

import android.view.ViewGroup;

import com.mopub.ads.normal.special.bean.AdBannerNode;
import com.mopub.ads.normal.special.bean.AriesAdError;
import com.mopub.ads.normal.special.listener.IBannerListener;

final class BannerAdListener implements IBannerListener {
    /**
     * Set once by AdUtils.loadBanner and used for every load this listener reports.
     */
    final ViewGroup container;

    BannerAdListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded(AdBannerNode adBannerNode) {
        //loaded and build view
        adBannerNode.show(container);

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
