/*
 * Stores the engine stroke type picked in the settings dialog and then redraws the settings list.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class StrokeChoiceListener implements DialogInterface.OnClickListener {
	private final SettingsFrag frag;

	StrokeChoiceListener(SettingsFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		int stroke;
		// If the trimmed label equals the first entry, 2 strokes is stored; any other choice
		// stores 4.
		if (((String) frag.strokeTypes[which]).trim().equals(frag.strokeTypes[0]))
			stroke = 2;
		else
			stroke = 4;
		android.support.v4.content.p.a();
		MainActivity.settings.saveStrokeType(stroke);
		frag.populateList(frag.rootView);
	}
}
