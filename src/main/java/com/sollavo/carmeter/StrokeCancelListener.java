/*
 * Handles the stroke-type dialog's Cancel button by doing nothing, so the stored stroke type stays
 * as it was.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class StrokeCancelListener implements DialogInterface.OnClickListener {
	StrokeCancelListener(SettingsFrag settingsFrag) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
