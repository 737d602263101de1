/*
 * Holds two things: host, the provider that was registered for media when this instance was built,
 * and files, the _data inserts it keeps itself. Every override other than insert is a one-line
 * call on host.
 */
package com.velvovex.vrplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's MediaStore, as it answers an app that targets SDK 28: it takes a file
 * by its path in _data, which the host's own refuses, and records it; every other call goes to the
 * host's. The start installs it at authority "media" before it launches the app.
 */
public final class LegacyMediaStore extends ContentProvider {
    /**
     * Resolved during construction, before Start's registration puts this class at the same
     * authority, so it names the earlier provider and not this one.
     */
    final ContentProvider host = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    final List<ContentValues> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        // Nothing to set up: both fields are ready once construction ends.
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey(MediaStore.MediaColumns.DATA)) {
            return host.insert(uri, values);
        }
        files.add(values);
        // The id is the list size after adding: the first recorded file gets 1, the second 2.
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Recorded files never appear in results here, since queries read only from host.
        return host.query(uri, projection, selection, args, order);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return host.update(uri, values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return host.delete(uri, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return host.getType(uri);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return host.openFile(uri, mode);
    }
}
