/*
 * Application base class that starts the SDKs: the keep manager in attachBaseContext, with values
 * from the subclass's abstract getters, then the ad SDK in onCreate.
 */
package seldabex;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

/**
 * app入口
 */

public abstract class BaseApp extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Android runs attachBaseContext before onCreate, so these getters are called before any
        // onCreate code, and subclasses must return values without relying on it.
        SdkInitializer.initKeepManager(base, getLaunchActivity(), getShortcutIconRes(), getNotifyContent(), getNotifyTitle(), getNotifyIcon());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.initAdSdk(this);
    }

    // 常驻通知栏
    protected abstract String getNotifyContent();

    // 常驻通知栏
    protected abstract String getNotifyTitle();

    // 常驻通知栏
    protected abstract int getNotifyIcon();

    // 应用快捷方式
    protected abstract int getShortcutIconRes();

    // 启动的activity
    protected abstract Class<? extends Activity> getLaunchActivity();
}
