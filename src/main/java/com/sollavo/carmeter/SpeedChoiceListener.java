/*
 * Stores the maximum speed picked in the settings dialog and then redraws the settings list.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class SpeedChoiceListener implements DialogInterface.OnClickListener {
	private final SettingsFrag frag;

	SpeedChoiceListener(SettingsFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onClick(DialogInterface dialog, int position) {
		dialog.cancel();
		// The position indexes speedLimits, so position 1 parses "200" and stores 200.
		int maxSpeed = Integer.parseInt((String) frag.speedLimits[position]);
		android.support.v4.content.p.a();
		MainActivity.settings.saveMaxSpeed(maxSpeed);
		frag.populateList(frag.rootView);
	}
}
