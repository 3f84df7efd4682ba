/*
 * Opens the SQLite database and creates tables from the models in listModel. onCreate runs each
 * model's CREATE TABLE and CREATE INDEX text as separate statements. onUpgrade drops each model's
 * table and then calls onCreate, so an upgrade discards stored rows.
 */
package com.sylabex.app.sekilaslyric.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DCDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on an existing database.
     */
    protected static final int DB_VERSION = 5;
    protected static final String DB_NAME = "dcl-aim";
    private DCActiveModel listModel[] = new DCActiveModel[0];

    public DCDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        for (DCActiveModel am : listModel){
            String sqlString = am.getTableBuilder();
            // getTableBuilder ends each statement with a semicolon, and execSQL runs one statement
            // per call, so the text is split. Empty pieces are skipped.
            String arrStr[] = sqlString.split(";");
            for (String str : arrStr) {
                if(str == null || str.isEmpty()){
                    continue;
                }

                sqLiteDatabase.execSQL(str);
                Log.d(DCDbHelper.class.getName(), "SQL exe: " + sqlString);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        String sql;
        for (DCActiveModel am : listModel){
            sql = "DROP TABLE IF EXISTS " + am.getTableName();
            sqLiteDatabase.execSQL(sql);
            Log.d(DCDbHelper.class.getName(), "[OnUpgrade] SQL exe: " + sql);
        }
        onCreate(sqLiteDatabase);
    }
}
