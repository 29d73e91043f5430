/*
 * Lists the seven days as tappable images, along with back, home and sound buttons. A day tap
 * plays that day's spoken name and, once the clip ends, opens DayMainDetail with the day number 1
 * to 7 as the "day" extra. Back and home play a click and then return to DayHomeActivity or
 * MainActivityNew. The myClick flag lets only one clip run at a time. Background music from
 * SoundService is started or stopped from the stored sound preference on resume and by the sound
 * button, and it is stopped on pause.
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

public class DayMainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView mHome,mSound,mBack,mMon,mTue,mWed,mThu,mFri,mSat,mSun;
    Animation myAnim;
    /**
     * Cleared when a clip starts and set again in that clip's completion listener; myIntent and
     * myClick both check it, so a day tap and a back or home tap cannot overlap.
     */
    boolean myClick =true;
    MediaPlayer mp_object;
    /**
     * Indexed by day number: the leading 0 puts Monday at index 1, so each day from 1 to 7 selects
     * its clip directly.
     */
    Integer[] daySound ={0, R.raw.monday, R.raw.tuesday, R.raw.wednesday, R.raw.thursday, R.raw.friday, R.raw.saturday, R.raw.sunday};
    Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_main);

        preferences=Preferences.getInstance(this);

        mBack=findViewById(R.id.iv_back);
        mHome=findViewById(R.id.iv_home);
        mSound=findViewById(R.id.iv_sound);
        mMon=findViewById(R.id.iv_mon);
        mTue=findViewById(R.id.iv_tue);
        mWed=findViewById(R.id.iv_wed);
        mThu=findViewById(R.id.iv_thu);
        mFri=findViewById(R.id.iv_fri);
        mSat=findViewById(R.id.iv_sat);
        mSun=findViewById(R.id.iv_sun);

        //Load animations....
        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        //Use custom animation interpolator
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        mBack.setOnClickListener(this);
        mHome.setOnClickListener(this);
        mSound.setOnClickListener(this);
        mMon.setOnClickListener(this);
        mTue.setOnClickListener(this);
        mWed.setOnClickListener(this);
        mThu.setOnClickListener(this);
        mFri.setOnClickListener(this);
        mSat.setOnClickListener(this);
        mSun.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // A preference of 1 restarts the music that onPause stopped; any other value shows the off
        // icon and keeps the service stopped.
        super.onResume();
        //set sound icon
        if (preferences.getSoundBG()==1){
            mSound.setImageResource(R.drawable.sound_on);
            startService(new Intent(DayMainActivity.this, SoundService.class));
        }else {
            mSound.setImageResource(R.drawable.sound_off);
            stopService(new Intent(DayMainActivity.this, SoundService.class));
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // Home and back go through myClick, so the screen changes only after the click clip ends.
        if (id==R.id.iv_home){
            myClick("home");
        }else if (id==R.id.iv_back){
            myClick("back");

        }else if (id==R.id.iv_mon){
            // Each day button passes its number to myIntent and bounces; the animation runs even
            // when the tap is ignored because a clip is still playing.
            myIntent(1);
            mMon.startAnimation(myAnim);
        }else if (id==R.id.iv_tue){
            myIntent(2);
            mTue.startAnimation(myAnim);
        }else if (id==R.id.iv_wed){
            myIntent(3);
            mWed.startAnimation(myAnim);
        }else if (id==R.id.iv_thu){
            myIntent(4);
            mThu.startAnimation(myAnim);
        }else if (id==R.id.iv_fri){
            myIntent(5);
            mFri.startAnimation(myAnim);
        }else if (id==R.id.iv_sat){
            myIntent(6);
            mSat.startAnimation(myAnim);
        }else if (id==R.id.iv_sun){
            myIntent(7);
            mSun.startAnimation(myAnim);

        }else if (id==R.id.iv_sound){
            // Flips the stored value between 1 and 0 and keeps the icon and the service in step;
            // any other stored value matches neither branch, so the tap changes nothing.
            if (preferences.getSoundBG()==1){
                mSound.setImageResource(R.drawable.sound_off);
                preferences.setSoundBG(0);
                stopService(new Intent(DayMainActivity.this, SoundService.class));
            }else if(preferences.getSoundBG()==0){
                mSound.setImageResource(R.drawable.sound_on);
                preferences.setSoundBG(1);
                startService(new Intent(DayMainActivity.this, SoundService.class));
            }
        }
    }

    @Override
    public void onBackPressed(){
        // A clip still playing is released, so its completion cannot open another screen.
        if (mp_object != null) mp_object.release();
        try{
            super.onBackPressed();
            // Back from the day list always lands on DayHomeActivity, which is started explicitly
            // before this activity finishes.
            startActivity(new Intent(this,DayHomeActivity.class));
            finish();
        }catch (NullPointerException e){}
    }

    /**
     * Example: Wednesday passes day 3, so daySound[3], R.raw.wednesday, plays, and on completion
     * DayMainDetail receives the extra "day" = 3. day must lie within the array's bounds, or the
     * lookup throws.
     */
    private void myIntent(final int day) {
        if (myClick){
            myClick=false;
            mp_object = MediaPlayer.create(DayMainActivity.this, daySound[day]);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The player is released before the next activity starts, and finish removes
                    // the day list so it is not left under the detail screen.
                    mediaPlayer.release();
                    myClick=true;
                    Intent intent=new Intent(DayMainActivity.this,DayMainDetail.class);
                    intent.putExtra("day",day);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    /**
     * Plays the click clip for back or home; the chosen action waits until the clip ends, so the
     * whole sound is heard before the screen changes.
     */
    private void myClick(final String q) {
        if (myClick){
            myClick=false;
            mp_object = MediaPlayer.create(DayMainActivity.this, R.raw.click);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    myClick=true;
                    if(q.equalsIgnoreCase("home")){
                        Intent intent=new Intent(DayMainActivity.this,MainActivityNew.class);
                        startActivity(intent);
                        finish();
                    }else if (q.equalsIgnoreCase("back")){
                        // Reuses onBackPressed, which releases mp_object and opens
                        // DayHomeActivity.
                        onBackPressed();
                    }

                }
            });
        }

    }

    /**
     * Unlike in DayHomeActivity, music stops here after super.onPause; in both screens it stays
     * off until an onResume sees a preference of 1.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //stop music
        stopService(new Intent(DayMainActivity.this, SoundService.class));
    }
}
