/*
 * onCreate loads the folders at once when storage read access is already held; otherwise it asks
 * for read and write access and loads from onRequestPermissionsResult once access is granted.
 * Loading copies every MediaStore video into VideoDatabase, then gives the list a FolderAdapter.
 * PromoLoader.showPromoOnce is called on every onCreate, whatever the permission state.
 */
package com.velvovex.vrplayer;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import com.BaseActivity;
import com.FolderAdapter;
import com.PermissionUtil;
import com.PromoLoader;
import com.VideoDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the device's video folders, each with its count, and the promo page.
 */
public class Main_Activity extends BaseActivity {

    // MediaStore's column, then the VideoDatabase column it fills.
    private static final String[][] COLUMNS = {
            {MediaStore.Video.Media._ID, "video_id"},
            {MediaStore.Video.Media.DISPLAY_NAME, "name"},
            {MediaStore.Video.Media.DATA, "path"},
            {MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "folder"},
            {MediaStore.Video.Media.DURATION, "length"},
            {MediaStore.Video.Media.SIZE, "size"},
            {MediaStore.Video.Media.RESOLUTION, "resolution"},
            {MediaStore.Video.Media.DATE_TAKEN, "date"}};

    /**
     * Set in onCreate before loadFolders can run; loadFolders needs it for setAdapter.
     */
    ListView folderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        folderList = findViewById(R.id.folder_list);
        if (PermissionUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        } else {
            PermissionUtil.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    0);
        }
        PromoLoader.showPromoOnce(this, findViewById(R.id.webview));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result counts, which is READ_EXTERNAL_STORAGE by its place in the
        // request; a denial, or empty results from a cancelled dialog, leaves the list empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        }
    }

    /**
     * Replaces VideoDatabase's rows with MediaStore's videos, then lists their folders.
     */
    private void loadFolders() {
        List<ContentValues> videos = new ArrayList<>();
        // A null projection fetches every column, and COLUMNS picks eight of them by name;
        // getColumnIndexOrThrow throws IllegalArgumentException if one is absent.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // A null cursor leaves videos empty, and replaceVideos then still clears the table.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContentValues video = new ContentValues();
                for (String[] column : COLUMNS) {
                    // Every value goes in as a string; SQLite's INTEGER affinity stores numeric
                    // text such as 1200 as the integer 1200, so the size and length sorts compare
                    // numbers.
                    video.put(column[1], cursor.getString(cursor.getColumnIndexOrThrow(column[0])));
                }
                videos.add(video);
            }
            cursor.close();
        }
        VideoDatabase database = new VideoDatabase(this).open();
        database.replaceVideos(videos);
        database.close();
        folderList.setAdapter(new FolderAdapter(this));
    }
}
