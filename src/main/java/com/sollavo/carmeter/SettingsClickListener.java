/*
 * Opens SettingsFragActivity from the main screen. First it sets the shared
 * MainActivity.permissionPending flag, as MainClickListener and PremiumPurchaseClickListener also
 * do before their actions.
 */
package com.sollavo.carmeter;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {

    private final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.permissionPending = true;
        activity.startActivity(new Intent(activity, SettingsFragActivity.class));
    }

}
