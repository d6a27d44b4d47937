/*
 * Reports whether the device has a connected network, using the system ConnectivityManager reached
 * through the context held by AriesSdk.
 */
package com.mopub.mobileads.z;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mopub.ads.normal.special.AriesSdk;

/**
 * Network check made before every ad request.
 */
public final class NetworkCheck {

    /**
     * True when the device has a connected network.
     */
    public static boolean isConnected() {
        // AriesSdk must already hold a context, since that context is dereferenced here without a
        // check.
        ConnectivityManager manager = (ConnectivityManager) AriesSdk.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
