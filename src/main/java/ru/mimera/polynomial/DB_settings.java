package ru.mimera.polynomial;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * App settings: the colour config (at most one row, empty until a theme is chosen) and the side of
 * the keypad in landscape (0 right, 1 left).
 */
public class DB_settings extends SQLiteOpenHelper {

    static final String DB_NAME = "settings.db";
    static final String TABLE_COLOR = "color_config";
    static final String TABLE_SIDE = "field_side";
    static final String[] COLOR_KEYS = {"CONFIG_COLOR_TOP", "CONFIG_COLOR_BOTTOM", "CONFIG_COLOR_TEXT",
            "COLUMN_COLOR_NEUTRAL_MARKER", "COLUMN_COLOR_GOOD_MARKER", "COLUMN_COLOR_BAD_MARKER"};

    public DB_settings(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_COLOR + " (CONFIG_COLOR_TOP TEXT, CONFIG_COLOR_BOTTOM TEXT, "
                + "CONFIG_COLOR_TEXT TEXT, COLUMN_COLOR_NEUTRAL_MARKER TEXT, "
                + "COLUMN_COLOR_GOOD_MARKER TEXT, COLUMN_COLOR_BAD_MARKER TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SIDE + " (side INTEGER)");
        db.execSQL("INSERT INTO " + TABLE_SIDE + " (side) VALUES (0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Colour config rows, each a map of the six keys to decimal ARGB strings.
     */
    public ArrayList<HashMap<String, String>> getColorConfig() {
        return DB_chars.rows(getReadableDatabase().query(TABLE_COLOR, COLOR_KEYS, null, null, null, null, null), COLOR_KEYS);
    }

    /**
     * Stores the six theme colours, in COLOR_KEYS order, as the config's only row.
     */
    public void updateColorConfig(int[] colors) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        for (int i = 0; i < COLOR_KEYS.length; i++) cv.put(COLOR_KEYS[i], String.valueOf(colors[i]));
        db.beginTransaction();
        db.delete(TABLE_COLOR, null, null);
        db.insert(TABLE_COLOR, null, cv);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public int getFieldSide() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT side FROM " + TABLE_SIDE, null);
        int side = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return side;
    }

    public void updateFieldSide(int side) {
        ContentValues cv = new ContentValues();
        cv.put("side", side);
        getWritableDatabase().update(TABLE_SIDE, cv, null, null);
    }
}
