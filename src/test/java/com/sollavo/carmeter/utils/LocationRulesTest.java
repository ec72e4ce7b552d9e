/*
 * Checks LocationSettingsCallback on MainActivity under Robolectric: given status 8502, it must
 * show the activate-GPS dialog. That dialog's positive button must start location settings only
 * when the secure allowed-providers string lacks "gps". The controller is built per test instance
 * and torn down in end, which also clears the static permissionPending flag.
 */
package com.sollavo.carmeter.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.e;
import com.sollavo.carmeter.MainActivity;
import com.sollavo.carmeter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest {

    private final ActivityController<MainActivity> c =
            Robolectric.buildActivity(MainActivity.class).setup();

    @After
    public void end() {
        c.pause().stop().destroy();
        MainActivity.permissionPending = false;
    }

    // Status 8502 shows the GPS dialog; its Yes opens location settings only when "gps" is not allowed.
    @Test
    public void status8502DialogYesOpensSettingsOnlyWithoutGps() {
        MainActivity a = c.get();
        for (String allowed : new String[] {"network", "gps,network"}) {
            // Cleared so that an activity started in the previous pass is not mistaken for one
            // started in this pass.
            shadowOf(a).clearNextStartedActivities();
            Settings.Secure.putString(a.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED, allowed);
            new LocationSettingsCallback(a).a(new e(new Status(8502)));
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(a.getString(R.string.activateGpsMessage),
                    shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(a).getNextStartedActivity();
            // With "network" alone, Yes starts ACTION_LOCATION_SOURCE_SETTINGS; with "gps,network"
            // it starts nothing.
            assertEquals(allowed.contains("gps") ? null : Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                    started == null ? null : started.getAction());
        }
    }
}
