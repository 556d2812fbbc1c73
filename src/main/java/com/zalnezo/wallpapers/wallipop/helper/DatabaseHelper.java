package com.zalnezo.wallpapers.wallipop.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * The favourite wallpapers, one row each.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE = "favourites";
    /**
     * In the order ActivityFavorite.storeDataInArreys reads them. The server's wallpapers carry the
     * same keys.
     */
    public static final String[] COLUMNS = {"image_id_local", "image_id", "image_name", "image_upload", "image_url", "thumb_url", "type", "resolution", "size", "mime", "downloads", "featured", "tags", "category_id", "category_name", "views"};

    public DatabaseHelper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMNS[0] + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TextUtils.join(" TEXT, ", Arrays.copyOfRange(COLUMNS, 1, COLUMNS.length)) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Every row in the order it was stored, with the columns in the order of COLUMNS.
     */
    public Cursor readAllData() {
        return getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, COLUMNS[0]);
    }
}
