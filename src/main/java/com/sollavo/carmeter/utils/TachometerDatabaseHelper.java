/*
 * Creates and migrates the tachometer settings database that SettingsDatabase opens. Each of the
 * six tables has an autoincrement id plus one integer column; five of them back the
 * SettingsDatabase setters and getters, and elephant_data has an enabled column.
 */
package com.sollavo.carmeter.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class TachometerDatabaseHelper extends SQLiteOpenHelper {
    public TachometerDatabaseHelper(SettingsDatabase outerInstance, Context context,
            String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * SQLiteOpenHelper runs this only when the database file does not exist yet, so upgraded
     * installs get their new tables from onUpgrade instead.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Table max_rmp with column max_rpm are the exact names SettingsDatabase queries; renaming
        // one here alone makes those queries fail, and the rpm getter then falls back to 8000.
        db.execSQL("CREATE TABLE " + "max_rmp" + "(id \tinteger primary key autoincrement,"
                + "max_rpm" + " \tinteger" + ");");

        db.execSQL("CREATE TABLE " + "max_speed" + "(id \tinteger primary key autoincrement,"
                + "max_speed" + " \tinteger" + ");");

        db.execSQL("CREATE TABLE " + "speed_unit" + "(id \tinteger primary key autoincrement,"
                + "speed_unit" + " \tinteger" + ");");

        db.execSQL("CREATE TABLE " + "cylinders" + "(id \tinteger primary key autoincrement,"
                + "cylinders" + " \tinteger" + ");");

        db.execSQL("CREATE TABLE " + "stroke_type" + "(id \tinteger primary key autoincrement,"
                + "stroke_type" + " \tinteger" + ");");

        db.execSQL("CREATE TABLE " + "elephant_data" + "(id \tinteger primary key autoincrement,"
                + "enabled" + " \tinteger" + ");");
    }


    /**
     * Runs when the stored version is below the version passed by SettingsDatabase; existing rows
     * are kept and only the missing tables are created, each matching its onCreate definition, and
     * any other version pair changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // From version 1, to 2 adds stroke_type, to 3 adds stroke_type and elephant_data; from
        // version 2, to 3 adds elephant_data.
        if (oldVersion == 1) {
            if (newVersion == 2) {
                db.execSQL("CREATE TABLE stroke_type(id \tinteger primary key autoincrement,"
                        + "stroke_type" + " \tinteger" + ");");
            }

            if (newVersion == 3) {
                if (oldVersion == 1) {
                    db.execSQL("CREATE TABLE stroke_type(id \tinteger primary key autoincrement,"
                            + "stroke_type" + " \tinteger" + ");");
                }
                db.execSQL("CREATE TABLE elephant_data(id \tinteger primary key autoincrement,"
                        + "enabled" + " \tinteger" + ");");
            }
        } else if (oldVersion == 2 && newVersion == 3) {
            db.execSQL("CREATE TABLE elephant_data(id \tinteger primary key autoincrement,"
                    + "enabled" + " \tinteger" + ");");
        }
    }
}
