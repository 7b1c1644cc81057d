/*
 * Keeps one row per slug and service id in a single SQLite table, so several segments share the
 * one database file without mixing their counts. Writes replace any existing row for that pair.
 * Reads return zero or an empty list when nothing is stored. getToatServiceCount sums over
 * getDataValue, so it shares that method's query and its closing of the database.
 */
package com.drarovel.all_in_one.handyman.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen count of each service of one segment (its slug), kept on the device. Each call opens
 * and closes the database, as several screens keep a store open at once.
 */
public class DataBaseStore extends SQLiteOpenHelper {
    private static final String TABLE = "service_counts";
    private final String slug;

    public DataBaseStore(Context context, String slug) {
        super(context, "handyman_services.db", null, 1);
        // Concatenating with an empty string means a null slug is stored and queried as the text
        // "null" instead of throwing.
        this.slug = "" + slug;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key is what lets CONFLICT_REPLACE in setServiceCount overwrite a
        // pair's count instead of adding a second row.
        db.execSQL("CREATE TABLE " + TABLE + " (slug TEXT NOT NULL, service_id INTEGER NOT NULL,"
                + " count INTEGER NOT NULL, PRIMARY KEY (slug, service_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setServiceCount(int service_id, int count) {
        ContentValues values = new ContentValues();
        values.put("slug", slug);
        values.put("service_id", service_id);
        values.put("count", count);
        // A count of zero is stored as a row, not deleted, so it still appears in getDataValue.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        close();
    }

    public int getServiceTableCountById(int service_id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"count"}, "slug = ? AND service_id = ?",
                new String[]{slug, String.valueOf(service_id)}, null, null, null)) {
            // Returns zero when no row matches, so a missing row reads the same as a stored zero.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            close();
        }
    }

    public List<ServiceCount> getDataValue() {
        List<ServiceCount> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"service_id", "count"}, "slug = ?",
                new String[]{slug}, null, null, "service_id")) {
            while (cursor.moveToNext()) {
                rows.add(new ServiceCount(cursor.getInt(0), cursor.getInt(1)));
            }
        } finally {
            close();
        }
        return rows;
    }

    public int getToatServiceCount() {
        int total = 0;
        // Example: rows (4, 2) and (9, 3) give a total of 5.
        for (ServiceCount row : getDataValue()) {
            total += row.getCount();
        }
        return total;
    }

    public static class ServiceCount {
        private final int id;
        private final int count;

        ServiceCount(int id, int count) {
            this.id = id;
            this.count = count;
        }

        public int getId() {
            return id;
        }

        public int getCount() {
            return count;
        }
    }
}
