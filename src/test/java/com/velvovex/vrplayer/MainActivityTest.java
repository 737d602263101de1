/*
 * Exercises the launcher screen, Main_Activity, through Device and Start. It covers the folder
 * list built from videos added with Start.addVideo, the intent that a folder tap sends, the promo
 * page in its WebView, and the storage permission request. Rows are read by asking the adapter for
 * a fresh view, and the WebView's last loaded page is read from its shadow.
 */
package com.velvovex.vrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static View row(Main_Activity activity, int position) {
        ListView list = activity.findViewById(R.id.folder_list);
        ListAdapter adapter = list.getAdapter();
        // Passing no view to recycle makes the adapter inflate and bind a new row on each call, so
        // repeated calls for one position are independent.
        return adapter.getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theLauncherListsTheVideoFoldersWithTheirCounts() {
        // Videos under Movies and Movies/Trips both count toward Movies, and DCIM/Camera counts
        // toward DCIM, so the list has two rows.
        Start.addVideo("Movies/a.mp4", 1000, 10, "1920x1080", 1);
        Start.addVideo("Movies/Trips/b.mp4", 2000, 20, "1920x1080", 2);
        Start.addVideo("DCIM/Camera/c.mp4", 3000, 30, "1280x720", 3);

        Main_Activity activity = Device.launch();

        ListView list = activity.findViewById(R.id.folder_list);
        // Reset after launch, so the close-guard check below counts only leaks from counting and
        // binding rows.
        ShadowCloseGuard.reset();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("DCIM", text(row(activity, 0), R.id.folder_name));
        assertEquals("1 Video", text(row(activity, 0), R.id.video_num));
        assertEquals("Movies", text(row(activity, 1), R.id.folder_name));
        // The count label is singular for one video and plural otherwise.
        assertEquals("2 Videos", text(row(activity, 1), R.id.video_num));
        assertTrue("rows leave no cursor open", ShadowCloseGuard.getErrors().isEmpty());
    }

    @Test
    public void eachStartReplacesTheVideosWithTheDevicesOwn() {
        Start.addVideo("Movies/a.mp4", 1000, 10, "1920x1080", 1);
        Device.launch();
        // The second launch still shows one video, so each start replaces the stored videos rather
        // than adding to them.
        Main_Activity again = Device.launch();
        assertEquals("1 Video", text(row(again, 0), R.id.video_num));
    }

    @Test
    public void tappingAFolderOpensItsVideoList() {
        Start.addVideo("Movies/a.mp4", 1000, 10, "1920x1080", 1);
        Main_Activity activity = Device.launch();
        row(activity, 0).findViewById(R.id.folder_ll).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoList_Activity.class.getName(), started.getComponent().getClassName());
        // The folder name travels in the "folder" string extra.
        assertEquals("Movies", started.getStringExtra("folder"));
    }

    @Test
    public void thePromoLoadsOnTheFirstConnectedStartOnly() {
        Main_Activity first = Device.launch();
        // Only the first launch loads the promo page; a later launch leaves the WebView with
        // nothing loaded.
        assertEquals("http://promo.example/player", shadowOf((WebView) first.findViewById(R.id.webview)).getLastLoadedUrl());
        Main_Activity second = Device.launch();
        assertNull(shadowOf((WebView) second.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void thePromoWaitsForAConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the launch loads nothing, and that start does not use up the
        // first load, which the connected launch after it still makes.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Main_Activity offline = Device.launch();
        assertNull(shadowOf((WebView) offline.findViewById(R.id.webview)).getLastLoadedUrl());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        Main_Activity connected = Device.launch();
        assertEquals("http://promo.example/player", shadowOf((WebView) connected.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void withoutStorageAccessTheLauncherAsksForIt() {
        // Started straight from an intent, the activity asks for READ_EXTERNAL_STORAGE and sets no
        // folder adapter.
        Main_Activity activity = (Main_Activity) Start.start(new Intent(RuntimeEnvironment.getApplication(), Main_Activity.class)).get();
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(activity.folderList.getAdapter());

        Start.addVideo("Movies/a.mp4", 1000, 10, "1920x1080", 1);
        // Once the grant is recorded and the result delivered, the list is filled, including the
        // video added after the first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(0, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("1 Video", text(row(activity, 0), R.id.video_num));
    }
}
