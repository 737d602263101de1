/*
 * Drives the folder video list screen under Robolectric. The @Before method seeds three videos
 * through Start and opens one folder through Device. Each test then renders rows, sends touches or
 * clicks, and checks the row text, the details dialog or the intent the screen starts. Clicks and
 * dialog buttons post work to the main looper, so the tests idle it before reading dialog state or
 * started activities.
 */
package com.velvovex.vrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaStore;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    private VideoList_Activity list;
    /**
     * One shared instance: Bitmap does not override equals, so the thumbnail assertion checks that
     * the row shows this very bitmap.
     */
    private final Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    @Before
    public void openTheMoviesFolder() {
        // This has to run before the activity opens, so that the rows load this bitmap as their
        // thumbnail.
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
        Start.addVideo("Movies/Zebra.mp4", 3725000, 1536, "1920x1080", 1700000000000L);
        Start.addVideo("Movies/apple.mp4", 65000, 500, "1280x720", 1600000000000L);
        // This video sits outside Movies, and the item count of 2 shows that the folder filter
        // drops it.
        Start.addVideo("DCIM/other.mp4", 1000, 10, "640x480", 1);
        list = Device.openFolder(1);
    }

    private View row(int position) {
        return Device.row(list, position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theFoldersVideosAreListedByName() {
        assertEquals("Movies", list.getTitle());
        RecyclerView videos = list.findViewById(R.id.video_list);
        assertEquals(2, videos.getAdapter().getItemCount());
        View first = row(0);
        // apple.mp4 comes before Zebra.mp4, so names are compared ignoring case; plain String
        // order would put 'Z' (90) ahead of 'a' (97).
        assertEquals("apple.mp4", text(first, R.id.video_name));
        // 65000 ms is 65 s, shown as 01:05. 3725000 ms is 3725 s, one hour two minutes five
        // seconds, shown as 1:02:05 with the hour added.
        assertEquals("01:05", text(first, R.id.duration));
        assertEquals("500 B", text(first, R.id.size));
        assertEquals(thumbnail, ((BitmapDrawable) ((ImageView) first.findViewById(R.id.thumbnail)).getDrawable()).getBitmap());
        View second = row(1);
        assertEquals("Zebra.mp4", text(second, R.id.video_name));
        assertEquals("1:02:05", text(second, R.id.duration));
        // 1536 bytes / 1024 = 1.5 KB, while 500 stays in bytes. String.format uses the default
        // locale, so the expected decimal separator follows the machine running the test.
        assertEquals(String.format("%.1f KB", 1.5), text(second, R.id.size));
    }

    @Test
    public void aLongPressShowsTheDetailsAndOkayClosesThem() {
        View video = row(1).findViewById(R.id.video_ll);
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding the press one second on the looper clock, past Android's default long-press
        // timeout, makes the release count as a long press and not a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        video.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The long press must not also fire the row click, which would start the player.
        assertNull(shadowOf(list).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Zebra.mp4", text(dialog.getWindow().getDecorView(), R.id.vid_name));
        assertEquals("1920x1080", text(dialog.getWindow().getDecorView(), R.id.vid_res));
        assertEquals("1:02:05", text(dialog.getWindow().getDecorView(), R.id.vid_len));
        assertEquals(String.format("%.1f KB", 1.5), text(dialog.getWindow().getDecorView(), R.id.vid_size));
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.vid_loc).endsWith(".mp4"));
        // The check requires only the year of the seeded timestamp 1700000000000, so the date
        // pattern itself is left free.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.vid_date).contains("2023"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theInfoAreaSharesTheVideoThroughAChooser() {
        row(0).findViewById(R.id.info_ll).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String path = text(dialog.getWindow().getDecorView(), R.id.vid_loc);
        // Here the negative button is the share action, not a cancel.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        // The shared stream URI is resolved back through the content resolver. Its DATA column
        // must equal the path the dialog showed, which ties the share to that video.
        Cursor video = list.getContentResolver().query(share.getParcelableExtra(Intent.EXTRA_STREAM),
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        assertTrue(video.moveToFirst());
        assertEquals(path, video.getString(0));
        video.close();
    }

    @Test
    public void tappingARowPlaysItInVr() {
        // Row 1 is Zebra.mp4, so position 1 is expected.
        row(1).findViewById(R.id.video_ll).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(VR_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("Movies", play.getStringExtra("folder_name"));
        // The defaults of 0 and -1 make a missing extra fail instead of passing by chance.
        assertEquals(1, play.getIntExtra("sort_val", 0));
        assertEquals(1, play.getIntExtra("position", -1));
        // Tapping also leaves mode 1 in the my_prefs preferences.
        assertEquals(1, list.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getInt("mode", -1));
    }
}
