// Stand-in for AppLovin's ad load listener (ad SDK, not served): told of a loaded ad.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);
}
