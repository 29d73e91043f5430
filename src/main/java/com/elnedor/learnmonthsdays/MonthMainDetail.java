/*
 * Teaches one month at a time: the month's letters appear one by one while a sound plays for each
 * letter, and then a short text and a recording of the whole month name follow. The caller passes
 * a 1-based month as an Intent extra, which becomes the 0-based index count. That index selects
 * the letter row from myList, the letter sound table, and the entries of monthSound and monthText.
 * createMyView resets the screen and starts a chain of mySoundN methods, each started from the
 * previous player's completion callback, so the shared field mp_object holds the most recently
 * created player. Previous, next and repeat are ignored until the whole month name has played,
 * home and back play a click sound before leaving, and the sound button and lifecycle methods
 * start or stop SoundService according to the value kept in Preferences.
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
 * Every button is handled by the single onClick method, which dispatches on the clicked view's id.
 */
public class MonthMainDetail extends AppCompatActivity implements View.OnClickListener{
    ImageView mHome, mBack, mSound, mPrevious, mNext, mRepeat;
    Preferences preferences;
    MediaPlayer mp_object;
    private AdView mAdView;
    /**
     * Gate for home and back: cleared while the click sound plays so further taps are ignored, and
     * set again when that sound or a month name finishes.
     */
    boolean myClick = true;
    /**
     * Gate for previous, next and repeat: false from the start of createMyView until the month
     * name's player completes, so a tap during the spelling does nothing.
     */
    boolean myClickButton = false;

    ArrayList<MonthPojo> myList;
    TextView m1, m2, m3, m4, m5, m6, m7, m8,m9, mTypeMonth;
    /**
     * wordCount is the current month's letter count and decides which mySoundN step ends the
     * chain; month is the 1-based extra, and count is the 0-based index into myList, the sound
     * tables, monthSound and monthText.
     */
    int wordCount, month, count;
    /**
     * Points at whichever tableSoundN createMyView picked for the current count.
     */
    Integer[] mySoundTable;
    /**
     * One raw sound per letter, in spelling order; each table's length matches the letter count of
     * the matching MonthPojo row, for example seven entries for the seven letters of January.
     */
    Integer[] tableSound1 = {R.raw.j, R.raw.a, R.raw.n, R.raw.u, R.raw.a, R.raw.r, R.raw.y};
    Integer[] tableSound2 = {R.raw.f, R.raw.e, R.raw.b, R.raw.r, R.raw.u, R.raw.a, R.raw.r, R.raw.y};
    Integer[] tableSound3 = {R.raw.m, R.raw.a, R.raw.r, R.raw.c, R.raw.h};
    Integer[] tableSound4 = {R.raw.a, R.raw.p, R.raw.r, R.raw.i, R.raw.l};
    Integer[] tableSound5 = {R.raw.m, R.raw.a, R.raw.y};
    Integer[] tableSound6 = {R.raw.j, R.raw.u, R.raw.n, R.raw.e};
    Integer[] tableSound7 = {R.raw.j, R.raw.u, R.raw.l, R.raw.y};
    Integer[] tableSound8 = {R.raw.a, R.raw.u, R.raw.g, R.raw.u, R.raw.s, R.raw.t};
    Integer[] tableSound9 = {R.raw.s, R.raw.e, R.raw.p, R.raw.t, R.raw.e, R.raw.m, R.raw.b,R.raw.e, R.raw.r};
    Integer[] tableSound10 = {R.raw.o, R.raw.c, R.raw.t, R.raw.o, R.raw.b,R.raw.e, R.raw.r};
    Integer[] tableSound11 = {R.raw.n, R.raw.o, R.raw.v, R.raw.e, R.raw.m,R.raw.b,R.raw.e, R.raw.r};
    Integer[] tableSound12 = {R.raw.d, R.raw.e, R.raw.c, R.raw.e,R.raw.m, R.raw.b,R.raw.e, R.raw.r};

    /**
     * Both arrays are indexed by count, so entry 0 belongs to January and entry 11 to December.
     */
    Integer[] monthSound ={R.raw.january, R.raw.february, R.raw.march, R.raw.april, R.raw.may, R.raw.june, R.raw.july,
            R.raw.august,R.raw.september, R.raw.october, R.raw.november, R.raw.december};
    Integer[] monthText = {R.string.m_text_1, R.string.m_text_2, R.string.m_text_3, R.string.m_text_4,
            R.string.m_text_5, R.string.m_text_6, R.string.m_text_7, R.string.m_text_8,
            R.string.m_text_9, R.string.m_text_10, R.string.m_text_11, R.string.m_text_12};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_main_detail);


        preferences = Preferences.getInstance(MonthMainDetail.this);
        mHome = findViewById(R.id.iv_home);
        mBack = findViewById(R.id.iv_back);
        mSound = findViewById(R.id.iv_sound);
        mPrevious = findViewById(R.id.iv_previous);
        mNext = findViewById(R.id.iv_next);
        mRepeat = findViewById(R.id.iv_repeat);

        mTypeMonth = findViewById(R.id.tv_text_type);


        // Create an ad request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // The extra is 1-based, so month 3 gives count 2, the third row of myList, March.
        month = intent.getIntExtra("month", 0);
        count = month -1;

        // Built before createMyView runs, because that method reads myList.get(count).
        myList = createQuestion();

        m1 = findViewById(R.id.tv_m1);
        m2 = findViewById(R.id.tv_m2);
        m3 = findViewById(R.id.tv_m3);
        m4 = findViewById(R.id.tv_m4);
        m5 = findViewById(R.id.tv_m5);
        m6 = findViewById(R.id.tv_m6);
        m7 = findViewById(R.id.tv_m7);
        m8 = findViewById(R.id.tv_m8);
        m9 = findViewById(R.id.tv_m9);

        // All six buttons share this activity as their listener; onClick tells them apart by view
        // id.
        mHome.setOnClickListener(MonthMainDetail.this);
        mBack.setOnClickListener(MonthMainDetail.this);
        mSound.setOnClickListener(MonthMainDetail.this);
        mPrevious.setOnClickListener(MonthMainDetail.this);
        mNext.setOnClickListener(MonthMainDetail.this);
        mRepeat.setOnClickListener(MonthMainDetail.this);

        // Called only after the letter views and mTypeMonth are bound, since it hides and fills
        // them and then starts the first letter sound.
        createMyView(count);
    }

    /**
     * Returns twelve rows in calendar order, one per month, each holding up to nine letters with
     * the string NULL in unused slots and the letter count as the last argument. The count, not
     * the NULL markers, is what later limits how many letters are shown and sounded.
     */
    private ArrayList<MonthPojo> createQuestion(){

        ArrayList<MonthPojo> list = new ArrayList<>();
        list.add(new MonthPojo("J", "A", "N", "U", "A", "R", "Y","NULL", "NULL",7));
        list.add(new MonthPojo("F", "E", "B", "R", "U", "A", "R", "Y", "NULL",8));
        list.add(new MonthPojo("M", "A", "R", "C", "H", "NULL", "NULL","NULL", "NULL",5));
        list.add(new MonthPojo("A", "P", "R", "I", "L", "NULL", "NULL","NULL", "NULL",5));
        list.add(new MonthPojo("M", "A", "Y", "NULL", "NULL", "NULL", "NULL","NULL", "NULL" ,3));
        list.add(new MonthPojo("J", "U", "N", "E", "NULL","NULL", "NULL","NULL", "NULL" , 4));
        list.add(new MonthPojo("J", "U", "L", "Y", "NULL", "NULL","NULL","NULL", "NULL" ,4));
        list.add(new MonthPojo("A", "U", "G", "U", "S", "T","NULL","NULL", "NULL" ,6));
        list.add(new MonthPojo("S", "E", "P", "T", "E", "M", "B", "E", "R" ,9));
        list.add(new MonthPojo("O", "C", "T", "O", "B", "E", "R","NULL", "NULL" , 7));
        list.add(new MonthPojo("N", "O", "V", "E", "M", "B", "E", "R", "NULL" ,8));
        list.add(new MonthPojo("D", "E", "C", "E", "M", "B", "E", "R", "NULL" ,8));

        return list;
    }

    /**
     * Resets the screen for month index count: hides the month text and all nine letters, closes
     * the navigation gate, picks the letter sound table, fills the letter views from myList and
     * starts the spelling with m1 visible.
     */
    private void createMyView(int count){
        mTypeMonth.setVisibility(View.GONE);
        myClickButton = false;
        m1.setVisibility(View.GONE);
        m2.setVisibility(View.GONE);
        m3.setVisibility(View.GONE);
        m4.setVisibility(View.GONE);
        m5.setVisibility(View.GONE);
        m6.setVisibility(View.GONE);
        m7.setVisibility(View.GONE);
        m8.setVisibility(View.GONE);
        m9.setVisibility(View.GONE);

        // Indexes 0 to 11 map to tableSound1 to tableSound12; any other value leaves mySoundTable
        // unchanged.
        if(count == 0){
            mySoundTable = tableSound1;
        }else if(count ==1){
            mySoundTable = tableSound2;
        }else if(count ==2){
            mySoundTable = tableSound3;
        }else if(count ==3){
            mySoundTable = tableSound4;
        }else if(count ==4){
            mySoundTable = tableSound5;
        }else if(count ==5){
            mySoundTable = tableSound6;
        }else if(count ==6){
            mySoundTable = tableSound7;
        }else if(count ==7){
            mySoundTable = tableSound8;
        }else if(count ==8){
            mySoundTable = tableSound9;
        }else if(count ==9){
            mySoundTable = tableSound10;
        }else if(count ==10){
            mySoundTable = tableSound11;
        }else if(count ==11){
            mySoundTable = tableSound12;
        }

        // The first three letters are set without checks, since every row has at least three
        // letters, May being the shortest.
        MonthPojo myTable = myList.get(count);
        m1.setText(myTable.getC1());
        m2.setText(myTable.getC2());
        m3.setText(myTable.getC3());
        wordCount = myTable.getCount();
        // Views m4 to m9 are filled only when their slot is not the NULL marker, compared
        // case-insensitively. Skipped views keep their old text but stay hidden, because the sound
        // chain reveals a view only when wordCount reaches it; for May, wordCount is 3, so m4 to
        // m9 are never made visible.
        if(!myTable.getC4().equalsIgnoreCase("null")){
            m4.setText(myTable.getC4());
        } if(!myTable.getC5().equalsIgnoreCase("null")){
            m5.setText(myTable.getC5());
        } if(!myTable.getC6().equalsIgnoreCase("null")){
            m6.setText(myTable.getC6());
        }   if(!myTable.getC7().equalsIgnoreCase("null")){
            m7.setText(myTable.getC7());
        } if(!myTable.getC8().equalsIgnoreCase("null")){
            m8.setText(myTable.getC8());
        }if(!myTable.getC9().equalsIgnoreCase("null")){
            m9.setText(myTable.getC9());
        }

        // Only the first letter is shown here; each later letter becomes visible when the sound
        // before it completes.
        m1.setVisibility(View.VISIBLE);
        mySound1(mySoundTable);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_home) {
                myClick("home");

        } else if (id == R.id.iv_back) {
                myClick("back");

        } else if (id == R.id.iv_sound) {
                // Toggles background music: a stored 1 means on, so the code switches the icon,
                // stores 0 and stops SoundService; a stored 0 does the reverse, and any other
                // stored value changes nothing.
                if(preferences.getSoundBG() == 1){
                    mSound.setImageResource(R.drawable.sound_off);
                    preferences.setSoundBG(0);
                    stopService(new Intent(MonthMainDetail.this, SoundService.class));
                }
                else if(preferences.getSoundBG() == 0){
                    mSound.setImageResource(R.drawable.sound_on);
                    preferences.setSoundBG(1);
                    startService(new Intent(MonthMainDetail.this, SoundService.class));
                }

        } else if (id == R.id.iv_previous) {
                // Ignored until the month name has finished; the flag is cleared at once so a
                // second tap cannot start another chain. Index 0 wraps to 11, so previous from
                // January goes to December.
                if(myClickButton){
                    myClickButton = false;
                    if(count == 0){
                        count = 11;
                    }else{
                        count = count -1;
                    }
                    // The old player is released before createMyView creates a new one in
                    // mySound1; an IllegalStateException from release is only logged.
                    if(mp_object != null){
                        try {
                            mp_object.release();
                        }catch (IllegalStateException e){
                            Log.d("LearnTableActivity.this", "Media player"+ e.getMessage());
                        }
                    } else {
                        try {
                            mp_object = null;

                        } catch (NullPointerException ex) {
                        }
                    }
                    createMyView(count);
                }

        } else if (id == R.id.iv_next) {
                // Same gating as previous; index 11 wraps to 0, so next from December goes to
                // January.
                if(myClickButton){
                    myClickButton = false;
                    if(count == 11){
                        count = 0;
                    }else{
                        count = count +1;
                    }
                    if (mp_object != null) {
                        try {
                            mp_object.release();
                        } catch (IllegalStateException e) {
                            Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
                        }
                    } else {

                        try {
                            mp_object = null;

                        } catch (NullPointerException ex) {
                        }
                    }
                    createMyView(count);
                }

        } else if (id == R.id.iv_repeat) {
                // Replays the current month from its first letter, with count unchanged.
                if(myClickButton){
                    myClickButton = false;
                    if (mp_object != null) {
                        try {
                            mp_object.release();
                        } catch (IllegalStateException e) {
                            Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
                        }
                    } else {
                        try {
                            mp_object = null;

                        } catch (NullPointerException ex) {
                        }
                    }
                    createMyView(count);
                }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default handling, opens MonthMainActivity and finishes this activity; both the
        // system back action and the back button reach this path.
        startActivity(new Intent(MonthMainDetail.this, MonthMainActivity.class));
        finish();
    }

    // Spells the month letter by letter, then plays the whole month name.
    private void mySound1(Integer[] sound) {
        // Each letter player releases itself in its completion callback before the next step
        // reassigns mp_object, so within the chain at most one letter player is alive at a time.
        mp_object = MediaPlayer.create(this, sound[0]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                m2.setVisibility(View.VISIBLE);
                mySound2(sound);
            }
        });
        mp_object.start();
    }
    /**
     * Plays the second letter, then reveals m3 and continues without a length check, as every
     * month has at least three letters.
     */
    private void mySound2(Integer[] sound) {
        mp_object = MediaPlayer.create(MonthMainDetail.this, sound[1]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                m3.setVisibility(View.VISIBLE);
                mySound3(sound);
            }
        });
        mp_object.start();
    }
    /**
     * From the third letter on, each step compares wordCount with the number of letters played so
     * far: on equality it moves to monthSound, otherwise it reveals the next view and plays the
     * next letter. For June, wordCount is 4, so mySound3 reveals m4, mySound4 then calls
     * monthSound, and m5 stays hidden.
     */
    private void mySound3(Integer[] sound) {
        mp_object = MediaPlayer.create(MonthMainDetail.this, sound[2]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if(wordCount == 3){
                    monthSound();
                }else {
                    m4.setVisibility(View.VISIBLE);
                    mySound4(sound);
                }
            }
        });
        mp_object.start();
    }
    private void mySound4(Integer[] sound) {
        mp_object = MediaPlayer.create(MonthMainDetail.this, sound[3]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if(wordCount == 4){
                    monthSound();
                }else {
                    m5.setVisibility(View.VISIBLE);
                    mySound5(sound);
                }
            }
        });
        mp_object.start();
    }
    private void mySound5(Integer[] sound) {
        mp_object = MediaPlayer.create(MonthMainDetail.this, sound[4]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if(wordCount == 5){
                    monthSound();
                }else {
                    m6.setVisibility(View.VISIBLE);
                    mySound6(sound);
                }
            }
        });
        mp_object.start();
    }
    private void mySound6(Integer[] sound) {
        mp_object = MediaPlayer.create(MonthMainDetail.this, sound[5]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if(wordCount == 6){
                    monthSound();
                }else {
                    m7.setVisibility(View.VISIBLE);
                    mySound7(sound);
                }
            }
        });
        mp_object.start();
    }
    private void mySound7(Integer[] sound) {
        mp_object = MediaPlayer.create(MonthMainDetail.this, sound[6]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if(wordCount == 7){
                    monthSound();
                }else {
                    m8.setVisibility(View.VISIBLE);
                    mySound8(sound);
                }
            }
        });
        mp_object.start();
    }
    private void mySound8(Integer[] sound) {
        mp_object = MediaPlayer.create(MonthMainDetail.this, sound[7]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if(wordCount == 8){
                    monthSound();
                }else {
                    m9.setVisibility(View.VISIBLE);
                    mySound9(sound);
                }
            }
        });
        mp_object.start();
    }
    private void mySound9(Integer[] sound) {
        mp_object = MediaPlayer.create(MonthMainDetail.this, sound[8]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // Nine letters is the length of September, the longest row, so this is where that
                // month reaches its full name.
                if(wordCount == 9){
                    monthSound();
                }else {
                    mySound10(sound);
                }
            }
        });
        mp_object.start();
    }
    private void mySound10(Integer[] sound) {
        mp_object = MediaPlayer.create(MonthMainDetail.this, sound[9]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();

            }
        });
        mp_object.start();
    }
    /**
     * Shows the month's text, parsed as HTML from its string resource, and plays the whole-name
     * recording, both picked by the field count. Only when that recording completes are both gates
     * opened, which is what enables previous, next and repeat.
     */
    private void monthSound() {
        mTypeMonth.setText(Html.fromHtml(getString(monthText[count])));
        mTypeMonth.setVisibility(View.VISIBLE);
        mp_object = MediaPlayer.create(MonthMainDetail.this, monthSound[count]);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                myClick = true;
                myClickButton = true;
            }
        });
        mp_object.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Background music stops whenever the activity leaves the foreground, and the current
        // player is paused; onResume restarts both, with the music following the stored
        // preference.
        stopService(new Intent(MonthMainDetail.this, SoundService.class));

        if (mp_object != null) {
            try {
                mp_object.pause();

            } catch (IllegalStateException e) {
                Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();

        // Icon and music are refreshed from Preferences each time the activity returns to the
        // foreground, so they match the stored value.
        if(preferences.getSoundBG()== 1){
            mSound.setImageResource(R.drawable.sound_on);
            startService(new Intent(MonthMainDetail.this, SoundService.class));

        }else{
            mSound.setImageResource(R.drawable.sound_off);
            stopService(new Intent(MonthMainDetail.this, SoundService.class));
        }
        // Resumes whatever player mp_object last held; if it cannot start, the
        // IllegalStateException is logged instead of propagated.
        if (mp_object != null) {
            try {
                mp_object.start();

            } catch (IllegalStateException e) {
                Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the last player created, whether a letter, month name or click sound.
        if (mp_object != null) {
            try {
                mp_object.release();

            } catch (IllegalStateException e) {
                Log.d("LearnTableActivity.this", "Media player" + e.getMessage());
            }
        }

    }

    /**
     * Plays the click sound, and only after it completes either opens MainActivityNew and
     * finishes, for home, or runs onBackPressed, for back. While the sound plays the myClick flag
     * stays false, so further home or back taps are dropped.
     */
    private void myClick(final String type) {
        if (myClick) {
            myClick = false;
            // A letter chain still playing is released first, because mp_object now takes the
            // click player.
            mp_object.release();
            mp_object = MediaPlayer.create(this, R.raw.click);
            mp_object.start();
            // Navigation waits for this completion callback so the click is heard in full before
            // the activity changes.
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    myClick = true;
                    if (type.equalsIgnoreCase("home")) {
                        Intent intent = new Intent(MonthMainDetail.this, MainActivityNew.class);
                        startActivity(intent);
                        finish();
                    }else if (type.equalsIgnoreCase("back")){
                        onBackPressed();
                    }
                }
            });
        }
    }
}
