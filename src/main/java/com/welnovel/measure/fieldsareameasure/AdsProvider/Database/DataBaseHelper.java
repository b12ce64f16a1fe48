package com.welnovel.measure.fieldsareameasure.AdsProvider.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens data.db and creates the Ads table holding an autoincrement ID, a name and an ad_id.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    public DataBaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase _db) {
        // IF NOT EXISTS keeps a call from failing when the table is already there; onUpgrade
        // drops it first, so the new table starts empty.
        String sql = "CREATE TABLE IF NOT EXISTS Ads( ID integer primary key autoincrement,name text,ad_id text); ";
        _db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
        Log.w("TaskDBAdapter", "Upgrading from version " + _oldVersion + " to " + _newVersion
                + ", which will destroy all old data");
        _db.execSQL("DROP TABLE IF EXISTS Ads");
        onCreate(_db);
    }
}
