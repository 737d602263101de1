/*
 * Drives the app through Start the way a user would. launch returns the main activity, openFolder
 * taps a folder row and starts the list activity that tap asked for, and row lays out a
 * RecyclerView so its holders exist. next reads the last intent an activity sent from its shadow
 * and starts it.
 */
package com.velvovex.vrplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.android.controller.ActivityController;

/**
 * The app as its tests drive it: launched as the start launches it, and each activity started by
 * the intent the app itself sends.
 */
final class Device {

    static Main_Activity launch() {
        return (Main_Activity) Start.launch();
    }

    /** Launches the app and taps the folder at the given row. */
    static VideoList_Activity openFolder(int position) {
        Main_Activity main = launch();
        // getView with no view to recycle builds a fresh row for that position, and clicking its
        // folder_ll fires the row's own handler.
        main.folderList.getAdapter().getView(position, null, main.folderList).findViewById(R.id.folder_ll).performClick();
        return (VideoList_Activity) next(main).get();
    }

    /** The list's row at the given position, once the list is laid out. */
    static View row(Activity list, int position) {
        RecyclerView videos = list.findViewById(R.id.video_list);
        // Without an exact measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 1920);
        return videos.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity that the given one started last. */
    static ActivityController<? extends Activity> next(Activity from) {
        return Start.start(shadowOf(from).getNextStartedActivity());
    }
}
