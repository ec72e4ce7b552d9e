/*
 * Reaches SettingsFragActivity through the main screen's settings button and drives its five-row
 * list under Robolectric. Each row opens a single-choice alert dialog: Cancel leaves the rows as
 * they were, and picking an item closes the dialog, updates the row and stores the value in
 * SettingsDatabase. Row texts are read through the list adapter, dialogs through
 * ShadowAlertDialog, and stored values through a fresh SettingsDatabase. The default locale is
 * global to the JVM, so restore puts back the one captured when the test instance was made.
 */
package com.sollavo.carmeter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollavo.carmeter.utils.SettingsDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
        MainActivity.permissionPending = false;
    }

    private static String[] rows(ListView list) {
        // The rows are, in order, cylinders, maximum RPM, maximum speed, speed unit and stroke
        // type, and each value sits in the row's android.R.id.text2 view.
        String[] r = new String[5];
        for (int i = 0; i < 5; i++)
            r[i] = ((TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(android.R.id.text2)).getText().toString();
        return r;
    }

    private static AlertDialog open(ListView list, int row) {
        // The dialog appears through the main looper, hence the idle before the latest alert is
        // read.
        list.performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * A fresh activity reads the settings again, which lets the test see the locale's default
     * speed unit before anything is stored.
     */
    private static ListView list(Intent intent) {
        return Robolectric.buildActivity(SettingsFragActivity.class, intent).setup().get()
                .findViewById(R.id.settingslist);
    }

    // From the main screen's settings button: defaults, dialogs checked, Cancel, choices stored, OK leaves.
    @Test
    public void settingsScreenShowsChoosesStoresAndLeaves() {
        Locale.setDefault(Locale.US);
        ActivityController<MainActivity> main = AppStart.start();
        main.get().findViewById(R.id.settingsButton).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingsFragActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SettingsFragActivity> c =
                Robolectric.buildActivity(SettingsFragActivity.class, intent).setup();
        SettingsFragActivity act = c.get();
        ListView list = act.findViewById(R.id.settingslist);
        String two = act.getString(R.string.Two_Stroke_Type), four = act.getString(R.string.Four_Stroke_Type);
        assertArrayEquals(new String[] {"4", "8000", "200", "Mph", four}, rows(list));
        Locale.setDefault(Locale.FRANCE);
        // Nothing is stored yet, so the default unit follows the locale: Km/h for France, against
        // Mph for the US.
        assertEquals("Km/h", rows(list(intent))[3]);
        Locale.setDefault(Locale.US);

        // checked holds each dialog's selected position for the current value, and choice holds
        // the position picked; for cylinders, position 3 is the current 4 and position 5 gives 6,
        // and for maximum RPM, position 2 is 8000 and position 0 gives 2500.
        int[] checked = {3, 2, 1, 0, 1};
        int[] choice = {5, 0, 4, 1, 0};
        String[][] after = {
                {"6", "8000", "200", "Mph", four}, {"6", "2500", "200", "Mph", four},
                {"6", "2500", "500", "Mph", four}, {"6", "2500", "500", "Km/h", four},
                {"6", "2500", "500", "Km/h", two}};
        String[] before = rows(list);
        for (int row = 0; row < 5; row++) {
            AlertDialog d = open(list, row);
            d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(d.isShowing());
            assertArrayEquals(before, rows(list));
            d = open(list, row);
            assertEquals("row " + row, checked[row], d.getListView().getCheckedItemPosition());
            // Picking an item closes the dialog by itself with no OK press, and each expected row
            // array builds on the one before it.
            d.getListView().performItemClick(null, choice[row], choice[row]);
            assertFalse(d.isShowing());
            assertArrayEquals("row " + row, after[row], rows(list));
            before = after[row];
        }
        // Position 5 in the maximum-RPM dialog gives 18000.
        open(list, 1).getListView().performItemClick(null, 5, 5);
        assertEquals("18000", rows(list)[1]);
        SettingsDatabase db = new SettingsDatabase(RuntimeEnvironment.getApplication());
        // The stored values show the codes behind the labels: Km/h is speed unit 1 and two-stroke
        // is stroke type 2.
        assertArrayEquals(new int[] {6, 18000, 500, 1, 2}, new int[] {db.getCylinders(),
                db.getMaxRpm(), db.getMaxSpeed(), db.getSpeedUnit(), db.getStrokeType()});

        View ok = act.findViewById(R.id.settingsookbutton);
        // The OK button acts on release: the down event leaves the activity running, and only the
        // up event finishes it.
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(act.isFinishing());
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(act.isFinishing());
        c.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
