/*
 * Handles the maximum speed dialog's Cancel button by doing nothing, so the stored maximum stays
 * as it was.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class SpeedCancelListener implements DialogInterface.OnClickListener {
	SpeedCancelListener(SettingsFrag settingsFrag) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
