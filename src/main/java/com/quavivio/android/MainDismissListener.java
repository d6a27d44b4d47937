/*
 * Finishes MainActivity from onDismiss, which Android also calls after a cancel, so a back press
 * on the dialog closes the screen too.
 */
package com.quavivio.android;

import android.content.DialogInterface;

/**
 * The settings dialog is shown once; once it goes, by either button, the home screen closes, since
 * without the permission it has nothing to show. The next start checks the permission again.
 */
class MainDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
