/*
 * Keeps a SQLite index from each resource URL to the cache file that holds its bytes, along with
 * the time the row was written. open must be called first, since every query uses the db field it
 * sets. insertEntry adds a row for each write and never replaces one, so a URL can have several
 * rows: hasEntry only checks that one exists, and getPath returns the first one the cursor yields.
 */
package app.rescache.store;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.rescache.store.entry.CacheEntry;

import java.util.ArrayList;
import java.util.List;

public class CacheDatabase {
    public static final String CREATE_TABLE_SQL = "create table " + C.TABLE_NAME + " ("
            + C._ID + " integer primary key autoincrement,"
            + C.URL + " text,"
            + C.PATH + " text,"
            + C.DATE + " text)";

    /**
     * Readers look columns up by name, so the order of this list does not matter.
     */
    public static final String[] COLUMNS = {C._ID, C.PATH, C.URL, C.DATE};

    public SQLiteDatabase db;

    public Application app;

    public void insertEntry(String url, String path) {
        ContentValues values = new ContentValues();
        values.put(C.URL, url);
        values.put(C.PATH, path);
        // Stored as epoch milliseconds, and listRecent orders by this value to find the newest
        // rows.
        values.put(C.DATE, System.currentTimeMillis());
        db.insert(C.TABLE_NAME, null, values);
    }

    public boolean hasEntry(String url) {
        try (Cursor cursor = db.query(C.TABLE_NAME, COLUMNS, C.URL + "=?", new String[]{url}, null, null, null)) {
            return (cursor != null && cursor.getCount() > 0);
        }
    }

    public final void createTable() {
        db.execSQL(CREATE_TABLE_SQL);

    }

    public String getPath(String url) {
        try (Cursor cursor = db.query(C.TABLE_NAME, COLUMNS, C.URL + "=?", new String[]{url}, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(C.PATH));
            }
        }
        return null;
    }

    public List<CacheEntry> listRecent(int top) {
        // The limit clause is appended to the orderBy argument, so top=30 yields "date desc limit
        // 30".
        Cursor cursor = db.query(C.TABLE_NAME, COLUMNS, null, null, null, null, C.DATE + " desc" + " limit " + String.valueOf(top));
        // Stays null when no row matches, so callers get null rather than an empty list.
        List<CacheEntry> list = null;
        if (cursor != null && cursor.getCount() > 0) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                CacheEntry entry = new CacheEntry();
                // setPath keeps nothing, so the entries carry only the URL.
                entry.setPath(cursor.getString(cursor.getColumnIndex(C.PATH)));
                entry.setUrl(cursor.getString(cursor.getColumnIndex(C.URL)));
                list.add(entry);
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    public void open(Application app) {
        this.app = app;
        db = app.openOrCreateDatabase(C.DATABASE_NAME, Context.MODE_PRIVATE, null);
        // A new database reports version 0. Only then is the table created, and setting version 1
        // keeps later opens from running CREATE TABLE again.
        if (db.getVersion() == 0) {
            createTable();
        }
        db.setVersion(1);
    }

    private static class C {
        static final String DATABASE_NAME = "ResCache";
        static final String TABLE_NAME = "cache_info";

        static final String _ID = "_id";
        static final String URL = "url";
        static final String PATH = "path";
        static final String DATE = "date";

    }
}
