// Stand-in for ironSource's Moat JS bridge (ad SDK internals, not served).
package com.ironsource.sdk.controller;

import android.app.Application;

public class MoatJSAdapter {
    public MoatJSAdapter(Application application) {
    }
}
