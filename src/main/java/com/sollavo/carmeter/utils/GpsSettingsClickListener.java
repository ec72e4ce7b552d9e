/*
 * Handles the Yes button of the GPS dialog: if the allowed location providers setting does not
 * list gps, it sets MainActivity.permissionPending and opens the system location source settings
 * screen.
 */
package com.sollavo.carmeter.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.sollavo.carmeter.MainActivity;

class GpsSettingsClickListener implements DialogInterface.OnClickListener {
    final GpsDialogRunnable dialog;
    GpsSettingsClickListener(GpsDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Activity activity = this.dialog.activity;
        final String gpsProvider = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        // A null setting counts as gps being off; when gps is already listed, the click does
        // nothing beyond the dialog closing.
        if(gpsProvider==null || !gpsProvider.contains("gps")) {
            MainActivity.permissionPending = true;
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
