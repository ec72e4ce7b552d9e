/*
 * Leaves the settings screen once a touch on the OK button is released.
 */
package com.sollavo.carmeter;

import android.view.MotionEvent;
import android.view.View;

class BackOnTouchListener implements View.OnTouchListener {
	BackOnTouchListener(SettingsFragActivity settingsFragActivity) {
		this.activity = settingsFragActivity;
	}

	private final SettingsFragActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acting only on ACTION_UP means a single tap calls onBackPressed once, not once per
		// motion event.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// All that this listener needs to do is just go back to the main screen.
			if (!activity.isFinishing())
				activity.onBackPressed();
		}
		// Returning false leaves the event unconsumed, so the button still handles the touch
		// itself.
		return false;
	}
}
