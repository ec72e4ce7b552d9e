/*
 * Stores the maximum RPM picked in the settings dialog and then redraws the settings list.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class RpmChoiceListener implements DialogInterface.OnClickListener {
	private final SettingsFrag frag;

	RpmChoiceListener(SettingsFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onClick(DialogInterface dialog, int position) {
		dialog.cancel();
		// The label's number is stored, so " 2500 RPM" stores 2500 and "18000 RPM" stores 18000.
		int maxRpm = Integer.parseInt(((String) frag.rpmLabels[position]).replace("RPM", "").trim());
		android.support.v4.content.p.a();
		MainActivity.settings.saveMaxRpm(maxRpm);
		frag.populateList(frag.rootView);
	}
}
