// Stand-in for ironSource's permissions JS bridge (ad SDK internals, not served).
package com.ironsource.sdk.controller;

import android.content.Context;

public class PermissionsJSAdapter {
    public PermissionsJSAdapter(Context context) {
    }
}
