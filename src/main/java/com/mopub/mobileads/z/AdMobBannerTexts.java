/*
 * Static getters that return fixed strings, paired as a log line and an event name for each banner
 * outcome, plus the id the banner node carries. Each call returns the same literal, so values can
 * be compared with equals; changing an event string changes what the reports receive.
 */
package com.mopub.mobileads.z;

/**
 * Texts for the AdMob banner listener in BannerLoader.
 */
public final class AdMobBannerTexts {

    /**
     * Logged through AdLog.info when the AdMob banner is closed.
     */
    public static String adMobClosedLog() {
        return "AdMob banner closed";
    }

    /**
     * Event reported through EventTracker.trackClose when the AdMob banner is closed.
     */
    public static String adMobClosedEvent() {
        return "admob_banner_closed";
    }

    /**
     * Logged through AdLog.error, followed by the error code, when the AdMob banner fails to load.
     */
    public static String adMobFailedLog() {
        // Ends with a colon and space so the appended code reads as, for example, "AdMob banner
        // failed: 3".
        return "AdMob banner failed: ";
    }

    /**
     * Event reported through EventTracker.trackLoadFailed when the AdMob banner fails to load.
     */
    public static String adMobFailedEvent() {
        return "admob_banner_failed";
    }

    /**
     * Logged through AdLog.info when a click on the AdMob banner leaves the application.
     */
    public static String adMobClickLog() {
        return "AdMob banner left the application";
    }

    /**
     * Event reported through EventTracker.trackClick for a click on the AdMob banner.
     */
    public static String adMobClickEvent() {
        return "admob_banner_clicked";
    }

    /**
     * Logged through AdLog.info when the AdMob banner has loaded.
     */
    public static String adMobLoadedLog() {
        return "AdMob banner loaded";
    }

    /**
     * Id the AdMob banner is handed on under in its AdBannerNode.
     */
    public static String adMobNodeTag() {
        // Unlike the event names, this names the banner itself and not an outcome.
        return "admob_banner";
    }

    /**
     * Event reported through EventTracker.trackLoaded when the AdMob banner has loaded.
     */
    public static String adMobLoadedEvent() {
        return "admob_banner_loaded";
    }
}
