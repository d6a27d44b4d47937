/*
 * Collects the fixed log texts, the broadcast action and the event names used by
 * InterstitialLoader.PublisherListener, each returned by a static method as the same literal on
 * every call. The log texts only affect output. The action and event names are matched or reported
 * elsewhere, so editing one changes what receivers and reports see.
 */
package com.mopub.mobileads.z;

/**
 * Texts for the publisher interstitial listener InterstitialLoader.PublisherListener.
 */
public final class PublisherInterstitialTexts {

    /**
     * Logged through AdLog.info when the publisher interstitial is closed.
     */
    public static String closedLog() {
        return "Publisher interstitial closed";
    }

    /**
     * Action of the local broadcast sent when the publisher interstitial is closed.
     */
    public static String closedAction() {
        // Any receiver of the closed broadcast must register for exactly this string, or it stops
        // being notified.
        return "com.mopub.mobileads.z.INTERSTITIAL_CLOSED";
    }

    /**
     * Event reported through EventTracker.trackClose when the publisher interstitial is closed.
     */
    public static String closedEvent() {
        // The four event names must stay distinct from one another, or loaded, failed, clicked and
        // closed reports would merge under one name.
        return "publisher_interstitial_closed";
    }

    /**
     * Logged through AdLog.error when the publisher interstitial fails to load.
     */
    public static String failedLog() {
        return "Publisher interstitial failed";
    }

    /**
     * Event reported through EventTracker.trackLoadFailed when the publisher interstitial fails to
     * load.
     */
    public static String failedEvent() {
        // Reported alongside the failure through trackLoadFailed, unlike failedLog, which only
        // reaches the log.
        return "publisher_interstitial_failed";
    }

    /**
     * Logged through AdLog.info when a click on the publisher interstitial leaves the application.
     */
    public static String leftApplicationLog() {
        return "Publisher interstitial left the application";
    }

    /**
     * Event reported through EventTracker.trackClick for a click on the publisher interstitial.
     */
    public static String clickedEvent() {
        // There is no separate clicked log text; the click log is leftApplicationLog.
        return "publisher_interstitial_clicked";
    }

    /**
     * Logged through AdLog.info when the publisher interstitial has loaded.
     */
    public static String loadedLog() {
        return "Publisher interstitial loaded";
    }

    /**
     * Event reported through EventTracker.trackLoaded when the publisher interstitial has loaded.
     */
    public static String loadedEvent() {
        return "publisher_interstitial_loaded";
    }
}
