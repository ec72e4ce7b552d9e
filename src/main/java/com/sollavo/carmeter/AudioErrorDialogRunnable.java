/*
 * Shows an alert with the audio error title and message, using the owning AudioMonitor's context,
 * and logs the error.
 */
package com.sollavo.carmeter;

import android.app.AlertDialog;
import android.util.Log;

// Runnable that shows a dialog with information on an audio error
class AudioErrorDialogRunnable implements Runnable {
   private final AudioMonitor owner;

   AudioErrorDialogRunnable(AudioMonitor audioMonitor) {
      owner = audioMonitor;
   }

   /**
    * Calls show() directly, so it must run on a thread that can show dialogs, normally the main
    * thread, while owner.context can still display windows.
    */
   public void run() {
      AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, AlertDialog.THEME_HOLO_LIGHT);
      builder.setPositiveButton(R.string.Ok, new AudioErrorDismissListener(this));
      Log.e("AudioError!!!", "Error");
      builder.setTitle(owner.context.getString(R.string.AudioErrorTitle));
      builder.setMessage(owner.context.getString(R.string.AudioErrorMessage));
      builder.show();
   }
}
