/*
 * Creates and versions the Bmi.db SQLite database holding the one Bmi_Calculator table that
 * BmiDataSource reads and writes; these column names must match its allColumns.
 */
package com.utilities.mortgagecalculator.activities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BmiDatabaseHelper extends SQLiteOpenHelper {

    public BmiDatabaseHelper(Context context) {
        super(context,"Bmi.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrement supplies the id that insert returns, and _date is an integer column
        // holding epoch milliseconds.
        String create = "create table Bmi_Calculator(_id integer primary key autoincrement, "
                + "_bmiName text not null, "
                + "_weightPounds double not null, "
                + "_weightKG double not null, "
                + "_heightFeet double not null, "
                + "_heightInches double not null, "
                + "_heightCM double not null, "
                + "_bmi double not null, "
                + "_date integer not null);";

        db.execSQL(create);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so stored entries are lost and the table is rebuilt
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + "Bmi_Calculator");
        onCreate(db);

    }
}
