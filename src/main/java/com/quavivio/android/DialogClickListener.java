/*
 * Dialog click handler for MainActivity: whichever button is pressed, it sets the static
 * GalleryApplication fields aa and bb to 1, then dismisses the dialog.
 */
package com.quavivio.android;

import android.content.DialogInterface;

import com.quavivio.android.utils.StateFlag;

class DialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StateFlag.flag = 'a';
        GalleryApplication.aa = 1;
        StateFlag.flag = 'a';
        GalleryApplication.bb = 1;
        StateFlag.flag = 'a';
        dialog.dismiss();
    }
}
