/*
 * Call open before anything else, since db stays null until then; close releases the helper's
 * connection. Every folder and sort method goes through folderVideos or videos, which differ only
 * in the folder filter, and replaceVideos is the one write path.
 */
package com;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The device's videos, one row each: video_id (MediaStore's _ID), name, path, folder, length
 * (ms), size (bytes), resolution and date (ms). Sorts 1 to 4 order one folder's videos, 5 to 8
 * all videos, in the same four orders: name, newest, largest, longest.
 */
public class VideoDatabase {

    private static final String TABLE = "videos";
    /**
     * Index i serves folder sort i+1 and all-videos sort i+5; e.g. getVideosSort6 uses ORDERS[1],
     * date DESC, newest first.
     */
    private static final String[] ORDERS = {
            "name COLLATE NOCASE", "date DESC", "size DESC", "length DESC"};

    private final SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public VideoDatabase(Context context) {
        // Version 1: onCreate runs only when videos.db is first created, and onUpgrade runs only
        // if this number rises.
        helper = new SQLiteOpenHelper(context, "videos.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT never reuses keys, so each replaceVideos gives every video a new
                // _id, while video_id keeps MediaStore's id.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "video_id INTEGER, name TEXT, path TEXT, folder TEXT, length INTEGER, "
                        + "size INTEGER, resolution TEXT, date INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public VideoDatabase open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
    }

    /**
     * Replaces every row with the given ones, in one transaction.
     */
    public void replaceVideos(List<ContentValues> videos) {
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            for (ContentValues video : videos) {
                // insert returns -1 for a failed row rather than throwing, so that row is skipped
                // and the rest still commit.
                db.insert(TABLE, null, video);
            }
            db.setTransactionSuccessful();
        } finally {
            // setTransactionSuccessful is reached only when no exception occurred; without it
            // endTransaction rolls back, and the old rows remain.
            db.endTransaction();
        }
    }

    /**
     * One row per folder, in the column "folder", by name.
     */
    public Cursor getFolders() {
        // distinct is true, so a folder with many videos appears once; NOCASE sorts Alpha before
        // beta.
        return db.query(true, TABLE, new String[]{"folder"}, null, null, null, null, "folder COLLATE NOCASE", null);
    }

    public Cursor getVideosInFolder(String folder) {
        return folderVideos(folder, null);
    }

    public Cursor getFolderVideos(String folder) {
        // Same rows as getVideosInFolder; a null orderBy leaves the order to SQLite.
        return getVideosInFolder(folder);
    }

    public Cursor getFolderVideosSort1(String folder) {
        return folderVideos(folder, ORDERS[0]);
    }

    public Cursor getFolderVideosSort2(String folder) {
        return folderVideos(folder, ORDERS[1]);
    }

    public Cursor getFolderVideosSort3(String folder) {
        return folderVideos(folder, ORDERS[2]);
    }

    public Cursor getFolderVideosSort4(String folder) {
        return folderVideos(folder, ORDERS[3]);
    }

    public Cursor getVideosSort5() {
        return videos(ORDERS[0]);
    }

    public Cursor getVideosSort6() {
        return videos(ORDERS[1]);
    }

    public Cursor getVideosSort7() {
        return videos(ORDERS[2]);
    }

    public Cursor getVideosSort8() {
        return videos(ORDERS[3]);
    }

    private Cursor folderVideos(String folder, String orderBy) {
        // The folder is bound to the ?, so names containing quotes need no escaping.
        return db.query(TABLE, null, "folder = ?", new String[]{folder}, null, null, orderBy);
    }

    private Cursor videos(String orderBy) {
        return db.query(TABLE, null, null, null, null, null, orderBy);
    }
}
