/*
 * Closes the audio error dialog when its OK button is pressed; the runnable passed in is not kept.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class AudioErrorDismissListener implements DialogInterface.OnClickListener {
	AudioErrorDismissListener(AudioErrorDialogRunnable audioErrorDialogRunnable) {
	}

	public void onClick(DialogInterface dialog, int button) {
		dialog.cancel();
	}
}
