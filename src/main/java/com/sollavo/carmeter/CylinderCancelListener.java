/*
 * Handles the cylinder dialog's Cancel button by doing nothing, so the stored cylinder count stays
 * as it was.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class CylinderCancelListener implements DialogInterface.OnClickListener {
	CylinderCancelListener(SettingsFrag settingsFrag) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
