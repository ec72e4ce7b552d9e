/*
 * Ends MainActivity when any button of the dialog is clicked; FinishOnCancelListener does the same
 * on cancel.
 */
package com.sollavo.carmeter;

import android.content.DialogInterface;

// Finishes the activity when the dialog button is clicked
class FinishOnClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    FinishOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        activity.finish();
    }
}
