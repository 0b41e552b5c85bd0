/*
 * Plays the video at the intent's data URI as soon as the screen is created; the back button is
 * handled by a SwitchClickListener built with code 4.
 */
package com.launcher.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.launcher.plauncher.R;

import app.listeners.SwitchClickListener;

public final class VideoPreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview);
        VideoView video = findViewById(R.id.video_view);
        video.setVideoURI(getIntent().getData());
        // VideoView accepts start() before preparation finishes and begins playback once it is
        // ready.
        video.start();
        findViewById(R.id.video_back).setOnClickListener(new SwitchClickListener(this, 4));
    }
}
