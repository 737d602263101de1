package com.velvovex.vrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VRActivityTest {

    private VideoList_Activity list;
    private VR_Activity vr;

    @Before
    public void playTheMiddleVideo() throws InterruptedException {
        Device.addVideo("Movies/", "a.mp4", 1000, 10, "1920x1080", 1);
        Device.addVideo("Movies/", "b.mp4", 95000, 20, "1920x1080", 2);
        Device.addVideo("Movies/", "c.mp4", 3000, 30, "1920x1080", 3);
        list = Device.openFolder(0);
        vr = play(1);
    }

    private VR_Activity play(int position) throws InterruptedException {
        Device.row(list, position).findViewById(R.id.video_ll).performClick();
        VR_Activity activity = (VR_Activity) Device.next(list).get();
        activity.leftThread.join();
        activity.rightThread.join();
        return activity;
    }

    private SharedPreferences prefs() {
        return vr.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }

    private <T extends View> T view(int id) {
        return vr.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int image(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bothPlayersPlayTheTappedVideo() {
        String path = prefs().getString("vid_path", null);
        assertTrue(path.endsWith(".mp4"));
        assertEquals(path, shadowOf(vr.leftVideo).getVideoURIString());
        assertEquals(path, shadowOf(vr.rightVideo).getVideoURIString());
        assertTrue(vr.leftVideo.isPlaying());
        assertTrue(vr.rightVideo.isPlaying());
        assertEquals("b.mp4", text(R.id.toolbar_name));
        assertEquals("01:35", text(R.id.end_time));
        assertEquals("b.mp4", prefs().getString("name", null));
        assertEquals(1, prefs().getInt("video_position", -1));
        assertEquals(1, prefs().getInt("sort_value", -1));
        assertEquals("Movies", prefs().getString("folder_name", null));
    }

    @Test
    public void playPausesBothAndShowsTheAdWhilePaused() {
        LinearLayout ad = view(R.id.native_ad_container);
        view(R.id.play).performClick();
        assertFalse(vr.leftVideo.isPlaying());
        assertFalse(vr.rightVideo.isPlaying());
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(R.drawable.ic_play_circle, image(R.id.play));
        view(R.id.play).performClick();
        assertTrue(vr.leftVideo.isPlaying());
        assertTrue(vr.rightVideo.isPlaying());
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(R.drawable.ic_pause_circle, image(R.id.play));
    }

    @Test
    public void theNativeAdUnitIsBuiltIntoTheContainer() {
        LinearLayout ad = view(R.id.native_ad_container);
        assertEquals(1, ad.getChildCount());
        LinearLayout unit = (LinearLayout) ad.getChildAt(0);
        assertTrue(unit.getChildAt(0) instanceof com.facebook.ads.AdChoicesView);
        assertTrue(unit.findViewById(R.id.native_ad_media) instanceof com.facebook.ads.MediaView);
    }

    @Test
    public void draggingTheSeekBarSeeksBothPlayers() {
        shadowOf(vr.leftVideo).setDuration(95000);
        shadowOf(vr.leftVideo).getOnPreparedListener().onPrepared(null);
        SeekBar seekBar = view(R.id.seekbar);
        assertEquals(95000, seekBar.getMax());
        seekBar.setProgress(30000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        assertEquals(30000, vr.leftVideo.getCurrentPosition());
        assertEquals(30000, vr.rightVideo.getCurrentPosition());
        assertEquals("Time: 00:30", text(R.id.progress_info));
        idle(1000);
        assertEquals("00:30", text(R.id.start_time));
        assertEquals("-01:05", text(R.id.end_time));
    }

    private Intent relaunch() {
        Intent next = shadowOf(vr).getNextStartedActivity();
        assertTrue(vr.isFinishing());
        assertEquals(VR_Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void nextPreviousAndCompletionMoveThroughTheFolder() throws InterruptedException {
        view(R.id.next).performClick();
        assertEquals(2, relaunch().getIntExtra("position", -1));

        vr = play(1);
        view(R.id.prev).performClick();
        assertEquals(0, relaunch().getIntExtra("position", -1));

        vr = play(1);
        shadowOf(vr.leftVideo).getOnCompletionListener().onCompletion(null);
        assertEquals(2, relaunch().getIntExtra("position", -1));
    }

    @Test
    public void theEndsOfTheFolderAreToldOrClosed() throws InterruptedException {
        vr = play(2);
        view(R.id.next).performClick();
        assertEquals("Last Video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vr).getNextStartedActivity());
        shadowOf(vr.leftVideo).getOnCompletionListener().onCompletion(null);
        assertTrue(vr.isFinishing());
        assertNull(shadowOf(vr).getNextStartedActivity());

        vr = play(0);
        view(R.id.prev).performClick();
        assertEquals("First Video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vr).getNextStartedActivity());
    }

    @Test
    public void previousPastTwoAndAHalfSecondsRestartsTheVideo() {
        shadowOf(vr.leftVideo).setDuration(95000);
        shadowOf(vr.leftVideo).getOnPreparedListener().onPrepared(null);
        vr.leftVideo.seekTo(40000);
        ((SeekBar) view(R.id.seekbar)).setProgress(2500);
        view(R.id.prev).performClick();
        assertEquals(0, vr.leftVideo.getCurrentPosition());
        assertFalse(vr.isFinishing());
        assertNull(shadowOf(vr).getNextStartedActivity());
    }
}
