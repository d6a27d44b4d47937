/*
 * Requests one Facebook native ad for a slot by walking the slot's units from the position held in
 * index. Each loadAd call either starts one request or moves index on and calls itself again, so
 * skipped units are passed over by recursion within a single call. Failed loads resume the walk
 * from the asynchronous AdListener callbacks. index is shared by that recursion and those
 * callbacks and is never reset, so a later loadAd call on the same loader resumes where the last
 * walk stopped. layoutId and listener must be set before loadAd, since both are read without
 * checks.
 */
package com.mopub.mobileads.z;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.mopub.ads.normal.special.bean.AdNativeNode;
import com.mopub.ads.normal.special.bean.AriesAdError;
import com.mopub.ads.normal.special.listener.INativeListener;

import java.util.ArrayList;

/**
 * Loads one native ad for a slot by walking its units in order, as BannerLoader and
 * InterstitialLoader do: a Facebook unit with allowance left is requested, every other unit and
 * every failed load moves on to the next, and a walk past the end reports onAdError. A loaded ad
 * is inflated into layoutId, bound through the view ids of the NativeViewBinder and handed to
 * listener in an AdNativeNode.
 */
public final class NativeLoader {

    /**
     * Read only in onAdLoaded, to find the views of the inflated layout.
     */
    private final NativeViewBinder viewBinder;

    /** The layout the ad is inflated into. */
    public int layoutId;

    public INativeListener listener;

    /**
     * Position in the units list of the next unit to try; advanced only by a skip or a failed
     * load.
     */
    private int index = 0;

    public NativeLoader(NativeViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public final void loadAd(final Context context, final String slot, final ArrayList<RemoteConfig.AdUnit> units) {
        // Also reached at once when units is empty, so listener must already be non-null here;
        // units itself must not be null.
        if (index >= units.size()) {
            AdLog.error("Native ad: no unit left for " + slot);
            listener.onAdError(new AriesAdError<>("Native ad: no unit left for " + slot));
            return;
        }
        RemoteConfig.AdUnit unit = units.get(index);
        // A unit is skipped when it is null, when its network does not equal
        // InterstitialLoader.facebookDspName(), when the Facebook daily allowance is spent, or
        // when its unitId is null or empty. Example: for units [AdMob unit, Facebook unit] with
        // allowance left, index 0 is skipped, index becomes 1 and the recursive call requests the
        // Facebook unit.
        if (unit == null || !InterstitialLoader.facebookDspName().equals(unit.network) || !RequestCaps.Daily.INSTANCE.canLoadFacebook()
                || TextUtils.isEmpty(unit.unitId)) {
            index++;
            loadAd(context, slot, units);
            return;
        }
        // Tracking and counting both happen before the request is made, so every attempt counts
        // toward canLoadFacebook, even one that later fails.
        EventTracker.trackRequest(slot, InterstitialLoader.facebookRequestEvent());
        RequestCaps.Daily.INSTANCE.record(BannerLoader.facebookRecordTag());
        final NativeAd nativeAd = new NativeAd(context, unit.unitId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // index moves on before the retry, and the retry starts before this failure is
                // logged and tracked. The next unit's request event is therefore reported ahead of
                // this unit's load-failed event.
                index++;
                loadAd(context, slot, units);
                AdLog.error("Facebook native failed: " + adError.getErrorCode());
                EventTracker.trackLoadFailed(slot, nativeAd.getPlacementId(), String.valueOf(adError.getErrorCode()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdLog.info("Facebook native loaded");
                // Inflating with a null parent drops the layout parameters declared on the
                // layout's root view.
                View view = LayoutInflater.from(context).inflate(layoutId, null);
                ((TextView) view.findViewById(viewBinder.titleId)).setText(nativeAd.getAdvertiserName());
                ((TextView) view.findViewById(viewBinder.bodyId)).setText(nativeAd.getAdBodyText());
                ((TextView) view.findViewById(viewBinder.sponsoredLabelId)).setText(nativeAd.getSponsoredTranslation());
                ((TextView) view.findViewById(viewBinder.callToActionId)).setText(nativeAd.getAdCallToAction());
                // Each id in viewBinder must exist in the layout and name a view of the cast type
                // (TextView, MediaView, ImageView), or binding throws before the listener is told
                // anything.
                nativeAd.registerViewForInteraction(view, (MediaView) view.findViewById(viewBinder.mediaId),
                        (ImageView) view.findViewById(viewBinder.iconId));
                // index is not advanced on success, so the walk stops on the unit that loaded.
                listener.onAdLoaded(new AdNativeNode(view));
                EventTracker.trackLoaded(slot, nativeAd.getPlacementId());
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdLog.info("Facebook native clicked");
                listener.onAdClick();
                EventTracker.trackClick(slot, nativeAd.getPlacementId());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Impressions are only logged; they are neither tracked nor forwarded to listener.
                AdLog.info("Facebook native impression");
            }
        });
        nativeAd.loadAd();
    }
}
