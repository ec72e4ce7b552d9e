/*
 * Handles the speed-unit dialog's Cancel button by doing nothing, so the stored unit stays as it
 * was.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class UnitCancelListener implements DialogInterface.OnClickListener {
	UnitCancelListener(
			SettingsFrag settingsFrag) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
