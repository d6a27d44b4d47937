// Stand-in for AppLovin's internal SDK object (ad SDK internals, not served): holds its data collector.
package com.applovin.impl.sdk;

public class u15f {
    private final u10a0 collector = new u10a0();

    public u10a0 Ԑ() {
        return collector;
    }
}
