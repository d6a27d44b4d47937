/*
 * Ends the home screen from the rationale dialog: the dialog is dismissed first, then MainActivity
 * is finished, and no permission request is made.
 */
package com.quavivio.android;

import android.content.DialogInterface;

/**
 * The rationale dialog's "close app" button: without storage the home screen has nothing to show,
 * so it closes.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
