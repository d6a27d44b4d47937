/*
 * Sends the user from the settings dialog to the system's details screen for this app.
 */
package com.quavivio.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The settings dialog's positive button: opens this app's page in the system settings, where the
 * user can turn the permission on.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts builds "package:" followed by this app's package name, and that data picks
        // which app the details screen shows.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivity(intent);
    }
}
