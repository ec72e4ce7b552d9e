/*
 * Builds a Yes/No dialog from string resources and shows it; Yes goes to GpsSettingsClickListener,
 * while No has a null listener, so that button just closes the dialog.
 */
package com.sollavo.carmeter.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.sollavo.carmeter.R;

final class GpsDialogRunnable implements Runnable {
    final Activity activity;
    GpsDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.activateGpsMessage));
        builder.setPositiveButton(activity.getString(R.string.Yes),
                new GpsSettingsClickListener(this));
        builder.setNegativeButton(activity.getString(R.string.No), null);
        // Showing is skipped when the activity's root view is not shown, so no dialog is raised
        // over a window that is not on screen.
        if(activity.getWindow().getDecorView().getRootView().isShown()) {
            builder.show();
        }
    }
}
