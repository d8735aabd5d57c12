/*
 * Keeps two tables in browser_data.db, reached through the lazily built getSQInstance singleton.
 * History rows are matched by URL and updated, with a fresh visit time, or inserted when new, and
 * they are listed newest first. Favourites are inserted only when their URL is absent and are
 * listed by descending _id. Both kinds of row store the thumbnail as PNG bytes built by row. Rows
 * are removed singly by _id or a whole table at once.
 */
package com.jaltazo.videomaster.videocreator.selnetro.appUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * The browser's SQLite store: visited pages (history) and bookmarks (favourites), each with a
 * title, URL and thumbnail.
 */
public class PersistentDataManager extends SQLiteOpenHelper {
    /**
     * The shared instance; getSQInstance creates it under the class lock.
     */
    public static PersistentDataManager instance;

    public PersistentDataManager(Context context) {
        super(context, "browser_data.db", null, 1);
    }

    public static synchronized PersistentDataManager getSQInstance(Context context) {
        // The application context keeps no Activity alive for the life of the process.
        if (instance == null) instance = new PersistentDataManager(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, visitedtime INTEGER, image BLOB)");
        db.execSQL("CREATE TABLE favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor GetAllHistory() {
        // Newest visit first, with ties going to the larger _id; the caller owns the returned
        // cursor and must close it.
        return getReadableDatabase().query("history", null, null, null, null, null, "visitedtime DESC, _id DESC");
    }

    /**
     * Records a visit: a URL already in the history gets the new title, time and thumbnail,
     * another is added.
     */
    public synchronized void VerifyAndAddHistory(String url, String title, Bitmap image) {
        ContentValues values = row(url, title, image);
        values.put("visitedtime", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        // update returns the number of rows changed, and 0 means the URL is new; because an insert
        // happens only then, this method keeps at most one history row per URL.
        if (db.update("history", values, "url = ?", new String[]{url}) == 0) {
            db.insert("history", null, values);
        }
    }

    public void RemoveHistory(int id) {
        // The id is bound as text; SQLite applies the INTEGER affinity of _id, so "5" matches row
        // 5.
        getWritableDatabase().delete("history", "_id = ?", new String[]{String.valueOf(id)});
    }

    public void RemoveHistoryTable() {
        getWritableDatabase().delete("history", null, null);
    }

    public Cursor GetAllFavorite() {
        return getReadableDatabase().query("favorite", null, null, null, null, null, "_id DESC");
    }

    /** Bookmarks a page once; a URL already bookmarked is left as it is. */
    public void AddFavorite(String url, String title, Bitmap image) {
        SQLiteDatabase db = getWritableDatabase();
        // Only _id is fetched; any match leaves the existing bookmark, with its old title and
        // thumbnail, untouched.
        Cursor cursor = db.query("favorite", new String[]{"_id"}, "url = ?", new String[]{url}, null, null, null);
        boolean found = cursor.getCount() > 0;
        cursor.close();
        if (!found) db.insert("favorite", null, row(url, title, image));
    }

    public void RemoveFavorite(int id) {
        getWritableDatabase().delete("favorite", "_id = ?", new String[]{String.valueOf(id)});
    }

    public void RemoveFavoriteTable() {
        getWritableDatabase().delete("favorite", null, null);
    }

    private static ContentValues row(String url, String title, Bitmap image) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        // A null bitmap leaves the image column out, so an insert stores NULL and an update keeps
        // the old thumbnail.
        if (image != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, and the encoder ignores the quality value for it.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            values.put("image", out.toByteArray());
        }
        return values;
    }
}
