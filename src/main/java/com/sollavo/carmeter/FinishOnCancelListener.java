/*
 * Ends MainActivity when the dialog is cancelled, for example with the back key, rather than
 * closed by a button.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    private final MainActivity activity;

    FinishOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }

}
