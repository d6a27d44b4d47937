/*
 * Static entry points that ask the AdManager singleton to load an ad and pass a listener that
 * shows the ad once it loads; banner and native ads are shown inside the caller's container.
 */
package seldabex;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.ads.normal.special.mgr.AdManager;

public class AdUtils {


    public static void loadInterstitial(Context context, String adID) {
        Log.e("ADUtils", "loadInterstitialAd, adID = " + adID);
        AdManager.getInstance().loadInters(context, adID, new InterstitialAdListener());
    }


    /**
     * layoutId is never read here; the SDK always gets 0 in its place.
     */
    public static void loadNative(Context mContext, int layoutId, final String adID, final FrameLayout layout) {
        Log.e("ADUtils", "loadNativeAD, adID = " + adID);
        AdManager.getInstance().loadNative(mContext, adID, 0, new FrameNativeAdListener(layout));

    }

    public static void loadBanner(Context mContext, final ViewGroup layout, final String bannerID) {
        Log.e("ADUtils", "showBannerAd, bannerID = " + bannerID);
        AdManager.getInstance().loadBanner(mContext, bannerID, new BannerAdListener(layout));
    }
}
