/*
 * Shows the months section's landing screen, with a bouncing learn button, a bouncing quiz button,
 * home and back arrows and a background-music toggle. Navigation taps go through myClick, which
 * plays a clip and moves on only when it completes; until then the myClick flag blocks other
 * navigation taps. Back, home and the device back key all end in onBackPressed, which returns to
 * the start menu. Background music follows the stored sound setting: it stops on pause and starts
 * again on resume when the setting is 1.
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

public class MonthHomeActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView mMain, mQuestion, mHome, mBack, mSound;
    Preferences preferences;
    Animation myAnim;
    MediaPlayer mp_object;
    /**
     * True while a navigation tap may be accepted; myClick clears it and each completion listener
     * restores it.
     */
    boolean myClick = true;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_home);

        preferences = Preferences.getInstance(this);

        mMain = findViewById(R.id.month_main);
        mQuestion = findViewById(R.id.month_ques);
        mHome = findViewById(R.id.iv_home);
        mBack = findViewById(R.id.iv_back);
        mSound = findViewById(R.id.iv_sound);
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // A banner ad is requested with default options once each time the screen is created.
        mAdView.loadAd(adRequest);

        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // One animation instance is shared by both buttons, so the interpolator is set on it once
        // here.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        mHome.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSound.setOnClickListener(this);
        mMain.setOnClickListener(this);
        mQuestion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.month_main) {
                // myClick runs first, and the bounce starts even when myClick ignores the tap
                // because a clip is playing.
                myClick("learn");
                mMain.startAnimation(myAnim);

        } else if (id == R.id.month_ques) {
                myClick("quiz");
                mQuestion.startAnimation(myAnim);

        } else if (id == R.id.iv_back) {
                // The back and home arrows behave the same: a click clip, then onBackPressed.
                myClick("home");

        } else if (id == R.id.iv_home) {
                myClick("home");

        } else if (id == R.id.iv_sound) {
                // Toggles at once, without a clip: 1 becomes 0 and stops the music service, 0
                // becomes 1 and starts it, and any other stored value changes nothing.
                if (preferences.getSoundBG() == 1) {
                    mSound.setImageResource(R.drawable.sound_off);
                    preferences.setSoundBG(0);
                    stopService(new Intent(this, SoundService.class));
                } else if (preferences.getSoundBG() == 0) {
                    mSound.setImageResource(R.drawable.sound_on);
                    preferences.setSoundBG(1);
                    startService(new Intent(this, SoundService.class));
                }
        }
    }

    @Override
    public void onBackPressed() {
        // A clip still playing is released, so its completion cannot open another screen.
        if (mp_object != null) mp_object.release();
        // super.onBackPressed finishes this screen. The start menu is then started explicitly,
        // because it finished itself when it opened this screen.
        super.onBackPressed();
        Intent intent = new Intent(MonthHomeActivity.this,MainActivityNew.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music stops whenever this screen leaves the foreground, including a switch to another
        // screen.
        stopService(new Intent(this, SoundService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the icon and the service are reset from the stored value here, so a change made on
        // another screen shows up on return.
        if (preferences.getSoundBG() == 1) {
            mSound.setImageResource(R.drawable.sound_on);
            startService(new Intent(this, SoundService.class));
        } else {
            mSound.setImageResource(R.drawable.sound_off);
            stopService(new Intent(this, SoundService.class));
        }
    }

    private void myClick(String flag) {

        // A second tap while a clip is still playing is dropped here.
        if (myClick) {
            myClick = false;

            if (flag.equalsIgnoreCase("home")) {
                mp_object = MediaPlayer.create(MonthHomeActivity.this, R.raw.click);
                mp_object.start();
                mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        myClick = true;
                        // Runs after this player is released and leads back to the start menu.
                        onBackPressed();
                    }
                });
            } else if (flag.equalsIgnoreCase("sound")) {
                mp_object = MediaPlayer.create(MonthHomeActivity.this, R.raw.click);
                mp_object.start();
                mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        myClick = true;
                        if (preferences.getSoundBG() == 1) {
                            mSound.setImageResource(R.drawable.sound_off);
                            preferences.setSoundBG(0);
                            stopService(new Intent(MonthHomeActivity.this, SoundService.class));
                        } else if (preferences.getSoundBG() == 0) {
                            mSound.setImageResource(R.drawable.sound_on);
                            preferences.setSoundBG(1);
                            startService(new Intent(MonthHomeActivity.this, SoundService.class));
                        }
                    }
                });
            } else if (flag.equalsIgnoreCase("learn")) {
                mp_object = MediaPlayer.create(MonthHomeActivity.this, R.raw.learn);
                mp_object.start();
                mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        myClick = true;
                        Intent intent = new Intent(MonthHomeActivity.this, MonthMainActivity.class);
                        startActivity(intent);
                        // finish after startActivity removes this screen, so the next screen has
                        // to open it again explicitly to return here.
                        finish();
                    }
                });
            } else if (flag.equalsIgnoreCase("quiz")) {
                mp_object = MediaPlayer.create(MonthHomeActivity.this, R.raw.quiz);
                mp_object.start();
                mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        myClick = true;
                        Intent intent = new Intent(MonthHomeActivity.this, MonthQuizActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    }
}
