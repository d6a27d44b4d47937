/*
 * Static holder: setup overwrites the three flags and save replaces the source list, both as plain
 * unsynchronized writes; the Application passed to setup is not kept.
 */
package com.chartboost.sdk.impl;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the consent settings of the current config: the tracking flags and where consent came
 * from.
 */
public class PrefsStore {
    public static boolean tracking;
    public static boolean consentAllowed;
    public static boolean adsAllowed;
    public static List<String> consentSources = new ArrayList<>();

    public static void setup(Application application, boolean tracking, boolean consentAllowed,
                             boolean adsAllowed) {
        PrefsStore.tracking = tracking;
        PrefsStore.consentAllowed = consentAllowed;
        PrefsStore.adsAllowed = adsAllowed;
    }

    public static void save(List<String> sources) {
        // Copies the list, so later changes to the caller's list do not show here; a null argument
        // throws NullPointerException.
        consentSources = new ArrayList<>(sources);
    }
}
