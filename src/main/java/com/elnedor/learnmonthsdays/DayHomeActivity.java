/*
 * Shows the day section's hub, with learn, quiz, home and sound buttons and a banner ad. A tap
 * plays a short clip through myClick, and only when that clip finishes does the activity open
 * DayMainActivity or DayQuizActivity, or go back to MainActivityNew. The myClick flag blocks
 * further taps until then. Background music from SoundService follows the stored sound preference:
 * onResume and the sound button start or stop it, and every pause stops it.
 */
package com.elnedor.learnmonthsdays;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DayHomeActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView mLearn,mQuiz,mHome,mSound;
    Animation myAnim;
    /**
     * Tap gate: it is set false when a clip starts and back to true only in that clip's completion
     * listener, so taps during playback play nothing and navigate nowhere.
     */
    boolean myClick =true;
    /**
     * Holds the most recent clip so that onBackPressed can release it; each new clip replaces it.
     */
    MediaPlayer mp_object;
    private AdView mAdView;
    Preferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_home);

        preferences=Preferences.getInstance(this);
        mLearn=findViewById(R.id.iv_day_learn);
        mQuiz=findViewById(R.id.iv_day_quiz);
        mHome=findViewById(R.id.iv_home);
        mSound=findViewById(R.id.iv_sound);

        mAdView = findViewById(R.id.adView);
        // A fresh AdRequest with no options asks for a banner each time the activity is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Load animations....
        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        //Use custom animation interpolator
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        mLearn.setOnClickListener(this);
        mQuiz.setOnClickListener(this);
        mHome.setOnClickListener(this);
        mSound.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // A sound preference of 1 means on and restarts the music that onPause stopped; any other
        // value shows the off icon and keeps the service stopped.
        super.onResume();
        //set sound icon
        if (preferences.getSoundBG()==1){
            mSound.setImageResource(R.drawable.sound_on);
            startService(new Intent(DayHomeActivity.this, SoundService.class));
        }else {
            mSound.setImageResource(R.drawable.sound_off);
            stopService(new Intent(DayHomeActivity.this, SoundService.class));
        }
    }

    @Override
    public void onClick(View v) {
        int id =v.getId();
        if (id==R.id.iv_day_learn){
            myClick("learn");
            // The bounce animation starts even when myClick ignores the tap, so the button still
            // reacts visually while a clip is playing.
            mLearn.startAnimation(myAnim);
        }else if (id==R.id.iv_day_quiz){
            myClick("quiz");
            mQuiz.startAnimation(myAnim);
        }else if (id==R.id.iv_home){
            // Home only plays the click clip here; the clip's completion listener calls
            // onBackPressed, which opens MainActivityNew.
            myClick("home");

        }else if (id==R.id.iv_sound){
            // Flips the stored value between 1 and 0 and keeps the icon and the service in step; a
            // stored value other than 0 or 1 matches neither branch, so the tap changes nothing.
            if (preferences.getSoundBG()==1){
                mSound.setImageResource(R.drawable.sound_off);
                preferences.setSoundBG(0);
                stopService(new Intent(DayHomeActivity.this, SoundService.class));
            }else if(preferences.getSoundBG()==0){
                mSound.setImageResource(R.drawable.sound_on);
                preferences.setSoundBG(1);
                startService(new Intent(DayHomeActivity.this, SoundService.class));
            }
        }
    }

    @Override
    public void onBackPressed(){
        // A clip still playing is released, so its completion cannot open another screen.
        if (mp_object != null) mp_object.release();
        try{
            super.onBackPressed();
            // MainActivityNew is started explicitly before finishing, so back from this hub always
            // lands on the main menu, whatever the back stack holds.
            startActivity(new Intent(this,MainActivityNew.class));
            finish();
        }catch (NullPointerException e){}
    }

    /**
     * Music stops on every pause, including when this hub leaves for the next screen;
     * DayMainActivity starts it again in its own onResume if the preference is 1.
     */
    @Override
    protected void onPause() {
        //stop music
        stopService(new Intent(DayHomeActivity.this, SoundService.class));
        super.onPause();
    }

    /**
     * Plays the clip for the button named by q, compared ignoring case, and leaves the follow-up
     * action to that clip's completion listener.
     */
    private void myClick(final String q) {
        if (myClick){
            myClick=false;

        if (q.equalsIgnoreCase("home")){
            mp_object = MediaPlayer.create(DayHomeActivity.this, R.raw.click);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Each listener first releases its player and reopens the gate, and only then
                    // acts, so a repeated tap or the next screen starts with no clip held.
                    mediaPlayer.release();
                    myClick=true;
                    onBackPressed();
                }
            });
        }else if (q.equalsIgnoreCase("sound")){
            mp_object = MediaPlayer.create(DayHomeActivity.this, R.raw.click);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    myClick=true;
                }
            });
        }else if (q.equalsIgnoreCase("learn")){
            mp_object = MediaPlayer.create(DayHomeActivity.this, R.raw.learn);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    myClick=true;
                    // finish removes this hub, so back from DayMainActivity goes through that
                    // screen's onBackPressed, which starts DayHomeActivity again.
                    Intent intent=new Intent(DayHomeActivity.this, DayMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }else if (q.equalsIgnoreCase("quiz")){
            mp_object = MediaPlayer.create(DayHomeActivity.this, R.raw.quiz);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    myClick=true;
                    Intent intent=new Intent(DayHomeActivity.this, DayQuizActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
      }
    }

}
