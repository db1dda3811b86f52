/*
 * Builds its layout in code, a black frame with a centered VideoView as wide as the screen; it
 * starts playing at once, pauses when the activity pauses and stops playback when it is destroyed.
 */
package com.gartavo.qiudai.widget.pictureselector;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at the "video_path" extra full screen, with the system's play controls.
 */
public class PictureVideoPlayActivity extends Activity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(getIntent().getStringExtra("video_path"));
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        mVideoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // stopPlayback releases the player so it does not outlive the activity.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
