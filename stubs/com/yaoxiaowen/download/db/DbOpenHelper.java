// Stand-in for yaoxiaowen download's DbOpenHelper (library not served): the download_info table that remembers each
// download's size, progress and status so an interrupted download can resume.
package com.yaoxiaowen.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE = "download_info";

    public DbOpenHelper(Context context) {
        super(context, "download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (download_url TEXT PRIMARY KEY, file_path TEXT, size INTEGER,"
                + " download_location INTEGER, download_status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
