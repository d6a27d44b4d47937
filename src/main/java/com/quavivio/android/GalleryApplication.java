/*
 * Application subclass that keeps the application context and a main-thread Handler in statics for
 * code without a Context, and holds shared static int flags. On startup it stores the context,
 * runs GpuInitRunnable once on an executor thread, and supplies the notification title, text,
 * icons and launch activity that BaseApp asks for.
 */
package com.quavivio.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.aries.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import seldabex.BaseApp;

public class GalleryApplication extends BaseApp {
    /**
     * Both start at 3; FilterProActivity.FilterGroupFactory overwrites them with 1 and 2.
     */
    public static int aa = 3;
    public static int bb = 3;
    public static int filterMode;
    public static int filterVariant;
    public static int primaryState;
    public static int secondaryState;
    private static Context appContext;
    /**
     * Created when the class loads and bound to the main looper, so runnables posted from any
     * thread run on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Returns null until onCreate has run.
     */
    public static Context getApplication() {
        return appContext;
    }

    public static void postDelayedRunOnUiThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postRunOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Only one task is submitted, so only one of the pool's threads is ever started.
        ExecutorService service = Executors.newFixedThreadPool(3);
        service.execute(new GpuInitRunnable(this));
        // The queued task still runs; the pool's thread ends after it.
        service.shutdown();
    }

    @Override
    protected String getNotifyTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected String getNotifyContent() {
        return getString(com.cartoon.maker.pro.android.R.string.notify_content);
    }

    @Override
    protected Class<? extends Activity> getLaunchActivity() {
        return MainActivity.class;
    }

    @Override
    protected int getNotifyIcon() {
        return com.cartoon.maker.pro.android.R.mipmap.ic_notify;
    }

    @Override
    protected int getShortcutIconRes() {
        return com.cartoon.maker.pro.android.R.mipmap.ic_launcher;
    }
}
