/*
 * main runs this class through JUnitCore, prints each failure's trace and exits with 0 on success
 * or 1 otherwise. The test reads the video list, inserts each video, launches the app, then reads
 * the folder list's adapter and prints the activity's title followed by one name: count line per
 * row. The videos must be inserted before the launch, because launching runs Main_Activity's
 * onCreate, which reads MediaStore once.
 */
package com.velvovex.vrplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: runs the app under Robolectric, its host here. It puts the videos listed in the file
 * that -Dvideos names into the host's MediaStore, as a device's media scanner would, launches the
 * app through its launcher intent with storage access granted and the device's MediaStore in place
 * (LegacyMediaStore), and prints the folders and counts that the screen shows. A line of the file:
 * the path under the device's storage, length (ms), size (bytes), resolution and date taken (ms),
 * split by tabs; a line that starts with # is a comment.
 * The host's MediaStore names each video's folder after the path's first folder.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // runClasses honours RunWith, so the test still runs in Robolectric's sandbox when started
        // from main.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The videos property must be set; Paths.get(null) throws NullPointerException.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("videos")))) {
            // Only a # in the first column marks a comment; a line with spaces before the # is
            // read as data.
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\t");
            // Each line needs five tab-separated fields, e.g. Movies/a.mp4, 1200, 5000, 1920x1080,
            // 0; fewer throw ArrayIndexOutOfBoundsException, a non-number throws
            // NumberFormatException, and extra fields are ignored.
            addVideo(fields[0], Long.parseLong(fields[1]), Long.parseLong(fields[2]), fields[3], Long.parseLong(fields[4]));
        }
        Activity activity = launch();

        ListView folders = activity.findViewById(R.id.folder_list);
        ListAdapter adapter = folders.getAdapter();
        System.out.println(activity.getTitle());
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, apart from whatever the
            // ListView laid out.
            View row = adapter.getView(i, null, folders);
            System.out.println(((TextView) row.findViewById(R.id.folder_name)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.video_num)).getText());
        }
    }

    /** Puts a video into the host's MediaStore as a device's media scanner would. */
    static void addVideo(String path, long length, long size, String resolution, long date) {
        File file = new File(path);
        ContentValues video = new ContentValues();
        // Movies/a.mp4 gives Movies/; a bare name has a null parent and gives null/.
        video.put(MediaStore.Video.Media.RELATIVE_PATH, file.getParent() + "/");
        video.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        video.put(MediaStore.Video.Media.DURATION, length);
        video.put(MediaStore.Video.Media.SIZE, size);
        video.put(MediaStore.Video.Media.RESOLUTION, resolution);
        video.put(MediaStore.Video.Media.DATE_TAKEN, date);
        // No _data is put, so even with LegacyMediaStore installed, this insert would go to the
        // host.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
    }

    /** Launches the app through its launcher intent, with storage access granted and the device's MediaStore. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Installed before the activity is built, so loadFolders' query reaches it and is passed
        // on to the host that holds the videos.
        Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        // Granted ahead of time so Main_Activity loads the folders inside onCreate instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // getLaunchIntentForPackage returns null when no activity is declared as the launcher, and
        // start would then throw NullPointerException.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    /** Starts the activity that the intent names, as Android would. */
    static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start, post-create, resume and visible, so onCreate's loading
            // is over when it returns.
            return Robolectric.buildActivity(activity, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
