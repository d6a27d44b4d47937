/*
 * Holds the permissions MainActivity found missing and asks for them again when the user agrees in
 * the rationale dialog, which is dismissed first.
 */
package com.quavivio.android;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import java.util.List;

/**
 * The rationale dialog's positive button: asks the system again for the listed permissions, under
 * the request code that onRequestPermissionsResult checks.
 */
class PermissionRequestListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final List<String> permissions;

    PermissionRequestListener(MainActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // toArray(new String[0]) builds a String array of the list's own size for the system call.
        ActivityCompat.requestPermissions(this.activity, this.permissions.toArray(new String[0]), 1);
    }
}
