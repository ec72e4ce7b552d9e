/*
 * Handles the maximum RPM dialog's Cancel button by doing nothing, so the stored redline stays as
 * it was.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class RpmCancelListener implements DialogInterface.OnClickListener {
	RpmCancelListener(SettingsFrag settingsFrag) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
