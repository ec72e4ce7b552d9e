/*
 * Stores the speed unit picked in the settings dialog and then redraws the settings list.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class UnitChoiceListener implements DialogInterface.OnClickListener {
	private final SettingsFrag frag;

	UnitChoiceListener(SettingsFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// Any label other than the first counts as metric, so choosing index 0 stores 0 and index
		// 1 stores 1.
		boolean metric = !((String) frag.speedUnits[which]).trim().equals(frag.speedUnits[0]);
		int intUnit;
		if (metric)
			intUnit = 1;
		else
			intUnit = 0;
		android.support.v4.content.p.a();
		MainActivity.settings.saveSpeedUnit(intUnit);
		// Rebuilding the list makes its speed-unit row show the new label.
		frag.populateList(frag.rootView);
	}
}
