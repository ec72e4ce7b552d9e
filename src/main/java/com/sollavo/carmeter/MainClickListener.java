/*
 * Click handler on the main screen that sets MainActivity.permissionPending and then starts the
 * activity's share flow.
 */
package com.sollavo.carmeter;

import android.view.View;

class MainClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.permissionPending = true;
        activity.shareApp();
    }
}
