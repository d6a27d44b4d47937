/*
 * Tells the load listener held by the wrapper that an ad arrived, as a Runnable so the callback
 * can be posted to whichever thread runs it.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;

/**
 * Notifies the ad listener about a newly loaded ad.
 */

class AdLoadedNotifier
        implements Runnable
{
    final AppLovinAd ad;
    final IncentivizedInterstitialController.LoadListenerWrapper holder;

    AdLoadedNotifier(final IncentivizedInterstitialController.LoadListenerWrapper holder, final AppLovinAd ad)
    {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void run()
    {
        try {
            this.holder.listener.adReceived(this.ad);
        }
        catch (Throwable t) {
            com.applovin.impl.sdk.Logger.error("AppLovinIncentivizedInterstitial", "Unable to notify ad listener about a newly loaded ad", t);
        }
    }
}
