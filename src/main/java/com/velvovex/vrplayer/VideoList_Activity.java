/*
 * Lists the videos of the folder named by the intent's folder extra in a vertical RecyclerView,
 * with the folder as the screen title.
 */
package com.velvovex.vrplayer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.BaseActivity;
import com.VideoAdapter;
import com.VideoDatabase;

/**
 * One folder's videos (extra "folder"), in sort 1, the order VR_Activity's next and previous
 * follow.
 */
public class VideoList_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        String folder = getIntent().getStringExtra("folder");
        setTitle(folder);
        VideoDatabase database = new VideoDatabase(this);
        database.open();
        RecyclerView videoList = findViewById(R.id.video_list);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        // Sort 1 is name order with case ignored; the cursor comes from the database opened just
        // above.
        videoList.setAdapter(new VideoAdapter(this, database.getFolderVideosSort1(folder), folder, 1));
    }
}
