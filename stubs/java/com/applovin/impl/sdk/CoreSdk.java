// Stand-in for AppLovin's internal SDK object (ad SDK internals, not served): holds its data collector.
package com.applovin.impl.sdk;

public class CoreSdk {
    private final DataCollector collector = new DataCollector();

    public DataCollector getDataCollector() {
        return collector;
    }
}
