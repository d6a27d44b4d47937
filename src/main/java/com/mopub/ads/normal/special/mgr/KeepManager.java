/*
 * Eagerly created singleton whose init posts an ongoing low-importance notification and, only the
 * first time, asks the launcher to pin a shortcut, both opening config.clazz through the same
 * intent. On Android O and later a channel must exist before posting, so it is created first. A
 * SharedPreferences flag records that the pin request was made, so later init calls skip it.
 */
package com.mopub.ads.normal.special.mgr;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.mopub.ads.normal.special.bean.AriesConfig;

/**
 * Keeps the app at hand: a persistent notification that opens the launch activity, and a launcher
 * shortcut to it, asked for once.
 */
public final class KeepManager {

    private static final KeepManager INSTANCE = new KeepManager();

    private static final String CHANNEL = "aries_keep";

    private static final int NOTIFY_ID = 1;

    public static KeepManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AriesConfig config) {
        // ACTION_MAIN with NEW_TASK lets the activity start from the notification or the launcher,
        // outside any existing task.
        Intent launch = new Intent(context, config.clazz).setAction(Intent.ACTION_MAIN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists adds no second one, so init may run again;
            // the shortcut name doubles as the channel's visible name.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, config.shortcutName, NotificationManager.IMPORTANCE_LOW));
        }
        // The fixed id 1 makes each init replace the earlier notification instead of adding
        // another.
        NotificationManagerCompat.from(context).notify(NOTIFY_ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(config.notifyIcon)
                .setContentTitle(config.notifyTitle)
                .setContentText(config.notifyContent)
                .setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true)
                .build());
        SharedPreferences prefs = context.getSharedPreferences("aries_keep", Context.MODE_PRIVATE);
        // On launchers without pin support nothing is saved, so a later init tries again.
        if (!prefs.getBoolean("shortcut", false) && ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutManagerCompat.requestPinShortcut(context, new ShortcutInfoCompat.Builder(context, "launch")
                    .setShortLabel(config.shortcutName)
                    .setIcon(IconCompat.createWithResource(context, config.shortcutRes))
                    .setIntent(launch)
                    .build(), null);
            // Saved once the request is sent, whether or not the user accepts the pin, so the
            // prompt is not repeated; apply writes in the background.
            prefs.edit().putBoolean("shortcut", true).apply();
        }
    }
}
