package com.velvovex.vrplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The device for the app's tests: videos put into the host's MediaStore, as its scanner would, and
 * the app's activities started by the intents the app itself sends.
 */
final class Device {

    static void addVideo(String relativePath, String name, long length, long size, String resolution, long date) {
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);
        video.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        video.put(MediaStore.Video.Media.DURATION, length);
        video.put(MediaStore.Video.Media.SIZE, size);
        video.put(MediaStore.Video.Media.RESOLUTION, resolution);
        video.put(MediaStore.Video.Media.DATE_TAKEN, date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
    }

    /** Launches the app through its launcher intent, with storage access granted. */
    static Main_Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (Main_Activity) start(launch).get();
    }

    /** Launches the app and taps the folder at the given row. */
    static VideoList_Activity openFolder(int position) {
        Main_Activity main = launch();
        main.folderList.getAdapter().getView(position, null, main.folderList).findViewById(R.id.folder_ll).performClick();
        return (VideoList_Activity) next(main).get();
    }

    /** The list's row at the given position, once the list is laid out. */
    static View row(Activity list, int position) {
        RecyclerView videos = list.findViewById(R.id.video_list);
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 1920);
        return videos.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity that the intent names, as Android would. */
    static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(activity, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    static ActivityController<? extends Activity> next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }
}
