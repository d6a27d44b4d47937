/*
 * Sets up the two SDK parts that BaseApp starts: initKeepManager builds an AriesConfig from the
 * notification and shortcut values and hands it to KeepManager, and initAdSdk registers the app
 * key from AdConfig.
 */
package seldabex;

import android.app.Activity;
import android.content.Context;

import com.android.aries.R;
import com.mopub.ads.normal.special.AriesSdk;
import com.mopub.ads.normal.special.bean.AriesConfig;
import com.mopub.ads.normal.special.mgr.KeepManager;

public class SdkInitializer {


    public static void initKeepManager(Context base, Class<? extends Activity> activity, int shortcutIcon, String notifyContent, String notifyTitle, int notifyIcon) {
        // The shortcut name is read from the app_name string resource through base; every other
        // field comes from the arguments.
        AriesConfig config = new AriesConfig.Builder()
                .setNotifyTitle(notifyTitle) // 通知栏标题
                .setNotifyContent(notifyContent) // 通知栏正文
                .setShortcutName(base.getString(R.string.app_name)) // 快捷方式名称
                .setShortcutRes(shortcutIcon) // 快捷方式图标
                .setNotifyIcon(notifyIcon) // 通知栏图标
                .setClazz(activity) // 要启动的Activity(一般为主页)
                .build();
        KeepManager.getInstance().init(base, config);
    }


    public static void initAdSdk(Context base) {
        AriesSdk.getInstance().initialize(base, AdConfig.appKey);
    }

}
