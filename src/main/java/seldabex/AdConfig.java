/*
 * Holds the banner, native and interstitial slot IDs and the app key that SdkInitializer.initAdSdk
 * passes to the SDK, each chosen by BuildFlags.DEBUG.
 */
package seldabex;

import com.quavivio.android.BuildFlags;

public class AdConfig {
    //Banner
    public static final String bannerSlotId = BuildFlags.DEBUG ? "730001" : "730001";
    //Native
    public static final String nativeSlotId = BuildFlags.DEBUG ? "710001" : "710001";
    //Interstitial
    public static final String interstitialSlotId = BuildFlags.DEBUG ? "720001" : "720001";
    //AppKey Alphanumeric characters
    public static final String appKey = BuildFlags.DEBUG ? "YOUR_DEBUG_APP_KEY" : "YOUR_APP_KEY";
}
