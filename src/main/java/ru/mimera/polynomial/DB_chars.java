/*
 * Stores players and their test results in one SQLite database with two tables. chars holds one
 * row per player, including three running counters. char_stats holds one row per graded test,
 * linked to a player by char_id, which matches MAIN_ID only by convention because the schema
 * declares no foreign key. Every read goes through rows, which turns a cursor into a list of
 * string maps keyed by the same array that served as the projection. Deleting a player or clearing
 * its stats removes that player's char_stats rows explicitly. updateChar writes the counters as
 * absolute values, so callers must compute the new totals themselves.
 */
package ru.mimera.polynomial;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Players with their test counters, and one result row per graded test.
 */
public class DB_chars extends SQLiteOpenHelper {

    static final String DB_NAME = "chars.db";
    static final String TABLE_CHARS = "chars";
    static final String TABLE_STATS = "char_stats";
    static final String[] CHAR_KEYS = {"MAIN_ID", "COLUMN_CHARNAME", "COLUMN_CHARNAME_TESTNUMS",
            "COLUMN_CHARNAME_GOOD_PROGRESS", "COLUMN_CHARNAME_BAD_PROGRESS"};
    /**
     * The result columns that are read and written. _id and char_id are left out, so results come
     * back without their owner or row id.
     */
    static final String[] STAT_KEYS = {"date", "task_type", "task_right", "task_wrong"};

    public DB_chars(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The counters default to 0, which is why createChar only needs to supply a name.
        db.execSQL("CREATE TABLE " + TABLE_CHARS + " (MAIN_ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "COLUMN_CHARNAME TEXT, COLUMN_CHARNAME_TESTNUMS INTEGER DEFAULT 0, "
                + "COLUMN_CHARNAME_GOOD_PROGRESS INTEGER DEFAULT 0, COLUMN_CHARNAME_BAD_PROGRESS INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE " + TABLE_STATS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "char_id INTEGER, date TEXT, task_type INTEGER, task_right INTEGER, task_wrong INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads every row of the cursor into a map of the given keys, in column order, and closes it.
     */
    static ArrayList<HashMap<String, String>> rows(Cursor cursor, String[] keys) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            HashMap<String, String> hm = new HashMap<>();
            // Columns are read by position, so the projection must list the keys in the same
            // order; every caller passes one array for both. Integer columns come back as decimal
            // text, and SQL NULL comes back as null.
            for (int i = 0; i < keys.length; i++) hm.put(keys[i], cursor.getString(i));
            list.add(hm);
        }
        cursor.close();
        return list;
    }

    public ArrayList<HashMap<String, String>> readChars() {
        // MAIN_ID is AUTOINCREMENT, so ordering by it lists players in the order they were
        // created.
        return rows(getReadableDatabase().query(TABLE_CHARS, CHAR_KEYS, null, null, null, null, "MAIN_ID"), CHAR_KEYS);
    }

    /**
     * The player with this id, or an empty map if there is none.
     */
    public HashMap<String, String> getChar(int id) {
        ArrayList<HashMap<String, String>> list = rows(getReadableDatabase().query(TABLE_CHARS, CHAR_KEYS,
                "MAIN_ID = ?", new String[]{String.valueOf(id)}, null, null, null), CHAR_KEYS);
        // Callers must check for an empty map, because get on it returns null for every key.
        return list.isEmpty() ? new HashMap<String, String>() : list.get(0);
    }

    public long createChar(String name) {
        ContentValues cv = new ContentValues();
        cv.put("COLUMN_CHARNAME", name);
        // Returns the new MAIN_ID, or -1 if SQLite rejects the insert.
        return getWritableDatabase().insert(TABLE_CHARS, null, cv);
    }

    public void delChar(int id) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {String.valueOf(id)};
        // The player's results are removed first, then the player, both matched on the same id.
        db.delete(TABLE_STATS, "char_id = ?", args);
        db.delete(TABLE_CHARS, "MAIN_ID = ?", args);
    }

    public void updateChar(int id, int tests, int good, int bad) {
        ContentValues cv = new ContentValues();
        cv.put("COLUMN_CHARNAME_TESTNUMS", tests);
        cv.put("COLUMN_CHARNAME_GOOD_PROGRESS", good);
        cv.put("COLUMN_CHARNAME_BAD_PROGRESS", bad);
        // An id that matches no row updates nothing, and no error is raised.
        getWritableDatabase().update(TABLE_CHARS, cv, "MAIN_ID = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Drops the player's results and sets its three counters back to 0.
     */
    public void cleanStats(int id) {
        getWritableDatabase().delete(TABLE_STATS, "char_id = ?", new String[]{String.valueOf(id)});
        updateChar(id, 0, 0, 0);
    }

    public void addCharStats(String id, HashMap<String, String> stat) {
        ContentValues cv = new ContentValues();
        cv.put("char_id", id);
        // A key missing from stat is stored as NULL.
        for (String key : STAT_KEYS) cv.put(key, stat.get(key));
        getWritableDatabase().insert(TABLE_STATS, null, cv);
    }

    /**
     * The player's result rows in the order they were written.
     */
    public ArrayList<HashMap<String, String>> getCharStat(String id) {
        // Ordering by the AUTOINCREMENT _id returns rows in insertion order.
        return rows(getReadableDatabase().query(TABLE_STATS, STAT_KEYS, "char_id = ?", new String[]{id},
                null, null, "_id"), STAT_KEYS);
    }
}
