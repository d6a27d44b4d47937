// Stand-in for AppLovin's internal data collector (ad SDK internals, not served): gives the advertising id info.
package com.applovin.impl.sdk;

public class u10a0 {
    private final ua2f info = new ua2f();

    public ua2f ద() {
        return info;
    }

    /** The advertising id info; this machine has no ad id service, so it holds none. */
    public static class ua2f {
    }
}
