/*
 * Stores name and ad id pairs in a SQLite table for DataProvider, which must call open before any
 * query and close afterwards. get_Ads reads the table and seeds it from the bundled Ads.json when
 * it is empty. process_json flattens a JSON array of objects into a single map.
 */
package com.welnovel.measure.fieldsareameasure.AdsProvider.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

public class DataBaseAdapter {
    public static final int NAME_COLUMN = 1;
    public SQLiteDatabase db;
    private final Context context;
    private DataBaseHelper dbHelper;

    public DataBaseAdapter(Context _context) {
        this.context = _context;
        // Opens data.db at schema version 8; raising the version makes DataBaseHelper drop and
        // recreate the table.
        dbHelper = new DataBaseHelper(this.context, "data.db",
                null, 8);
    }

    public void close() {
        // db is set only by open, so open must be called first.
        db.close();
    }

    public int deleteEntry(int rowid) {
        // Matches on the ID primary key and returns the number of rows deleted.
        return db.delete("Ads", "ID=?", new String[]{rowid + ""});
    }

    public SQLiteDatabase getDatabaseInstance() {
        return db;
    }

    public Map<String, Object> get_Ads() {
        Map<String, Object> map = new HashMap<String, Object>();

        String query = "select * from Ads";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                // Rows with the same name overwrite one another in the map.
                map.put(cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("ad_id")));
                cursor.moveToNext();
            }
        }
        cursor.close();
        // Seeding from the asset and inserting it means later reads come from the table.
        if (map.isEmpty()) {
            // read json file from asset and write into db
            map = loadJSONFromAsset();
            Log.d("Ad list", map.toString());
            insert_Ads(map);
        }

        return map;
    }


    /**
     * Inserts one row per entry without removing existing rows, and returns true if at least one
     * insert produced a row id.
     */
    public boolean insert_Ads( @NotNull Map<String, Object> ads) {
        ContentValues contentValues = new ContentValues();
        boolean flag = false;
        Set keys = ads.keySet();
        for (Iterator i = keys.iterator(); i.hasNext(); ) {
            String key = (String) i.next();
            String ad_id = ads.get(key).toString();
            ContentValues initialValues = new ContentValues();
            initialValues.put("name", key);
            initialValues.put("ad_id", ad_id);
            long rowId = db.insert("Ads", null, initialValues);
            if (rowId > 0) {
                flag = true;
            }
        }
        return flag;
    }

    public Map<String, Object> loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("Ads.json");
            // The whole asset is read at once into a buffer sized by available(); an IOException
            // returns null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return process_json(json);
    }

    public DataBaseAdapter open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Each array element is converted with Gson into a map, and the entries of all elements are
     * returned together. Invalid JSON is logged and yields an empty map, which callers treat as no
     * ads.
     */
    public Map<String, Object> process_json(String json) {

        JSONArray m_jArry = null;
        Map<String, Object> ads = new HashMap<String, Object>();

        try {
            m_jArry = new JSONArray(json);
            Gson gson = new Gson();
            // Later elements overwrite earlier keys; for example, [{"a":"1"},{"a":"2","b":"3"}]
            // yields {a=2, b=3}.
            for (int i = 0; i < m_jArry.length(); i++) {

                String jo_inside = m_jArry.get(i).toString();
                ads.putAll(gson.fromJson(jo_inside, Map.class));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ads;
    }


}
