/*
 * Shows an exit-confirmation screen that is started for a result, with a toolbar whose up arrow
 * closes it, yes and no buttons wired to separate listener classes, a native ad and an
 * interstitial request. A back press reports RESULT_CANCELED to the caller, which receives the
 * outcome in onActivityResult under the request code passed to startExitActivity.
 */
package com.quavivio.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.utils.StateFlag;
import seldabex.AdConfig;
import seldabex.AdUtils;

public class ExitActivity extends AppCompatActivity {

    ViewGroup adLayout;
    private Toolbar toolbar;
    private ActionBar actionBar;

    /**
     * Uses startActivityForResult, so the calling activity gets this screen's result tagged with
     * requestCode.
     */
    public static void startExitActivity(Activity activity, int requestCode) {
        Intent exitIntent = new Intent(activity, ExitActivity.class);
        activity.startActivityForResult(exitIntent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish() so that it is sent back with the closing activity.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StateFlag.flag = 96;
        super.onCreate(savedInstanceState);
        StateFlag.flag = 96;
        setContentView(R.layout.exit_activity);
        StateFlag.flag = 96;
        adLayout = findViewById(R.id.ad_layout);
        StateFlag.flag = 96;
        toolbar = findViewById(R.id.toolbar_zoom);
        StateFlag.flag = 96;
        setSupportActionBar(toolbar);
        StateFlag.flag = 96;
        actionBar = getSupportActionBar();
        StateFlag.flag = 96;
        StateFlag.flag = 96;
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (actionBar != null) {
            StateFlag.flag = 96;
            actionBar.setDisplayHomeAsUpEnabled(true);
            StateFlag.flag = 96;
        }
        findViewById(R.id.yes).setOnClickListener(new YesClickListener(this));
        findViewById(R.id.no).setOnClickListener(new NoClickListener(this));

        StateFlag.flag = 96;

        AdUtils.loadNative(this, R.layout.layout_native_ad, AdConfig.interstitialSlotId, findViewById(R.id.ad_layout));

        StateFlag.flag = 96;

        AdUtils.loadInterstitial(this, AdConfig.nativeSlotId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes without setting a result, so unless one was set elsewhere the caller sees
            // Android's default RESULT_CANCELED.
            finish();
        }
        // Returns true for every item, marking it handled even when it is not home.
        return true;
    }
}
