/*
 * Tests SettingsDatabase against the app's "tachometer" SQLite database under Robolectric:
 * defaults on an empty database, one row per settings table across repeated saves, and the upgrade
 * of hand-built version 1 and 2 files to version 3. The tests open the same database by name to
 * count rows and read its version. restore resets the JVM-wide default locale, which the
 * speed-unit default reads.
 */
package com.sollavo.carmeter.utils;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.IntPredicate;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsDatabaseTest {
    private final Locale locale = Locale.getDefault();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        Locale.setDefault(locale);
    }

    // Empty database: fixed defaults, and the speed unit follows the locale (0 for US and GB, 1 elsewhere).
    @Test
    public void defaultsOnEmptyDatabase() {
        SettingsDatabase db = new SettingsDatabase(app);
        // The locale changes after the database object is made, so the speed-unit default is read
        // at each call rather than fixed at construction.
        Locale.setDefault(Locale.US);
        assertArrayEquals(new int[] {4, 8000, 200, 0, 4}, new int[] {db.getCylinders(),
                db.getMaxRpm(), db.getMaxSpeed(), db.getSpeedUnit(), db.getStrokeType()});
        Locale.setDefault(Locale.UK);
        assertEquals(0, db.getSpeedUnit());
        Locale.setDefault(Locale.FRANCE);
        assertEquals(1, db.getSpeedUnit());
    }

    // Saving twice inserts then updates: one row per table, the last value read back.
    @Test
    public void saveKeepsOneRowPerTable() {
        SettingsDatabase db = new SettingsDatabase(app);
        // max_rmp is the table name as the database spells it; its column is max_rpm.
        String[] tables = {"cylinders", "max_rmp", "max_speed", "speed_unit", "stroke_type"};
        // Each save takes an int and returns a boolean, so it fits IntPredicate, and the test
        // expects true from it.
        IntPredicate[] saves = {db::saveCylinders, db::saveMaxRpm, db::saveMaxSpeed,
                db::saveSpeedUnit, db::saveStrokeType};
        IntSupplier[] gets = {db::getCylinders, db::getMaxRpm, db::getMaxSpeed,
                db::getSpeedUnit, db::getStrokeType};
        SQLiteDatabase sql = app.openOrCreateDatabase("tachometer", 0, null);
        for (int i = 0; i < 5; i++) {
            assertTrue(saves[i].test(1));
            assertTrue(saves[i].test(2));
            assertEquals(tables[i], 2, gets[i].getAsInt());
            // Exactly one row after two saves shows that the second save updated the row rather
            // than adding another.
            assertEquals(tables[i], 1, DatabaseUtils.queryNumEntries(sql, tables[i]));
        }
    }

    // Version-1 and version-2 databases are upgraded to 3: the tables they lack appear, old values stay.
    @Test
    public void upgradeToVersionThree() {
        String[] tables = {"max_rmp", "max_speed", "speed_unit", "cylinders", "stroke_type"};
        for (int version = 1; version <= 2; version++) {
            app.deleteDatabase("tachometer");
            SQLiteDatabase old = app.openOrCreateDatabase("tachometer", 0, null);
            // Version 1 gets the first four tables and version 2 gets all five; stroke_type is the
            // one that version 1 lacks.
            for (String t : Arrays.copyOf(tables, version + 3))
                old.execSQL("CREATE TABLE " + t + "(id integer primary key autoincrement,"
                        + ("max_rmp".equals(t) ? "max_rpm" : t) + " integer);");
            // A stored maximum RPM of 5000 must survive the upgrade.
            old.execSQL("INSERT INTO max_rmp(max_rpm) VALUES(5000)");
            old.setVersion(version);
            old.close();
            SettingsDatabase db = new SettingsDatabase(app);
            assertEquals(5000, db.getMaxRpm());
            // On the version-1 file, this save needs the stroke_type table that the upgrade
            // creates.
            assertTrue(db.saveStrokeType(2));
            assertEquals(2, db.getStrokeType());
            SQLiteDatabase sql = app.openOrCreateDatabase("tachometer", 0, null);
            assertEquals(3, sql.getVersion());
            // queryNumEntries fails on a missing table, so a count of 0 shows that the upgrade
            // created elephant_data and left it empty.
            assertEquals(0, DatabaseUtils.queryNumEntries(sql, "elephant_data"));
            sql.close();
        }
    }
}
