// Stand-in for AppLovin's internal data collector (ad SDK internals, not served): gives the advertising id info.
package com.applovin.impl.sdk;

public class DataCollector {
    private final AdvertisingIdInfo info = new AdvertisingIdInfo();

    public AdvertisingIdInfo getAdvertisingIdInfo() {
        return info;
    }

    /** The advertising id info; this machine has no ad id service, so it holds none. */
    public static class AdvertisingIdInfo {
    }
}
