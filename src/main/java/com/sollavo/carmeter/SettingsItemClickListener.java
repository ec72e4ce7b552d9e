/*
 * Sends a tap on the settings list to the matching SettingsFrag dialog.
 */
package com.sollavo.carmeter;

import android.view.View;
import android.widget.AdapterView;

// Handles user clicks into the settings view
class SettingsItemClickListener implements AdapterView.OnItemClickListener {
	private final SettingsFrag frag;

	SettingsItemClickListener(SettingsFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Positions 0 to 4 follow the row order built by populateList; a tap at any other position
		// is ignored.
		switch (position) {
		case 0:
			frag.showCylinderDialog();
			break;
		case 1:
			frag.showRpmDialog();
			break;
		case 2:
			frag.showSpeedDialog();
			break;
		case 3:
			frag.showUnitDialog();
			break;
		case 4:
			frag.showStrokeDialog();
			break;
		}
	}
}
