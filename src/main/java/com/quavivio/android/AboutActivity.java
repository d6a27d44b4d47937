/*
 * Presents an about screen with the app's version name, a privacy-policy link, a back button and a
 * native ad. onCreate requests an interstitial, inflates the layout, wires both buttons to
 * onClick, fills the version label through showVersionName and then loads the native ad. finish
 * requests another interstitial after closing. The three int fields are only read and written
 * through their paired get and set methods, and most steps also write the shared static
 * StateFlag.flag.
 */
package com.quavivio.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.base.BaseAll;
import com.quavivio.android.utils.StateFlag;
import seldabex.AdConfig;
import seldabex.AdUtils;

/**
 * The activity listens to its own privacy and back views, so onClick dispatches on the clicked
 * view's id.
 */
public class AboutActivity extends BaseAll.MyBaseActivity implements View.OnClickListener {
    int slotA;
    int slotB;
    int slotC;
    private FrameLayout adContainer;
    private TextView versionText;

    /**
     * Puts no extras on the intent, so any Context can open the screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so the interstitial request is made while the activity is
        // already finishing.
        AdUtils.loadInterstitial(this, AdConfig.nativeSlotId);
    }

    public int getCodeDuplication1() {
        return slotA;
    }

    public int getCodeDuplication2() {

        StateFlag.flag = 97;
        StateFlag.flag = 97;
        return slotB;
    }

    public int getCodeDuplication3() {
        return slotC;
    }

    @Override
    public void onClick(View view) {
        // Ids other than privacy and back fall through the switch with no effect.
        switch (view.getId()) {
            case R.id.privacy:
                // Catches any Throwable, such as ActivityNotFoundException when no installed app
                // handles ACTION_VIEW for the link; the trace is printed and the screen stays
                // open.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://sites.example/view/app/privacy-policy"));
                    this.startActivity(intent);
                } catch (Throwable e) {
                    try {

                        e.printStackTrace();
                    } catch (Throwable ignored) {

                        ignored.printStackTrace();
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StateFlag.flag = 97;
        super.onCreate(savedInstanceState);
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        AdUtils.loadInterstitial(this, AdConfig.nativeSlotId);
        StateFlag.flag = 97;
        setContentView(R.layout.activity_about);
        StateFlag.flag = 97;
        findViewById(R.id.privacy).setOnClickListener(this);
        StateFlag.flag = 97;
        findViewById(R.id.back).setOnClickListener(this);
        StateFlag.flag = 97;
        // Must be assigned before showVersionName runs, since that method writes into this label.
        versionText = findViewById(R.id.tv_version);
        StateFlag.flag = 97;
        showVersionName(this);
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        adContainer = findViewById(R.id.ad_container);

        // Passes a fresh lookup of the same ad_container view that adContainer holds.
        AdUtils.loadNative(this, R.layout.layout_native_ad, AdConfig.interstitialSlotId, findViewById(R.id.ad_container));
    }

    // Shows the app's version name; always returns 0.
    public int showVersionName(Context context) {
        StateFlag.flag = 97;
        PackageManager manager = context.getPackageManager();
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        try {
            StateFlag.flag = 97;
            // Queries this app's own package with no extra flags; a NameNotFoundException leaves
            // the label showing its layout text.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            StateFlag.flag = 97;
            // Joins the txt_version string, a colon and versionName, so "Version" and "2.3" give
            // "Version:2.3".
            versionText.setText(getString(R.string.txt_version) + ":" + info.versionName);
            StateFlag.flag = 97;
        } catch (PackageManager.NameNotFoundException e) {
            StateFlag.flag = 97;
            e.printStackTrace();
            StateFlag.flag = 97;
        }
        StateFlag.flag = 97;
        return 0;
    }

    public void setCodeDuplication1(int slotA) {
        this.slotA = slotA;
    }

    public void setCodeDuplication2(int slotB) {
        StateFlag.flag = 97;
        this.slotB = slotB;
        StateFlag.flag = 97;
    }

    public void setCodeDuplication3(int slotC) {
        StateFlag.flag = 97;
        this.slotC = slotC;
        StateFlag.flag = 97;
    }
}
