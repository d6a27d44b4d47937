/*
 * Eagerly created singleton that, once initialize runs, holds the application context, follows
 * activity lifecycle callbacks to keep the current Activity, and starts a background thread that
 * downloads a config for the given app key into ConfigStore. Before initialize, getContext and
 * getActivity return null. Each initialize call starts one fetch and registers one more set of
 * callbacks, and fetch failures are only logged through AdLog.
 */
package com.mopub.ads.normal.special;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.mopub.mobileads.z.ConfigStore;
import com.mopub.mobileads.z.AdLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The ad SDK's start: keeps the application context and the current Activity, and fetches the
 * ad-slot configuration for ConfigStore from the ad config server whose address the system property
 * aries.config.url names.
 */
public final class AriesSdk {

    private static final AriesSdk INSTANCE = new AriesSdk();

    private Context context;

    private Activity activity;

    public static AriesSdk getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The Activity last created or resumed, until it is destroyed.
     */
    public Activity getActivity() {
        return activity;
    }

    public void initialize(Context context, final String appKey) {
        // Keeps the application context so no Activity is held through it; the cast below requires
        // it to be an Application.
        this.context = context.getApplicationContext();
        ((Application) this.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity created, Bundle savedInstanceState) {
                // Set on create as well as resume, so an Activity is known before it first
                // resumes.
                activity = created;
            }

            @Override
            public void onActivityStarted(Activity started) {
            }

            @Override
            public void onActivityResumed(Activity resumed) {
                activity = resumed;
            }

            @Override
            public void onActivityPaused(Activity paused) {
            }

            @Override
            public void onActivityStopped(Activity stopped) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // Cleared only when the destroyed Activity is the one held; destroying an older
                // one keeps the current reference.
                if (activity == destroyed) {
                    activity = null;
                }
            }
        });
        // A separate thread keeps the blocking network call off the caller's thread, which is
        // often the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchConfig(appKey);
            }
        }).start();
    }

    private void fetchConfig(String appKey) {
        try {
            // The app key is URL-encoded, so a space becomes "+"; an unset property yields a URL
            // starting with "null", which throws MalformedURLException into the catch below.
            URL url = new URL(System.getProperty("aries.config.url") + "?app_key=" + URLEncoder.encode(appKey, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                // The whole body goes to ConfigStore as one string; an error status makes
                // getInputStream throw before this line, so only readable answers are stored.
                ConfigStore.getInstance().put(body.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Every failure, from a bad URL or null key to a network error, ends here with one log
            // line and no retry.
            AdLog.error("Ad config fetch failed: " + e);
        }
    }
}
