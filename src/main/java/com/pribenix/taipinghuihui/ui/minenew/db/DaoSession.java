/*
 * Wraps one SQLiteOpenHelper over a single table with an autoincrement _id and TITLE and JSON text
 * columns, and maps rows to and from Article. loadAll builds an Article from each cursor row.
 * insert writes the title and JSON and copies the new row id back into the passed article. delete
 * removes a row by that id, so an article must have been inserted or loaded before it can be
 * deleted.
 */
package com.pribenix.taipinghuihui.ui.minenew.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of article drafts (database "article.db", table ARTICLE), read and written on
 * the calling thread.
 */
public class DaoSession {

    public static final String TABLE = "ARTICLE";

    public final SQLiteOpenHelper helper;

    public DaoSession(Context context) {
        // The application context keeps the helper from holding an activity. With version 1 and an
        // empty onUpgrade, the table stays exactly as onCreate made it.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "article.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, JSON TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Every stored draft, oldest first. */
    public <T> List<T> loadAll(Class<T> entityClass) {
        // An empty table returns an empty list. Each row is always built as an Article and cast to
        // entityClass, so any class other than Article or a supertype of it throws
        // ClassCastException on the first row.
        List<T> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id", "TITLE", "JSON"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                Article article = new Article();
                article.setId(cursor.getLong(0));
                article.setTitle(cursor.getString(1));
                article.setJson(cursor.getString(2));
                list.add(entityClass.cast(article));
            }
        }
        return list;
    }

    /** Stores the draft and gives it its row id. */
    public long insert(Article article) {
        ContentValues values = new ContentValues();
        values.put("TITLE", article.getTitle());
        values.put("JSON", article.getJson());
        // SQLiteDatabase.insert returns -1 when the row is not written, and that value is stored
        // as the article id just like a real row id.
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        article.setId(id);
        return id;
    }

    public void delete(Article article) {
        // A null id means the article was never stored or loaded, so no delete is issued.
        if (article.getId() != null) {
            helper.getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(article.getId())});
        }
    }
}
