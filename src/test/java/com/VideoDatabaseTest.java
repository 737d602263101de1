/*
 * Checks VideoDatabase queries against a fixed set of five videos written through replaceVideos
 * before every test, with a Robolectric application context backing the database. The rows spread
 * over three folders, one with an apostrophe in its name. Their name, length, size and date values
 * are chosen so that each sort order gives a distinct sequence. Cursors are read back through
 * column, which walks every row and collects one column as strings.
 */
package com;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoDatabaseTest {

    /**
     * JUnit creates a fresh instance for each test, so each test opens its own handle, and fill
     * then overwrites the rows.
     */
    private final VideoDatabase database = new VideoDatabase(RuntimeEnvironment.getApplication()).open();

    private static ContentValues video(String name, String folder, long length, long size, long date) {
        ContentValues video = new ContentValues();
        video.put("name", name);
        video.put("folder", folder);
        video.put("length", length);
        video.put("size", size);
        video.put("date", date);
        return video;
    }

    /**
     * Relies on a newly returned cursor sitting before its first row, so moveToNext visits each
     * row once.
     */
    private static List<String> column(Cursor cursor, String column) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndex(column)));
        }
        return values;
    }

    @Before
    public void fill() {
        database.replaceVideos(Arrays.asList(
                video("b.mp4", "Movies", 300, 10, 2),
                video("C.mp4", "Movies", 100, 30, 3),
                video("a.mp4", "Movies", 200, 20, 1),
                video("z.mp4", "DCIM", 400, 5, 4),
                video("x.mp4", "O'Brien's", 50, 1, 0)));
    }

    @Test
    public void foldersAreListedOnceEachWithTheirVideos() {
        // Five videos give three distinct folders sorted by name. Both per-folder queries match
        // the apostrophe folder as plain data, and an unknown folder gives an empty cursor.
        assertEquals(Arrays.asList("DCIM", "Movies", "O'Brien's"), column(database.getFolders(), "folder"));
        assertEquals(3, database.getVideosInFolder("Movies").getCount());
        assertEquals(1, database.getFolderVideos("O'Brien's").getCount());
        assertEquals(0, database.getVideosInFolder("Nothing").getCount());
    }

    @Test
    public void theFourOrdersApplyWithinAFolderAndOverAllVideos() {
        // Name order ignores case: a plain character comparison would put C.mp4 first, yet it
        // lands after b.mp4.
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "C.mp4"), column(database.getFolderVideosSort1("Movies"), "name"));
        // Within Movies, orders 2, 3 and 4 match the keys that orders 6, 7 and 8 use below.
        assertEquals(Arrays.asList("C.mp4", "b.mp4", "a.mp4"), column(database.getFolderVideosSort2("Movies"), "name"));
        assertEquals(Arrays.asList("C.mp4", "a.mp4", "b.mp4"), column(database.getFolderVideosSort3("Movies"), "name"));
        assertEquals(Arrays.asList("b.mp4", "a.mp4", "C.mp4"), column(database.getFolderVideosSort4("Movies"), "name"));
        // Over all videos the rows fix the keys: 5 is name ascending, 6 is date descending (z 4, C
        // 3, b 2, a 1, x 0), 7 is size descending (30, 20, 10, 5, 1) and 8 is length descending
        // (400, 300, 200, 100, 50).
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "C.mp4", "x.mp4", "z.mp4"), column(database.getVideosSort5(), "name"));
        assertEquals(Arrays.asList("z.mp4", "C.mp4", "b.mp4", "a.mp4", "x.mp4"), column(database.getVideosSort6(), "name"));
        assertEquals(Arrays.asList("C.mp4", "a.mp4", "b.mp4", "z.mp4", "x.mp4"), column(database.getVideosSort7(), "name"));
        assertEquals(Arrays.asList("z.mp4", "b.mp4", "a.mp4", "C.mp4", "x.mp4"), column(database.getVideosSort8(), "name"));
    }

    @Test
    public void replacingDropsTheOldRows() {
        // After a replace only the new row and its folder are listed, and none of the five rows
        // from fill remain.
        database.replaceVideos(Arrays.asList(video("new.mp4", "New", 1, 1, 1)));
        assertEquals(Arrays.asList("New"), column(database.getFolders(), "folder"));
        assertEquals(1, database.getVideosSort5().getCount());
    }
}
