/*
 * Keeps one row per InfoDownload in downloads.db, keyed by its id. init must run before
 * getInstance, which returns null until then. save writes the whole record and replaces any row
 * with the same id, so one call serves both the first insert and later progress updates. loadAll
 * rebuilds the records oldest first, and the data methods are synchronized on the instance.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * The download records (SQLite), so the lists survive a restart.
 */
public class ServiceDB extends SQLiteOpenHelper {
    private static ServiceDB instance;

    private ServiceDB(Context context) {
        super(context, "downloads.db", null, 1);
    }

    public static void init(Context context) {
        // Each call replaces the instance; the rows stay in the database file.
        instance = new ServiceDB(context);
    }

    public static ServiceDB getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download (id TEXT PRIMARY KEY, url TEXT, path TEXT, status TEXT, completed INTEGER,"
                + " total INTEGER, last_modified TEXT, etag TEXT, created INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void save(InfoDownload info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("url", info.getUrl());
        values.put("path", info.getFilePath());
        values.put("status", info.status.name());
        values.put("completed", info.completedSize);
        values.put("total", info.contentLength);
        values.put("last_modified", info.lastModified);
        values.put("etag", info.eTag);
        values.put("created", info.createTime);
        // CONFLICT_REPLACE deletes the row with the same id before inserting these values.
        getWritableDatabase().insertWithOnConflict("download", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void delete(String id) {
        getWritableDatabase().delete("download", "id = ?", new String[]{id});
    }

    public synchronized List<InfoDownload> loadAll() {
        List<InfoDownload> list = new ArrayList<>();
        // Ordered by created ascending; try-with-resources closes the cursor even if valueOf
        // throws.
        try (Cursor c = getReadableDatabase().query("download", null, null, null, null, null, "created")) {
            while (c.moveToNext()) {
                // A query with null columns returns them in CREATE TABLE order, so 0 is id, 1 url,
                // 2 path, 3 status and 8 created; adding a column anywhere but at the end would
                // shift these indexes.
                InfoDownload info = new InfoDownload(c.getString(0), c.getString(1), c.getString(2), c.getLong(8),
                        InfoDownload.Status.valueOf(c.getString(3)));
                info.completedSize = c.getLong(4);
                info.contentLength = c.getLong(5);
                info.lastModified = c.getString(6);
                info.eTag = c.getString(7);
                list.add(info);
            }
        }
        return list;
    }
}
