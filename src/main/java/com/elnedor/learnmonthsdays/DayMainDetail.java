/*
 * Teaches one weekday by spelling it aloud, starting from the 1-based "day" intent extra.
 * createMyView hides all nine letter views and shows the first, then mySound1 starts a chain of
 * completion callbacks. Each callback plays the next letter clip and reveals the next letter,
 * until wordCount letters are shown. daySound then shows the day text and plays the whole word,
 * and its completion re-enables previous and next. The fields count, wordCount, mp_object, myClick
 * and myClickButton carry state between these callbacks and the click handler, and Preferences
 * decides whether SoundService background music runs while the screen is visible.
 */
package com.elnedor.learnmonthsdays;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * One onClick method handles all six image buttons, telling them apart by view id.
 */
public class DayMainDetail extends AppCompatActivity implements View.OnClickListener {
    ImageView mBack,mSound,mPrevious,mNext,mRepeat,mHome;
    /**
     * day is the 1-based value from the intent, and count is the 0-based index used for every
     * per-day table. For example, day 3 gives count 2, which is WEDNESDAY.
     */
    int day,count,wordCount;
    /**
     * Stays false only while the click sound in myClick plays. It gates home, back and repeat, so
     * a second tap during that sound is ignored.
     */
    boolean myClick=true;
    /**
     * Stays false from the start of each spelling chain until daySound finishes, so previous and
     * next only act once the whole word has been heard.
     */
    boolean myClickButton=false;
    ArrayList<MonthPojo>myList;
    Preferences preferences;
    TextView m1,m2,m3,m4,m5,m6,m7,m8,m9,mTypeDay;
    /**
     * Holds the letter clips for the current day, chosen in createMyView from count, and passed
     * down the mySoundN chain.
     */
    Integer[]mySoundTable;
    /**
     * Each link of the chain creates a new player into this field. Lifecycle methods and button
     * handlers act on whichever player was stored last.
     */
    MediaPlayer mp_object;
    /**
     * Each of the seven tables holds one clip per letter, in Monday to Sunday order. The length of
     * each table matches the count in the matching createQuestion entry.
     */
    Integer[]tableSound1={R.raw.m,R.raw.o,R.raw.n,R.raw.d,R.raw.a,R.raw.y};
    Integer[]tableSound2={R.raw.t,R.raw.u,R.raw.e,R.raw.s,R.raw.d,R.raw.a,R.raw.y};
    Integer[]tableSound3={R.raw.w,R.raw.e,R.raw.d,R.raw.n,R.raw.e,R.raw.s,R.raw.d,R.raw.a,R.raw.y};
    Integer[]tableSound4={R.raw.t,R.raw.h,R.raw.u,R.raw.r,R.raw.s,R.raw.d,R.raw.a,R.raw.y};
    Integer[]tableSound5={R.raw.f,R.raw.r,R.raw.i,R.raw.d,R.raw.a,R.raw.y};
    Integer[]tableSound6={R.raw.s,R.raw.a,R.raw.t,R.raw.u,R.raw.r,R.raw.d,R.raw.a,R.raw.y};
    Integer[]tableSound7={R.raw.s,R.raw.u,R.raw.n,R.raw.d,R.raw.a,R.raw.y};

    /**
     * Whole-word clips and HTML text resources, both indexed by count in the same Monday to Sunday
     * order.
     */
    Integer[]daySound={R.raw.monday,R.raw.tuesday,R.raw.wednesday,R.raw.thursday,R.raw.friday,R.raw.saturday,
    R.raw.sunday};
    Integer[]dayText={R.string.d_text_1,R.string.d_text_2,R.string.d_text_3,R.string.d_text_4,
            R.string.d_text_5,R.string.d_text_6,R.string.d_text_7};
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_main_detail);
        preferences=Preferences.getInstance(this);
        Intent intent=getIntent();
        // With the default of 0, count becomes -1, so callers are expected to pass 1 for Monday
        // through 7 for Sunday.
        day=intent.getIntExtra("day",0);
        count=day-1;
        mHome=findViewById(R.id.iv_home);
        mBack=findViewById(R.id.iv_back);
        mSound=findViewById(R.id.iv_sound);
        mPrevious=findViewById(R.id.iv_previous);
        mNext=findViewById(R.id.iv_next);
        mRepeat=findViewById(R.id.iv_repeat);
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The list has to exist before createMyView(count) reads myList.get(count).
        myList=createQuestion();
        m1=findViewById(R.id.tv_m1);
        m2=findViewById(R.id.tv_m2);
        m3=findViewById(R.id.tv_m3);
        m4=findViewById(R.id.tv_m4);
        m5=findViewById(R.id.tv_m5);
        m6=findViewById(R.id.tv_m6);
        m7=findViewById(R.id.tv_m7);
        m8=findViewById(R.id.tv_m8);
        m9=findViewById(R.id.tv_m9);
        mTypeDay=findViewById(R.id.tv_text_type);
        mHome.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSound.setOnClickListener(this);
        mPrevious.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mRepeat.setOnClickListener(this);
        // Starts the first day's spelling at once, so the screen opens already playing.
        createMyView(count);
    }

    /**
     * Each entry spreads a day's letters over nine slots, fills unused slots with "NULL" and ends
     * with the letter count. For example, WEDNESDAY fills all nine slots with count 9, and FRIDAY
     * uses six slots with count 6.
     */
    private ArrayList<MonthPojo> createQuestion() {
        ArrayList<MonthPojo> days=new ArrayList<>();
        days.add(new MonthPojo("M","O","N","D","A","Y","NULL","NULL","NULL",6));
        days.add(new MonthPojo("T","U","E","S","D","A","Y","NULL","NULL",7));
        days.add(new MonthPojo("W","E","D","N","E","S","D","A","Y",9));
        days.add(new MonthPojo("T","H","U","R","S","D","A","Y","NULL",8));
        days.add(new MonthPojo("F","R","I","D","A","Y","NULL","NULL","NULL",6));
        days.add(new MonthPojo("S","A","T","U","R","D","A","Y","NULL",8));
        days.add(new MonthPojo("S","U","N","D","A","Y","NULL","NULL","NULL",6));
        return days;
    }
    /**
     * Resets the screen for day index count and starts the spelling chain. All button handlers
     * call it after stopping the current player.
     */
    private void createMyView(int count) {
        mTypeDay.setVisibility(View.GONE);
        // Previous and next stay disabled until the new chain reaches daySound.
        myClickButton=false;
        m1.setVisibility(View.GONE);
        m2.setVisibility(View.GONE);
        m3.setVisibility(View.GONE);
        m4.setVisibility(View.GONE);
        m5.setVisibility(View.GONE);
        m6.setVisibility(View.GONE);
        m7.setVisibility(View.GONE);
        m8.setVisibility(View.GONE);
        m9.setVisibility(View.GONE);
        // An index outside 0 to 6 leaves mySoundTable pointing at the previous day's table.
        if (count==0){
            mySoundTable=tableSound1;
        }else if (count==1){
            mySoundTable=tableSound2;
        }else if (count==2){
            mySoundTable=tableSound3;
        }else if (count==3){
            mySoundTable=tableSound4;
        }else if (count==4){
            mySoundTable=tableSound5;
        }else if (count==5){
            mySoundTable=tableSound6;
        }else if (count==6){
            mySoundTable=tableSound7;
        }
        MonthPojo monthPojo=myList.get(count);
        // The first three slots are set without a check because every day has at least six
        // letters.
        m1.setText(monthPojo.getC1());
        m2.setText(monthPojo.getC2());
        m3.setText(monthPojo.getC3());
        wordCount=monthPojo.getCount();
        // "NULL" slots keep their old text, but the chain stops after wordCount letters, so those
        // views stay GONE. For example, after WEDNESDAY and then MONDAY, m7 to m9 still hold
        // WEDNESDAY letters but are never revealed.
        if (!monthPojo.getC4().equalsIgnoreCase("null")) {
            m4.setText(monthPojo.getC4());
        }if (!monthPojo.getC5().equalsIgnoreCase("null")) {
            m5.setText(monthPojo.getC5());
        }if (!monthPojo.getC6().equalsIgnoreCase("null")) {
            m6.setText(monthPojo.getC6());
        }if (!monthPojo.getC7().equalsIgnoreCase("null")) {
            m7.setText(monthPojo.getC7());
        }if (!monthPojo.getC8().equalsIgnoreCase("null")) {
            m8.setText(monthPojo.getC8());
        }if (!monthPojo.getC9().equalsIgnoreCase("null")) {
            m9.setText(monthPojo.getC9());
        }
        // Only the first letter is visible before its clip plays. Each later letter appears when
        // the clip before it finishes.
        m1.setVisibility(View.VISIBLE);
        mySound1(mySoundTable);
    }
    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.iv_home){
            myClick("home");
        }
        else if (id==R.id.iv_back){
            myClick("back");
        }
        else if (id==R.id.iv_sound){
            // A stored 1 means music on and 0 means off. The icon and the service are switched
            // together so the icon always shows the current state.
            if (preferences.getSoundBG()==1){
                mSound.setImageResource(R.drawable.sound_off);
                preferences.setSoundBG(0);
                stopService(new Intent(DayMainDetail.this, SoundService.class));
            }
            else if (preferences.getSoundBG()==0){
                mSound.setImageResource(R.drawable.sound_on);
                preferences.setSoundBG(1);
                startService(new Intent(DayMainDetail.this,SoundService.class));
            }
        }
        else if (id==R.id.iv_previous){
            if (myClickButton){
                myClickButton=false;
                // Wraps around, so previous from Monday (0) goes to Sunday (6).
                if (count==0){
                    count=6;
                }else {
                    count--;
                }
                // Releasing the current player stops any clip still playing before createMyView
                // starts a fresh chain.
                if(mp_object != null){
                    try{
                        mp_object.release();
                    } catch(IllegalStateException e) {
                        Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
                    }
                } else {
                    try {
                        mp_object = null;
                    } catch (NullPointerException e) {
                    }
                }
                createMyView(count);
            }

        }
        else if (id==R.id.iv_next){
            if (myClickButton){
                myClickButton=false;
                // Wraps around, so next from Sunday (6) goes to Monday (0).
                if (count==6){
                    count=0;
                }else {
                    count++;
                }
                if(mp_object != null){
                    try{
                        mp_object.release();
                    } catch(IllegalStateException e) {
                        Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
                    }
                } else {
                    try {
                        mp_object = null;
                    } catch (NullPointerException e) {
                    }
                }
                createMyView(count);
            }
        }
        else if (id==R.id.iv_repeat){
            // Repeat is gated by myClick rather than myClickButton, so it can restart the word in
            // the middle of a chain. Clearing myClickButton keeps previous and next locked until
            // the restarted chain ends.
            if (myClick){
                myClickButton=false;
                if(mp_object != null){
                    try{
                        mp_object.release();
                    } catch(IllegalStateException e) {
                        Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
                    }
                } else {
                    try {
                        mp_object = null;
                    } catch (NullPointerException e) {
                    }
                }
                createMyView(count);
            }
        }
    }

    /**
     * Each mySoundN plays mySoundTable[N-1]. On completion it reveals the next letter view and
     * calls mySoundN+1, unless wordCount equals N. In that case it plays the whole word instead.
     * Example: MONDAY has wordCount 6, so mySound6 calls daySound and m7 stays hidden.
     */
    private void mySound1(final Integer[] mySoundTable) {
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly without a prepare step.
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[0]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Each callback releases its own finished player before the next link replaces
                // mp_object, so only one letter player is open at a time.
                mediaPlayer.release();
                m2.setVisibility(View.VISIBLE);
                mySound2(mySoundTable);
            }
        });
        mp_object.start();
    }

    private void mySound2(final Integer[] mySoundTable) {
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[1]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                m3.setVisibility(View.VISIBLE);
                mySound3(mySoundTable);
            }
        });
        mp_object.start();
    }

    private void mySound3(final Integer[] mySoundTable) {
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[2]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                // A three-letter word would end here. Every entry in createQuestion has at least
                // six letters, so this branch only matters if shorter words are added.
                if (wordCount!=3) {
                    m4.setVisibility(View.VISIBLE);
                    mySound4(mySoundTable);
                }else {
                    daySound();
                }
            }
        });
        mp_object.start();
    }
    private void mySound4(final Integer[] mySoundTable) {
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[3]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                if (wordCount!=4) {
                    m5.setVisibility(View.VISIBLE);
                    mySound5(mySoundTable);
                }else {
                    daySound();
                }
            }
        });
        mp_object.start();
    }
    private void mySound5(final Integer[] mySoundTable) {
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[4]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                if (wordCount!=5) {
                    m6.setVisibility(View.VISIBLE);
                    mySound6(mySoundTable);
                }else {
                    daySound();
                }
            }
        });
        mp_object.start();
    }
    private void mySound6(final Integer[] mySoundTable) {
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[5]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                // Words of six letters (MONDAY, FRIDAY, SUNDAY) switch to the whole-word clip
                // here.
                if (wordCount!=6) {
                    m7.setVisibility(View.VISIBLE);
                    mySound7(mySoundTable);
                }else {
                    daySound();
                }
            }
        });
        mp_object.start();
    }
    private void mySound7(final Integer[] mySoundTable) {
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[6]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                // TUESDAY (count 7) finishes here. THURSDAY and SATURDAY (count 8) go on to
                // mySound8.
                if (wordCount!=7) {
                    m8.setVisibility(View.VISIBLE);
                    mySound8(mySoundTable);
                }else {
                    daySound();
                }
            }
        });
        mp_object.start();
    }
    private void mySound8(final Integer[] mySoundTable) {
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[7]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                if (wordCount!=8) {
                    m9.setVisibility(View.VISIBLE);
                    mySound9(mySoundTable);
                }else {
                    daySound();
                }
            }
        });
        mp_object.start();
    }
    private void mySound9(final Integer[] mySoundTable) {
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[8]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                // Only WEDNESDAY, with count 9, reaches this link, and it takes the daySound
                // branch.
                if (wordCount!=9) {
                    mySound10(mySoundTable);
                }else {
                    daySound();
                }
            }
        });
        mp_object.start();
    }
    /**
     * Last link: on completion it only releases its player. It reveals no view and does not call
     * daySound.
     */
    private void mySound10(final Integer[] mySoundTable) {
        mp_object=MediaPlayer.create(DayMainDetail.this,mySoundTable[9]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        mp_object.start();
    }

    private void daySound() {
        // count selects both the text and the clip, so it has to match the word that was just
        // spelled. Next and previous cannot change it mid-chain while myClickButton is false.
        mTypeDay.setText(Html.fromHtml(getString(dayText[count])));
        mTypeDay.setVisibility(View.VISIBLE);
        mp_object=MediaPlayer.create(DayMainDetail.this,daySound[count]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                // Re-enables repeat and, through myClickButton, previous and next, now that the
                // whole word has played.
                myClick=true;
                myClickButton=true;
            }
        });
        mp_object.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Background music stops whenever the screen is not in the foreground, whatever the
        // preference says. onResume restarts it if the preference allows.
        stopService(new Intent(DayMainDetail.this,SoundService.class));
        if(mp_object != null){
            try{
                // Pausing instead of releasing lets onResume continue the same clip. The catch
                // keeps the lifecycle running if the player is in a state that rejects pause.
                mp_object.pause();
            } catch(IllegalStateException e) {
                Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the icon and the service from the stored preference each time the screen
        // returns to the foreground.
        if (preferences.getSoundBG()==1){
            mSound.setImageResource(R.drawable.sound_on);
            startService(new Intent(DayMainDetail.this,SoundService.class));
        }
        else {
            mSound.setImageResource(R.drawable.sound_off);
            stopService(new Intent(DayMainDetail.this,SoundService.class));
        }
        if(mp_object != null){
            try{
                // Resumes the clip paused in onPause. The catch logs a player state that rejects
                // start instead of letting it crash the activity.
                mp_object.start();
            } catch(IllegalStateException e) {
                Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player stored in mp_object when the activity is destroyed.
        if(mp_object != null){
            try{
                mp_object.release();
            } catch(IllegalStateException e) {
                Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the day list explicitly and finishes this screen. Back from the button path
        // arrives here after the click sound ends.
        startActivity(new Intent(DayMainDetail.this,DayMainActivity.class));
        finish();
    }
    private void myClick(String type) {
        // While the click sound is playing, myClick is false, so repeated taps on home, back or
        // repeat do nothing.
        if (myClick) {
            myClick = false;
            // A letter chain still playing is released first, because mp_object now takes the
            // click player.
            mp_object.release();
            mp_object = MediaPlayer.create(DayMainDetail.this, R.raw.click);
            mp_object.start();
            // The listener is set after start. It still runs once the short click clip ends, and
            // only then does navigation happen.
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    myClick = true;
                    // The type string picks the destination: "home" opens the main screen, and
                    // "back" goes through onBackPressed to the day list.
                    if (type.equalsIgnoreCase("home")) {
                        Intent intent = new Intent(DayMainDetail.this, MainActivityNew.class);
                        startActivity(intent);
                        finish();
                    } else if (type.equalsIgnoreCase("back")) {
                        onBackPressed();
                    }
                }
            });
        }
    }
}
