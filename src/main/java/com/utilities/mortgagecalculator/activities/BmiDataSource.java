/*
 * Stores, lists and deletes BMI entries in the Bmi_Calculator table, using a database taken from
 * BmiDatabaseHelper. open() must be called before insertBmi, deleteBmi, getRecords or isOpen,
 * because only open() sets the database field those methods use. close() closes the helper. Each
 * row read back goes through fromCursor, which maps columns by position into a BmiRecord.
 */
package com.utilities.mortgagecalculator.activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;

public class BmiDataSource {
    private SQLiteDatabase database;
    private BmiDatabaseHelper bmiDatabaseHelper;

    /**
     * The order of this array fixes the indexes fromCursor reads, so reordering it without
     * changing fromCursor puts values into the wrong fields.
     */
    private String[] allColumns = {"_id","_bmiName","_weightPounds", "_weightKG", "_heightFeet","_heightInches",
        "_heightCM", "_bmi", "_date"};

    public BmiDataSource(Context context) {
        bmiDatabaseHelper = new BmiDatabaseHelper(context);
    }

    /**
     * Reads the row the cursor currently points at. The caller positions the cursor and closes it.
     */
    private BmiRecord fromCursor(Cursor cursor){
        BmiRecord bmiRecord = new BmiRecord();

        bmiRecord.setId(cursor.getInt(0));
        bmiRecord.setNote(cursor.getString(1));
        bmiRecord.setWeightLb(cursor.getDouble(2));
        bmiRecord.setWeightKg(cursor.getDouble(3));
        bmiRecord.setHeightFt(cursor.getDouble(4));
        bmiRecord.setHeightIn(cursor.getDouble(5));
        bmiRecord.setHeightCm(cursor.getDouble(6));
        bmiRecord.setBmi(cursor.getDouble(7));
        // _date holds the milliseconds from Date.getTime(), so reading it as a long rebuilds the
        // same instant.
        bmiRecord.setDate(new Date(cursor.getLong(8)));

        return bmiRecord;
    }

    public BmiRecord insertBmi(String bmiName, double weightPounds, double weightKG, double heightFeet,
                                    double heightInches, double heightCM, double bmi, Date bmiDate){
        ContentValues values = new ContentValues();

        values.put("_bmiName", bmiName);
        values.put("_weightPounds", weightPounds);
        values.put("_weightKG", weightKG);
        values.put("_heightFeet", heightFeet);
        values.put("_heightInches", heightInches);
        values.put("_heightCM", heightCM);
        values.put("_bmi", bmi);
        values.put("_date", bmiDate.getTime());

        // insert returns the generated row id. The row is then queried back so that the returned
        // record carries that id along with the stored values.
        long id = database.insert("Bmi_Calculator", null, values);
        Cursor cursor = database.query("Bmi_Calculator",
                allColumns, "_id = " + id, null,
                null, null, null);
        cursor.moveToFirst();
        BmiRecord bmiRecord = fromCursor(cursor);
        cursor.close();
        return bmiRecord;
    }

    public void close(){
        bmiDatabaseHelper.close();
    }

    /**
     * Returns true only when at least one row matched the given id.
     */
    public boolean deleteBmi(long id) {
        int r = database.delete("Bmi_Calculator",
                "_id" + "=" + id, null);
        return r > 0;
    }

    public ArrayList<BmiRecord> getRecords(String order){
        ArrayList<BmiRecord> bmiRecords = new ArrayList<BmiRecord>();

        // order is appended as is after "_date ", so "DESC" gives newest first and "ASC" gives
        // oldest first.
        Cursor cursor = database.query("Bmi_Calculator", allColumns, null,
                null, null, null, "_date " + order);

        // On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop
        // is skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            BmiRecord bmiRecord = fromCursor(cursor);
            bmiRecords.add(bmiRecord);
            cursor.moveToNext();
        }
        cursor.close();
        return bmiRecords;
    }

    public boolean isOpen(){
        return database.isOpen();
    }

    public void open(){
        database = bmiDatabaseHelper.getWritableDatabase();
    }
}
