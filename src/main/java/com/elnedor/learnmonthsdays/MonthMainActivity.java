/*
 * Shows the months learning grid: twelve month images, plus home and back arrows and a
 * background-music toggle. A tap on a month plays that month's name clip and bounces the image.
 * When the clip completes, it opens MonthMainDetail with the month number, 1 to 12, as the "month"
 * extra. Home and back play a click clip first; home opens the start menu, while back goes through
 * onBackPressed to the months landing screen. One myClick flag keeps to a single clip and
 * navigation at a time, and music follows the stored setting across pause and resume.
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

public class MonthMainActivity extends AppCompatActivity implements View.OnClickListener {

    Preferences preferences;

    ImageView mSound, mHome, mBack, mJan, mFeb, mMar, mApr, mMay, mJun, mJul, mAug, mSep, mOct, mNov, mDec;
    Animation myAnim;
    MediaPlayer mp_object;

    /**
     * myIntent and myClick share this flag, so a month tap is blocked while a home or back clip
     * plays, and the other way round.
     */
    boolean myClick = true;
    /**
     * Indexed by month number: index 0 holds 0 and onClick never passes it, so 1 picks the January
     * clip and 12 the December clip.
     */
    Integer[] monthSound = {0, R.raw.january, R.raw.february, R.raw.march, R.raw.april, R.raw.may, R.raw.june, R.raw.july,
            R.raw.august, R.raw.september, R.raw.october, R.raw.november, R.raw.december};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_main);

        preferences = Preferences.getInstance(this);

        mHome = findViewById(R.id.iv_home);
        mBack = findViewById(R.id.iv_back);
        mSound = findViewById(R.id.iv_sound);

        mJan = findViewById(R.id.iv_jan);
        mFeb = findViewById(R.id.iv_feb);
        mMar = findViewById(R.id.iv_mar);
        mApr = findViewById(R.id.iv_apr);
        mMay = findViewById(R.id.iv_may);
        mJun = findViewById(R.id.iv_jun);
        mJul = findViewById(R.id.iv_jul);
        mAug = findViewById(R.id.iv_aug);
        mSep = findViewById(R.id.iv_sep);
        mOct = findViewById(R.id.iv_oct);
        mNov = findViewById(R.id.iv_nov);
        mDec = findViewById(R.id.iv_dec);

        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        mHome.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSound.setOnClickListener(this);
        mJan.setOnClickListener(this);
        mFeb.setOnClickListener(this);
        mMar.setOnClickListener(this);
        mApr.setOnClickListener(this);
        mMay.setOnClickListener(this);
        mJun.setOnClickListener(this);
        mJul.setOnClickListener(this);
        mAug.setOnClickListener(this);
        mSep.setOnClickListener(this);
        mOct.setOnClickListener(this);
        mNov.setOnClickListener(this);
        mDec.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_home) {
                myClick("home");

        } else if (id == R.id.iv_back) {
                myClick("back");

        } else if (id == R.id.iv_sound) {
                // The same immediate toggle as on the months landing screen: 1 becomes 0 and stops
                // the music service, 0 becomes 1 and starts it.
                if (preferences.getSoundBG() == 1) {
                    mSound.setImageResource(R.drawable.sound_off);
                    preferences.setSoundBG(0);
                    stopService(new Intent(this, SoundService.class));
                } else if (preferences.getSoundBG() == 0) {
                    mSound.setImageResource(R.drawable.sound_on);
                    preferences.setSoundBG(1);
                    startService(new Intent(this, SoundService.class));
                }

        } else if (id == R.id.iv_jan) {
                myIntent(1);
                // The bounce starts even when myIntent ignores the tap because a clip is playing.
                mJan.startAnimation(myAnim);

        } else if (id == R.id.iv_feb) {
                myIntent(2);
                mFeb.startAnimation(myAnim);

        } else if (id == R.id.iv_mar) {
                // The number both selects the clip and travels to the detail screen: March passes
                // 3, plays monthSound[3] and sends month = 3.
                myIntent(3);
                mMar.startAnimation(myAnim);

        } else if (id == R.id.iv_apr) {
                myIntent(4);
                mApr.startAnimation(myAnim);

        } else if (id == R.id.iv_may) {
                myIntent(5);
                mMay.startAnimation(myAnim);

        } else if (id == R.id.iv_jun) {
                myIntent(6);
                mJun.startAnimation(myAnim);

        } else if (id == R.id.iv_jul) {
                myIntent(7);
                mJul.startAnimation(myAnim);

        } else if (id == R.id.iv_aug) {
                myIntent(8);
                mAug.startAnimation(myAnim);

        } else if (id == R.id.iv_sep) {
                myIntent(9);
                mSep.startAnimation(myAnim);

        } else if (id == R.id.iv_oct) {
                myIntent(10);
                mOct.startAnimation(myAnim);

        } else if (id == R.id.iv_nov) {
                myIntent(11);
                mNov.startAnimation(myAnim);

        } else if (id == R.id.iv_dec) {
                myIntent(12);
                mDec.startAnimation(myAnim);
        }
    }

    @Override
    public void onBackPressed() {
        // A clip still playing is released, so its completion cannot open another screen.
        if (mp_object != null) mp_object.release();
        // A NullPointerException thrown anywhere in this block is caught and ignored, which leaves
        // this screen open.
        try {
            super.onBackPressed();
            // super.onBackPressed finishes this screen. The months landing screen is started
            // explicitly, because it finished itself when it opened this one.
            Intent intent = new Intent(MonthMainActivity.this, MonthHomeActivity.class);
            startActivity(intent);
            finish();
        } catch (NullPointerException e) {

        }
    }

    private void myIntent(final int month) {
        if (myClick) {
            myClick = false;
            // month comes from onClick as 1 to 12 and indexes monthSound directly.
            mp_object = MediaPlayer.create(MonthMainActivity.this, monthSound[month]);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    myClick = true;
                    Intent intent = new Intent(MonthMainActivity.this, MonthMainDetail.class);
                    // month is final so the listener can still read it when the clip ends.
                    intent.putExtra("month", month);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private void myClick(final String type) {
        if (myClick) {
            myClick = false;
            mp_object = MediaPlayer.create(MonthMainActivity.this, R.raw.click);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    myClick = true;
                    // Home skips the months landing screen and goes straight to the start menu;
                    // back returns one level through onBackPressed.
                    if (type.equalsIgnoreCase("home")) {
                        Intent intent = new Intent(MonthMainActivity.this, MainActivityNew.class);
                        startActivity(intent);
                        finish();
                    } else if (type.equalsIgnoreCase("back")) {
                        onBackPressed();
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music stops whenever this screen is paused, even on the way to another screen of the
        // app.
        stopService(new Intent(this, SoundService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the icon and the service follow the stored setting, so a toggle made on another
        // screen is reflected here on return.
        if (preferences.getSoundBG() == 1) {
            mSound.setImageResource(R.drawable.sound_on);
            startService(new Intent(this, SoundService.class));
        } else {
            mSound.setImageResource(R.drawable.sound_off);
            stopService(new Intent(this, SoundService.class));
        }
    }
}
