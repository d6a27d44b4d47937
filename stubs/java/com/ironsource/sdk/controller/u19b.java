// Stand-in for ironSource's Moat JS bridge (ad SDK internals, not served).
package com.ironsource.sdk.controller;

import android.app.Application;

public class u19b {
    public u19b(Application application) {
    }
}
