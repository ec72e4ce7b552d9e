/*
 * Closes the no-GPS dialog when its button is pressed; the tracker passed in is not kept.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class GpsDialogDismissListener implements DialogInterface.OnClickListener {
	GpsDialogDismissListener(GpsLocationTracker gpsLocationTracker) {
	}

	public void onClick(DialogInterface dialog, int button) {
		dialog.cancel();
	}
}
