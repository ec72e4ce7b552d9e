/*
 * Stores the cylinder count picked in the settings dialog and then redraws the settings list.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class CylinderChoiceListener implements DialogInterface.OnClickListener {
	private final SettingsFrag frag;

	CylinderChoiceListener(SettingsFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onClick(DialogInterface dialog, int position) {
		dialog.cancel();
		// The position indexes cylinderCounts, so position 3 parses "4" and stores 4 cylinders.
		int cylinders = Integer.parseInt((String) frag.cylinderCounts[position]);
		android.support.v4.content.p.a();
		MainActivity.settings.saveCylinders(cylinders);
		frag.populateList(frag.rootView);
	}
}
