/*
 * Titles the screen with the saved name and plays the saved path in a VideoView with standard
 * transport controls; both values come from my_prefs.
 */
package com.velvovex.vrplayer;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.BaseActivity;

/**
 * Normal mode: plays the video that VR_Activity kept in my_prefs in one view.
 */
public class VideoView_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoview);
        SharedPreferences prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        setTitle(prefs.getString("name", ""));
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(prefs.getString("vid_path", "")));
        // VideoView accepts start before preparation ends and begins playing once the video is
        // prepared.
        videoView.start();
    }
}
