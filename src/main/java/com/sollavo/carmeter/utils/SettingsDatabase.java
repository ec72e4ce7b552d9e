/*
 * Stores five integer settings, each in its own single-column table, and reads them back with
 * built-in fallbacks. Every save method looks up the id of a row in its table, then updates that
 * row or, when none was found, inserts one, and returns whether a row was written. Every get
 * method reads the first row's value, or returns a default when the table is empty or the query
 * fails. All methods first call openDatabase, which reuses one writable handle that is opened
 * lazily through TachometerDatabaseHelper.
 */
package com.sollavo.carmeter.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.p;

import java.util.Locale;

public class SettingsDatabase {
    /**
     * Owns the schema; the database file is only opened on the first openDatabase call, not in the
     * constructor.
     */
    private TachometerDatabaseHelper helper;
    /**
     * Shared writable handle; it is null until openDatabase first succeeds and is reopened there
     * if it was closed.
     */
    private SQLiteDatabase database;

    public SettingsDatabase(Context context) {
        // Name "tachometer" and version 3 fix the file and the schema version; raising the version
        // number makes TachometerDatabaseHelper.onUpgrade run on the next open.
        helper = new TachometerDatabaseHelper(this, context, "tachometer", null, 3);
    }

    /**
     * Example: on an empty max_rmp table, saveMaxRpm(7000) finds no row, leaves settingID at -1
     * and inserts, getting row id 1, so it returns true; a later saveMaxRpm(9000) finds id 1 and
     * updates with "id=1", changing one row, so it also returns true and getMaxRpm then reads
     * 9000.
     */
    public boolean saveMaxRpm(int max_rpm) {
        ContentValues cv = new ContentValues();
        cv.put("max_rpm", max_rpm);
        boolean success = false;
        int settingID = -1;

        try {
            openDatabase();
            Cursor cursor = database.query("max_rmp", new String[] {
                "id"
            }, null, null, null, null, null);

            int count = cursor.getCount();

            // With several rows, only the first one returned is updated and the others stay
            // untouched.
            if (count > 0) {
                cursor.moveToPosition(0);
                settingID = cursor.getInt(cursor.getColumnIndex("id"));
            }
            cursor.close();
        } catch (Exception e) {
            // A failed lookup is swallowed and leaves settingID at -1, so the method goes on to
            // try an insert.
            p.a(e);
        }

        if (settingID == -1) {
            //add
            ContentValues values = new ContentValues();
            values.put("max_rpm", max_rpm);
            // This open and the insert or update below sit outside the try, so an exception from
            // them reaches the caller instead of returning false.
            openDatabase();

            // insert returns the new row id, or -1 on error, and autoincrement ids start at 1, so
            // a positive result means the row was written.
            if (database.insert("max_rmp", null, values) > 0) {
                success = true;
            }
        } else {
            //update
            openDatabase();


            // update returns the number of rows changed; zero, for example when the row was
            // deleted after the lookup, makes the method return false.
            if (database.update("max_rmp", cv, "id=" + settingID, null) > 0) {
                success = true;
            }
        }

        return success;
    }

    /**
     * Same lookup-then-insert-or-update steps as saveMaxRpm, on the max_speed table.
     */
    public boolean saveMaxSpeed(int max_speed) {
        ContentValues cv = new ContentValues();
        cv.put("max_speed", max_speed);
        boolean success = false;
        int settingID = -1;

        try {
            openDatabase();

            Cursor cursor = database.query("max_speed", new String[] {
                "id"
            }, null, null, null, null, null);

            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToPosition(0);
                settingID = cursor.getInt(cursor.getColumnIndex("id"));
            }
            cursor.close();
        } catch (Exception e) {
            p.a(e);
        }

        if (settingID == -1) {
            //add
            ContentValues values = new ContentValues();
            values.put("max_speed", max_speed);

            openDatabase();

            if (database.insert("max_speed", null, values) > 0) {
                success = true;
            }
        } else {
            //update
            openDatabase();

            if (database.update("max_speed", cv, "id=" + settingID, null) > 0) {
                success = true;
            }
        }

        return success;
    }

    /**
     * Same steps as saveMaxRpm on the speed_unit table; lookup failures here are printed with
     * their stack trace.
     */
    public boolean saveSpeedUnit(int speed_unit) {
        ContentValues cv = new ContentValues();
        cv.put("speed_unit", speed_unit);
        boolean success = false;
        int settingID = -1;

        try {
            openDatabase();

            Cursor cursor = database.query("speed_unit", new String[] {
                "id"
            }, null, null, null, null, null);

            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToPosition(0);
                settingID = cursor.getInt(cursor.getColumnIndex("id"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (settingID == -1) {
            //add
            ContentValues values = new ContentValues();
            values.put("speed_unit", speed_unit);
            openDatabase();

            if (database.insert("speed_unit", null, values) > 0) {
                success = true;
            }
        } else {
            //update
            openDatabase();

            if (database.update("speed_unit", cv, "id=" + settingID, null) > 0) {
                success = true;
            }
        }

        return success;
    }

    /**
     * Same steps as saveMaxRpm on the cylinders table.
     */
    public boolean saveCylinders(int cylinders) {
        ContentValues cv = new ContentValues();
        cv.put("cylinders", cylinders);
        boolean success = false;
        int settingID = -1;

        try {
            openDatabase();
            Cursor cursor = database.query("cylinders", new String[] {
                "id"
            }, null, null,
                null, null, null);
            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToPosition(0);
                settingID = cursor.getInt(cursor.getColumnIndex("id"));
            }
            cursor.close();
        } catch (Exception e) {
            p.a(e);
        }

        if (settingID == -1) {
            //add
            ContentValues values = new ContentValues();
            values.put("cylinders", cylinders);
            openDatabase();

            if (database.insert("cylinders", null, values) > 0) {
                success = true;
            }
        } else {
            //update
            openDatabase();

            if (database.update("cylinders", cv, "id=" + settingID, null) > 0) {
                success = true;
            }
        }

        return success;
    }

    /**
     * Same steps as saveMaxRpm on the stroke_type table.
     */
    public boolean saveStrokeType(int stroke_type) {
        ContentValues cv = new ContentValues();
        cv.put("stroke_type", stroke_type);
        boolean success = false;
        int settingID = -1;

        try {
            openDatabase();

            Cursor cursor = database.query("stroke_type", new String[] {
                "id"
            }, null, null, null,
                null, null);

            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToPosition(0);
                settingID = cursor.getInt(cursor.getColumnIndex("id"));
            }
            cursor.close();
        } catch (Exception e) {
            p.a(e);
        }

        if (settingID == -1) {
            //add
            ContentValues values = new ContentValues();
            values.put("stroke_type", stroke_type);
            openDatabase();

            if (database.insert("stroke_type", null, values) > 0) {
                success = true;
            }
        } else {
            //update
            openDatabase();

            if (database.update("stroke_type", cv, "id=" + settingID, null) > 0) {
                success = true;
            }
        }

        return success;
    }


    /**
     * Returns at once when a handle is already open; otherwise getWritableDatabase opens or
     * creates the file, running onCreate or onUpgrade as needed, and it may throw if the file
     * cannot be opened.
     */
    public void openDatabase() {
        if (database != null && database.isOpen()) {
            return;
        }

        database = helper.getWritableDatabase();
    }


    /**
     * Reads the first row of cylinders; an empty table or any exception gives 4.
     */
    public int getCylinders() {
        try {
            openDatabase();

            Cursor cursor = database.query("cylinders", new String[] {
                "cylinders"
            }, null, null,
                null, null, null);
            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToPosition(0);

                int cylinders = cursor.getInt(cursor.getColumnIndex("cylinders"));
                // The cursor is closed before returning on both the found path and the empty path.
                cursor.close();
                return cylinders;
            }
            cursor.close();
        } catch (Exception e) {
            p.a(e);
        }

        return 4;
    }

    /**
     * Reads max_rpm from the first row of max_rmp, falling back to 8000 when there is no row or
     * the query throws.
     */
    public int getMaxRpm() {
        try {
            openDatabase();

            Cursor cursor = database.query("max_rmp", new String[] {
                "max_rpm"
            }, null, null, null, null, null);

            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToPosition(0);

                int maxRpm = cursor.getInt(cursor.getColumnIndex("max_rpm"));
                cursor.close();
                return maxRpm;
            }
            cursor.close();
        } catch (Exception e) {
            p.a(e);
        }

        return 8000;
    }

    /**
     * Reads the first stored max_speed, or returns 200 when none is stored or the read fails.
     */
    public int getMaxSpeed() {
        try {
            openDatabase();

            Cursor cursor = database.query("max_speed", new String[] {
                "max_speed"
            }, null, null, null, null, null);

            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToPosition(0);

                int maxSpeed = cursor.getInt(cursor.getColumnIndex("max_speed"));
                cursor.close();
                return maxSpeed;
            }
            cursor.close();
        } catch (Exception e) {
            p.a(e);
        }

        return 200;
    }

    /**
     * Returns the stored unit if a row exists; otherwise it derives one from the default locale's
     * country.
     */
    public int getSpeedUnit() {
        try {
            openDatabase();

            Cursor cursor = database.query("speed_unit", new String[] {
                "speed_unit"
            }, null, null, null,
                null, null);

            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToPosition(0);

                int speedUnit = cursor.getInt(cursor.getColumnIndex("speed_unit"));
                cursor.close();
                return speedUnit;
            }
            cursor.close();
        } catch (Exception e) {
            p.a(e);
        }

        try {
            String country = Locale.getDefault().getCountry();

            // Example: a country of "US", "LR", "MM" or "GB" gives 0, while "DE" passes the first
            // test, fails the GB test and gives 1.
            if (!"US".equals(country) && !"LR".equals(country) && !"MM".equals(country)) {
                return "GB".equals(country) ? 0 : 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            p.a(e);
        }

        // Reached only when reading the locale threw.
        return 1;
    }

    /**
     * Reads the first stored stroke_type, falling back to 4 like getCylinders.
     */
    public int getStrokeType() {
        try {
            openDatabase();

            Cursor cursor = database.query("stroke_type", new String[] {
                "stroke_type"
            }, null, null, null,
                null, null);
            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToPosition(0);

                int strokeType = cursor.getInt(cursor.getColumnIndex("stroke_type"));
                cursor.close();
                return strokeType;
            }
            cursor.close();
        } catch (Exception e) {
            p.a(e);
        }

        return 4;
    }
}
