/*
 * Drives VR_Activity, the side-by-side player, from a three-video Movies folder opened through
 * Device, with the middle row tapped before each test. The two VideoViews, leftVideo and
 * rightVideo, are checked against each control: playback, seeking, navigation, locking, gestures,
 * brightness and volume, resizing, single-view mode, screenshots, subtitles, the timer menu and
 * the write-settings request. Player callbacks are fired by hand through listeners stored on the
 * shadows. Delayed work runs by idling the main looper for set spans, so timing rules show up as
 * visibility changes.
 */
package com.velvovex.vrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VRActivityTest {

    private VideoList_Activity list;
    /**
     * Controller for the latest VR_Activity; aClosedPlayerStopsItsRepeatingTimers drives its
     * lifecycle down to destroy.
     */
    private ActivityController<? extends Activity> player;
    private VR_Activity vr;

    @Before
    public void playTheMiddleVideo() throws InterruptedException {
        Start.addVideo("Movies/a.mp4", 1000, 10, "1920x1080", 1);
        // The second argument shows as the played duration: b.mp4's 95000 appears below as an end
        // time of 01:35.
        Start.addVideo("Movies/b.mp4", 95000, 20, "1920x1080", 2);
        Start.addVideo("Movies/c.mp4", 3000, 30, "1920x1080", 3);
        // Row 0 is the only folder, Movies, since all three files sit in it.
        list = Device.openFolder(0);
        vr = play(1);
    }

    private VR_Activity play(int position) throws InterruptedException {
        // Taps the row in the kept list activity, so later calls can play another position after
        // the current player has finished.
        Device.row(list, position).findViewById(R.id.video_ll).performClick();
        player = Device.next(list);
        VR_Activity activity = (VR_Activity) player.get();
        // Waits for both threads, so their work is done before any assertion reads the player.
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
        // Compares icons by the resource id the drawable was created from, which the shadow
        // records.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private static void idle(long millis) {
        // Advances the main looper clock and runs every delayed task that falls due within the
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bothPlayersPlayTheTappedVideo() {
        String path = prefs().getString("vid_path", null);
        assertTrue(path.endsWith(".mp4"));
        // Both views get the path saved under vid_path.
        assertEquals(path, shadowOf(vr.leftVideo).getVideoURIString());
        assertEquals(path, shadowOf(vr.rightVideo).getVideoURIString());
        assertTrue(vr.leftVideo.isPlaying());
        assertTrue(vr.rightVideo.isPlaying());
        assertEquals("b.mp4", text(R.id.toolbar_name));
        assertEquals("01:35", text(R.id.end_time));
        assertEquals("b.mp4", prefs().getString("name", null));
        // The tapped position, the sort value and the folder are saved alongside the name.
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
        // The native ad container shows only while playback is paused.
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
        // The container holds one unit, whose first child is the ad library's AdChoicesView and
        // which carries a MediaView under native_ad_media.
        assertEquals(1, ad.getChildCount());
        LinearLayout unit = (LinearLayout) ad.getChildAt(0);
        assertTrue(unit.getChildAt(0) instanceof com.facebook.ads.AdChoicesView);
        assertTrue(unit.findViewById(R.id.native_ad_media) instanceof com.facebook.ads.MediaView);
    }

    @Test
    public void draggingTheSeekBarSeeksBothPlayers() {
        // The seek bar's range comes from the prepared callback, so a 95000 ms duration gives it a
        // max of 95000.
        shadowOf(vr.leftVideo).setDuration(95000);
        shadowOf(vr.leftVideo).getOnPreparedListener().onPrepared(null);
        SeekBar seekBar = view(R.id.seekbar);
        assertEquals(95000, seekBar.getMax());
        seekBar.setProgress(30000);
        // The listener is called with fromUser true, as a drag would call it, and seeks both
        // players to 30000.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        assertEquals(30000, vr.leftVideo.getCurrentPosition());
        assertEquals(30000, vr.rightVideo.getCurrentPosition());
        assertEquals("Time: 00:30", text(R.id.progress_info));
        // After one second the time labels refresh: 00:30 elapsed, and 95000 − 30000 = 65000 ms
        // remaining, shown as -01:05.
        idle(1000);
        assertEquals("00:30", text(R.id.start_time));
        assertEquals("-01:05", text(R.id.end_time));
    }

    private Intent relaunch() {
        // Moving to another video finishes this activity and starts a new VR_Activity with the
        // target index in the "position" extra.
        Intent next = shadowOf(vr).getNextStartedActivity();
        assertTrue(vr.isFinishing());
        assertEquals(VR_Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void nextPreviousAndCompletionMoveThroughTheFolder() throws InterruptedException {
        // From position 1, next gives 2, previous gives 0, and completion acts like next.
        view(R.id.next).performClick();
        assertEquals(2, relaunch().getIntExtra("position", -1));

        // Replays from the list each time, since the previous player has finished.
        vr = play(1);
        view(R.id.prev).performClick();
        assertEquals(0, relaunch().getIntExtra("position", -1));

        vr = play(1);
        shadowOf(vr.leftVideo).getOnCompletionListener().onCompletion(null);
        assertEquals(2, relaunch().getIntExtra("position", -1));
    }

    @Test
    public void aClosedPlayerStopsItsRepeatingTimers() {
        view(R.id.next).performClick();
        relaunch();
        // After destroy, controls made visible by hand stay visible through 5 s, so no hiding task
        // is left running on the looper.
        player.pause().stop().destroy();
        view(R.id.controls).setVisibility(View.VISIBLE);
        idle(5000);
        assertEquals(View.VISIBLE, view(R.id.controls).getVisibility());
    }

    @Test
    public void theEndsOfTheFolderAreToldOrClosed() throws InterruptedException {
        // At the last position, 2, next only shows a toast and starts nothing, while completion
        // closes the player without starting another.
        vr = play(2);
        view(R.id.next).performClick();
        assertEquals("Last Video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vr).getNextStartedActivity());
        shadowOf(vr.leftVideo).getOnCompletionListener().onCompletion(null);
        assertTrue(vr.isFinishing());
        assertNull(shadowOf(vr).getNextStartedActivity());

        vr = play(0);
        // At position 0, previous only shows a toast.
        view(R.id.prev).performClick();
        assertEquals("First Video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vr).getNextStartedActivity());
    }

    @Test
    public void previousPastTwoAndAHalfSecondsRestartsTheVideo() {
        shadowOf(vr.leftVideo).setDuration(95000);
        shadowOf(vr.leftVideo).getOnPreparedListener().onPrepared(null);
        // With the seek bar at exactly 2500, previous seeks the player from 40000 to 0 and stays
        // on this video instead of relaunching for the one before.
        vr.leftVideo.seekTo(40000);
        ((SeekBar) view(R.id.seekbar)).setProgress(2500);
        view(R.id.prev).performClick();
        assertEquals(0, vr.leftVideo.getCurrentPosition());
        assertFalse(vr.isFinishing());
        assertNull(shadowOf(vr).getNextStartedActivity());
    }

    @Test
    public void lockingHidesTheControlsAndIgnoresBack() {
        // Locking hides the controls, shows the locked icon and makes back do nothing; the icon
        // hides itself after 2.5 s while the lock holds.
        view(R.id.lock).performClick();
        assertEquals(View.GONE, view(R.id.controls).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.locked).getVisibility());
        vr.onBackPressed();
        assertFalse(vr.isFinishing());
        idle(2500);
        assertEquals(View.GONE, view(R.id.locked).getVisibility());

        // A click on the locked icon unlocks, which brings the controls back and lets back close
        // the player.
        view(R.id.locked).performClick();
        assertEquals(View.VISIBLE, view(R.id.controls).getVisibility());
        vr.onBackPressed();
        assertTrue(vr.isFinishing());
    }

    @Test
    public void aTapTogglesTheControlsThatHideThemselves() {
        // Controls and toolbar hide themselves 3 s after start. A tap shows both and a second tap
        // hides them, and controls shown by a tap hide again after another 3 s.
        idle(3000);
        assertEquals(View.GONE, view(R.id.controls).getVisibility());
        assertEquals(View.GONE, view(R.id.toolbar).getVisibility());
        // GestureHandler is an inner class, so it is built on vr and acts on that activity's
        // views.
        VR_Activity.GestureHandler gestures = vr.new GestureHandler();
        gestures.onSingleTapUp(null);
        assertEquals(View.VISIBLE, view(R.id.controls).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.toolbar).getVisibility());
        gestures.onSingleTapUp(null);
        assertEquals(View.GONE, view(R.id.controls).getVisibility());
        gestures.onSingleTapUp(null);
        idle(3000);
        assertEquals(View.GONE, view(R.id.controls).getVisibility());
    }

    private static MotionEvent at(float x, float y) {
        // Only the position varies; the event time and meta state are fixed at zero.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
    }

    @Test
    public void theBarsAndVerticalSwipesSetBrightnessAndVolume() throws Exception {
        SeekBar brightness = view(R.id.brightnessbar);
        // The brightness bar at 3 writes 10/255 to the window and 10 to the system setting.
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 3, true);
        assertEquals(10 / 255f, vr.getWindow().getAttributes().screenBrightness, 0.0001f);
        assertEquals(10, Settings.System.getInt(vr.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        AudioManager audio = (AudioManager) vr.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = view(R.id.volume_bar);
        // The volume bar at 7 gives a music volume of 3, and the pairs asserted later are 19 to 9
        // and 15 to 7.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 7, true);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The side of the screen selects the control: x = 10 changes brightness and x = width − 10
        // changes volume.
        int width = view(R.id.ll).getWidth();
        VR_Activity.GestureHandler gestures = vr.new GestureHandler();
        brightness.setProgress(100);
        // A 100-pixel upward scroll on the left raises brightness from 100 to 110.
        gestures.onScroll(at(10, 300), at(10, 200), 0, 100);
        assertEquals(110, brightness.getProgress());
        assertEquals(110 / 255f, vr.getWindow().getAttributes().screenBrightness, 0.0001f);

        volume.setProgress(20);
        // A 100-pixel downward scroll on the right lowers volume by one step, from 20 to 19.
        gestures.onScroll(at(width - 10, 200), at(width - 10, 300), 0, -100);
        assertEquals(19, volume.getProgress());
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A 200-pixel downward fling is taken and lowers volume from 19 to 15, while a 30-pixel
        // one is refused with false.
        assertTrue(gestures.onFling(at(width - 10, 200), at(width - 10, 400), 0, 500));
        assertEquals(15, volume.getProgress());
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(gestures.onFling(at(width - 10, 200), at(width - 10, 230), 0, 500));
    }

    @Test
    public void theResizeButtonSwitchesStretchAndCompress() {
        // Each click alternates the resize icon, starting with stretch after the first click.
        view(R.id.screenSize).performClick();
        assertEquals(R.drawable.stretch, image(R.id.screenSize));
        view(R.id.screenSize).performClick();
        assertEquals(R.drawable.compress, image(R.id.screenSize));
    }

    @Test
    public void theVrModeButtonPlaysTheVideoInOneView() {
        // The mode button saves mode 0, finishes this player and starts VideoView_Activity already
        // playing the same saved path, titled with the file name.
        view(R.id.vr_mode).performClick();
        assertEquals(0, prefs().getInt("mode", -1));
        assertTrue(vr.isFinishing());
        VideoView_Activity normal = (VideoView_Activity) Device.next(vr).get();
        VideoView video = normal.findViewById(R.id.video_view);
        assertEquals(prefs().getString("vid_path", null), shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        assertEquals("b.mp4", normal.getTitle());
    }

    private LegacyMediaStore store;

    private File[] takeScreenshot() {
        // Reads back the provider registered for the external images URI, so its files list shows
        // what the screenshot registered; saved images are listed from the VR Video Player folder
        // under Pictures.
        store = (LegacyMediaStore) ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        view(R.id.screenshot).performClick();
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VR Video Player").listFiles();
    }

    /** A screenshot 40 minutes in, past the microseconds that an int holds. */
    private File screenshot() {
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        vr.leftVideo.seekTo(2400000);
        // 2400000 ms × 1000 = 2400000000 µs, which exceeds Integer.MAX_VALUE of 2147483647; the
        // frame is registered at exactly that long time.
        ShadowMediaMetadataRetriever.addFrame(prefs().getString("vid_path", null), 2400000000L, frame);
        File[] saved = takeScreenshot();
        assertEquals(1, saved.length);
        return saved[0];
    }

    @Test
    public void aScreenshotWithNoFrameIsNeitherSavedNorRegistered() {
        // With no frame at the position, nothing is written or registered, a failure toast shows
        // and the preview stays hidden.
        File[] saved = takeScreenshot();
        assertEquals(0, saved.length);
        assertTrue(store.files.isEmpty());
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.screenshot_preview).getVisibility());
    }

    @Test
    public void aScreenshotIsSavedRegisteredAndShared() throws Exception {
        File saved = screenshot();
        // The file name begins with the video name and ends in .png, and the saved image has the
        // frame's 8-pixel width.
        assertTrue(saved.getName().startsWith("b.mp4") && saved.getName().endsWith(".png"));
        assertEquals(8, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(saved.getPath(), store.files.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/png", store.files.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // Taking a screenshot pauses playback and shows the preview.
        assertFalse(vr.leftVideo.isPlaying());
        assertEquals(View.VISIBLE, view(R.id.screenshot_preview).getVisibility());
        assertEquals("Image Saved to Pictures Folder", ShadowToast.getTextOfLatestToast());

        view(R.id.screenshot_preview).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        // Share starts a chooser wrapping an ACTION_SEND of image/png whose stream URI uses the
        // MediaStore authority, and it hides the preview.
        preview.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(vr).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertEquals(MediaStore.AUTHORITY, ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals(View.GONE, view(R.id.screenshot_preview).getVisibility());
    }

    @Test
    public void cancellingThePreviewResumesPlayback() {
        screenshot();
        view(R.id.screenshot_preview).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and resumes both players, with the pause icon back on play.
        preview.findViewById(R.id.cancel).performClick();
        assertFalse(preview.isShowing());
        assertTrue(vr.leftVideo.isPlaying());
        assertTrue(vr.rightVideo.isPlaying());
        assertEquals(R.drawable.ic_pause_circle, image(R.id.play));
    }

    @Test
    public void subtitlesWithoutAnSrtFileAreNotFound() {
        // The toggle runs after the right player is prepared. Without an .srt beside the video it
        // shows a toast and stays off, with both subtitle views hidden.
        shadowOf(vr.rightVideo).getOnPreparedListener().onPrepared(new MediaPlayer());
        view(R.id.subtitle).performClick();
        assertEquals("Subtitle Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.sub_off, image(R.id.subtitle));
        assertEquals(View.GONE, view(R.id.subtitle_text1).getVisibility());
        assertEquals(View.GONE, view(R.id.subtitle_text2).getVisibility());
    }

    @Test
    public void subtitlesBesideTheVideoShowInBothViews() throws Exception {
        String path = prefs().getString("vid_path", null);
        // The .srt shares the video's path with the extension swapped, so b.mp4 pairs with b.srt;
        // mkdirs makes sure the folder exists before writing.
        File srt = new File(path.substring(0, path.lastIndexOf('.')) + ".srt");
        srt.getParentFile().mkdirs();
        Files.write(srt.toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHello\n".getBytes());
        MediaPlayer player = new MediaPlayer();
        shadowOf(vr.rightVideo).getOnPreparedListener().onPrepared(player);
        view(R.id.subtitle).performClick();
        assertEquals(R.drawable.sub_on, image(R.id.subtitle));
        assertEquals(View.VISIBLE, view(R.id.subtitle_text1).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.subtitle_text2).getVisibility());
        // The timed-text listener is read from the private field of the MediaPlayer passed to
        // onPrepared, showing that the toggle registered one there.
        MediaPlayer.OnTimedTextListener listener = ReflectionHelpers.getField(player, "mOnTimedTextListener");
        // TimedText has no public constructor, so reflection builds one carrying italic markup and
        // no bounds.
        listener.onTimedText(player, ReflectionHelpers.callConstructor(TimedText.class,
                ClassParameter.from(String.class, "<i>Hello</i>"), ClassParameter.from(Rect.class, null)));
        // The text reaches the views only after queued main-looper work runs, and both views show
        // Hello without the tags.
        idle(0);
        assertEquals("Hello", text(R.id.subtitle_text1));
        assertEquals("Hello", text(R.id.subtitle_text2));

        view(R.id.subtitle).performClick();
        assertEquals(R.drawable.sub_off, image(R.id.subtitle));
        assertEquals(View.GONE, view(R.id.subtitle_text1).getVisibility());
        assertEquals(View.GONE, view(R.id.subtitle_text2).getVisibility());
    }

    @Test
    public void theTimerMenuCountsDownThenResumesBothPlayers() {
        // Choosing the fsec item pauses playback and asks for confirmation; confirming starts a
        // countdown in progress_info.
        shadowOf(vr).clickMenuItem(R.id.fsec);
        assertFalse(vr.leftVideo.isPlaying());
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to start timer?", ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1100);
        assertEquals(View.VISIBLE, view(R.id.progress_info).getVisibility());
        // At 1.1 s the label reads 3 or 4 seconds left and both players are still paused; 5 s
        // later both play and the label hides.
        assertTrue(text(R.id.progress_info).matches("Time Left: [34] sec"));
        assertFalse(vr.rightVideo.isPlaying());
        idle(5000);
        assertTrue(vr.leftVideo.isPlaying());
        assertTrue(vr.rightVideo.isPlaying());
        assertEquals(View.GONE, view(R.id.progress_info).getVisibility());
    }

    @Test
    public void withoutWriteSettingsAccessTheSystemPageIsRequested() throws Exception {
        AppOpsManager appOps = (AppOpsManager) vr.getSystemService(Context.APP_OPS_SERVICE);
        // Marks this app-op as errored for this uid and package before a new player starts.
        shadowOf(appOps).setMode(23, android.os.Process.myUid(), vr.getPackageName(), AppOpsManager.MODE_ERRORED);
        vr = play(1);
        // The new player opens the write-settings screen for this package and stays not ready;
        // playerReady is static, so every VR_Activity instance shares it.
        Intent settings = shadowOf(vr).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + vr.getPackageName(), settings.getDataString());
        assertFalse(VR_Activity.playerReady);

        // A cancelled result leads to a WRITE_SETTINGS request and a toast, and the player is
        // still not ready.
        shadowOf(vr).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(Manifest.permission.WRITE_SETTINGS, shadowOf(vr).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("Allow permissions to continue", ShadowToast.getTextOfLatestToast());
        assertFalse(VR_Activity.playerReady);

        shadowOf(appOps).setMode(23, android.os.Process.myUid(), vr.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Once the op is allowed, an OK result makes the player ready.
        shadowOf(vr).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(VR_Activity.playerReady);
    }
}
