package com.mopub.mobileads.z;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mopub.ads.normal.special.bean.AdIntersNode;

import java.util.ArrayList;

/**
 * Listener for one publisher attempt. It holds the loader so that a failed load can continue that
 * loader's walk.
 */
final class k$3 extends AdListener {

    final Context context;
    final k loader;
    final String placementId;
    final ArrayList list;
    final PublisherInterstitialAd ad;

    k$3(k loader, Context context, String placementId, ArrayList list, PublisherInterstitialAd ad) {
        super();
        this.loader = loader;
        this.context = context;
        this.placementId = placementId;
        this.list = list;
        this.ad = ad;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdLog.info(ab.i());
        // The loaded ad object itself is handed over with the placement string.
        AdIntersNode intersNode = new AdIntersNode(ad, placementId);
        loader.listener.onAdLoaded(intersNode);
        EventTracker.trackLoaded(placementId, ab.j());
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdLog.info(ab.b());
        // The broadcast is sent only when this value is non-zero. Any exception is caught, so
        // onAdClose still reaches the listener.
        if (m.a().c().n != 0L) {
            try {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ab.c()));
            } catch (Exception e) {
                AdLog.error("Interstitial destroyTopBackAct fail \uff1a" + e.getMessage());
            }
        }
        loader.listener.onAdClose();
        EventTracker.trackClose(placementId, ab.d());
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        super.onAdFailedToLoad(code);
        AdLog.error(ab.e());
        // The next unit is tried before the failure code is reported, so all later passes run
        // first.
        loader.skipToNextNetwork(context, placementId, list);
        EventTracker.trackLoadFailed(placementId, ab.f(), String.valueOf(code));
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        AdLog.info(ab.g());
        // Leaving the application is reported to the listener as a click.
        loader.listener.onAdClick();
        EventTracker.trackClick(placementId, ab.h());
    }

}
