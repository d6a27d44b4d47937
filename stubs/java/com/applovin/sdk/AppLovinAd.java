// Stand-in for AppLovin's ad (ad SDK, not served): a loaded ad that listeners are handed.
package com.applovin.sdk;

public interface AppLovinAd {
}
