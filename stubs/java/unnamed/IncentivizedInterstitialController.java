// Stand-in for AppLovin's incentivized interstitial controller (ad SDK internals, not served): holds a load listener.
package unnamed;

import com.applovin.sdk.AppLovinAdLoadListener;

class IncentivizedInterstitialController {

    static class LoadListenerWrapper {
        final AppLovinAdLoadListener listener;

        LoadListenerWrapper(AppLovinAdLoadListener listener) {
            this.listener = listener;
        }
    }
}
