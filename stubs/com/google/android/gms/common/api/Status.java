/*
 * Stand-in for Google Play services' Status: Play services is not here. Its resolution opens
 * the system's location settings for result.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class Status {

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    // The status code: 0 success, 6 resolution required.
    public int g() {
        return code;
    }

    // Starts the resolution: the location settings screen, for result with the request code.
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        } catch (ActivityNotFoundException ex) {
            throw new IntentSender.SendIntentException(ex);
        }
    }
}
