/*
 * Plays the video from the "videoUrl" extra with standard playback controls, or shows an
 * empty-state view when no URL was given. The back image closes the screen in either case.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;

/**
 * 播放房源视频（extra "videoUrl"）
 */
public class VideoActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the empty check, so back still works when no video is shown.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String videoUrl = getIntent().getStringExtra("videoUrl");
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        // A null or empty URL shows tv_empty and returns before any player setup.
        if (TextUtils.isEmpty(videoUrl)) {
            findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }
}
