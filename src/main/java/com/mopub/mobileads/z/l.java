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
 * Loads one native ad for a slot by walking its units in order, as i and k do: a Facebook unit
 * with allowance left is requested, every other unit and every failed load moves on to the next,
 * and a walk past the end reports onAdError. A loaded ad is inflated into layout b, bound through
 * the view ids of c and handed to d in an AdNativeNode.
 */
public final class l {

    private final c viewBinder;

    /** The layout the ad is inflated into. */
    public int b;

    public INativeListener d;

    private int index = 0;

    public l(c viewBinder) {
        this.viewBinder = viewBinder;
    }

    public final void a(final Context context, final String slot, final ArrayList<b.c> units) {
        if (index >= units.size()) {
            AdLog.error("Native ad: no unit left for " + slot);
            d.onAdError(new AriesAdError<>("Native ad: no unit left for " + slot));
            return;
        }
        b.c unit = units.get(index);
        if (unit == null || !k.facebookDspName().equals(unit.network) || !h.a.INSTANCE.canLoadFacebook()
                || TextUtils.isEmpty(unit.unitId)) {
            index++;
            a(context, slot, units);
            return;
        }
        EventTracker.trackRequest(slot, k.facebookRequestEvent());
        h.a.INSTANCE.record(i.facebookRecordTag());
        final NativeAd nativeAd = new NativeAd(context, unit.unitId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                index++;
                a(context, slot, units);
                AdLog.error("Facebook native failed: " + adError.getErrorCode());
                EventTracker.trackLoadFailed(slot, nativeAd.getPlacementId(), String.valueOf(adError.getErrorCode()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdLog.info("Facebook native loaded");
                View view = LayoutInflater.from(context).inflate(b, null);
                ((TextView) view.findViewById(viewBinder.titleId)).setText(nativeAd.getAdvertiserName());
                ((TextView) view.findViewById(viewBinder.bodyId)).setText(nativeAd.getAdBodyText());
                ((TextView) view.findViewById(viewBinder.sponsoredLabelId)).setText(nativeAd.getSponsoredTranslation());
                ((TextView) view.findViewById(viewBinder.callToActionId)).setText(nativeAd.getAdCallToAction());
                nativeAd.registerViewForInteraction(view, (MediaView) view.findViewById(viewBinder.mediaId),
                        (ImageView) view.findViewById(viewBinder.iconId));
                d.onAdLoaded(new AdNativeNode(view));
                EventTracker.trackLoaded(slot, nativeAd.getPlacementId());
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdLog.info("Facebook native clicked");
                d.onAdClick();
                EventTracker.trackClick(slot, nativeAd.getPlacementId());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdLog.info("Facebook native impression");
            }
        });
        nativeAd.loadAd();
    }
}
