/*
 * Plays a full-screen splash video at launch and then opens MainActivityNew. onCreate sets the
 * background-sound preference to 1 and finds the VideoView. onResume hides the system bars and
 * starts the video. The activity is its own completion listener, so the end of the video opens the
 * main screen and finishes the splash, which keeps back from returning to it.
 */
package com.elnedor.learnmonthsdays;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class SpalashActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    private View mContentView;
    Preferences preferences;
    VideoView splashVideo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalash);

        preferences = Preferences.getInstance(SpalashActivity.this);
        preferences.setSoundBG(1);

        splashVideo = findViewById(R.id.videoView);


    }

    @Override
    protected void onResume() {
        super.onResume();

        mContentView = findViewById(R.id.fullscreen_content);

        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The raw clip is given to VideoView as an android.resource URI built from the package
        // name and the resource id.
        splashVideo.setVideoPath("android.resource://" + getPackageName()+"/"+ R.raw.splash);
        splashVideo.start();

        splashVideo.setOnCompletionListener(this);
    }

    /* Video Completion Method */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        Intent intent = new Intent(SpalashActivity.this, MainActivityNew.class);
        startActivity(intent);
        finish();
    }
}
