/*
 * Callback for native ad loads started by AdUtils.loadNative: a loaded ad is shown inside the
 * FrameLayout captured at construction, and close, error and click events are ignored.
 */
package seldabex;

import android.widget.FrameLayout;

import com.mopub.ads.normal.special.bean.AdNativeNode;
import com.mopub.ads.normal.special.bean.AriesAdError;
import com.mopub.ads.normal.special.listener.INativeListener;

final class FrameNativeAdListener implements INativeListener {
    final FrameLayout layout;

    FrameNativeAdListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdLoaded(AdNativeNode adNativeNode) {
        adNativeNode.show(layout);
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
