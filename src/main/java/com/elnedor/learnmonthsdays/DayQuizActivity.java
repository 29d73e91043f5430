/*
 * Runs a drag-and-drop spelling quiz for weekday names: a day is shown with four letters blanked,
 * and the player drags four letter tiles into the empty slots. onCreate builds two parallel lists,
 * the puzzles and the full spellings with tile letters. quizView picks an entry by random index
 * and fills nine slot views and four tile views. onTouch records the touched tile's letter in
 * globalAnswer and starts a drag, and onDrag routes a drop to getAnswer with that slot's expected
 * letter. After the fourth correct drop the day name is spoken, and that clip's completion
 * listener loads the next puzzle.
 */
package com.elnedor.learnmonthsdays;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Random;

public class DayQuizActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, View.OnDragListener {

    /**
     * Holds the newest clip player; each sound creates a new one here that releases itself on
     * completion, and onBackPressed releases whichever one this holds.
     */
    MediaPlayer mp_object;

    private AdView mAdView;
    Preferences preferences;
    ImageView mHome, mBack, mSound;

    /**
     * Counts finished puzzles in getAnswer, cycling 0, 1, …, 6 and then back to 0.
     */
    int count = 0;

    /**
     * Slots m1..m9 receive drops and show the puzzle letters; a1..a4 are the draggable tiles.
     */
    TextView m1, m2, m3, m4, m5, m6, m7, m8, m9;
    TextView a1, a2, a3, a4;
    /**
     * myAnswerN is the letter slot mN expects, copied from the answer entry in quizView.
     */
    String myAnswer1, myAnswer2, myAnswer3, myAnswer4, myAnswer5, myAnswer6, myAnswer7, myAnswer8, myAnswer9;

    /**
     * Text of the tile last touched; it is set in onTouch before the drag starts and compared with
     * the slot's expected letter on drop.
     */
    String globalAnswer;

    // Questions and Answers from Pojo
    private ArrayList<DayQuizPojo> mainArrayList;
    /**
     * Both lists share one index order, which daySound also uses, so a single index selects the
     * puzzle, its spelling and tiles, and its spoken name together.
     */
    private ArrayList<DayQuizPojo> mainArrayAnswerList;

    // Random Number

    Random randomGenerator;

    // Answer Counter

    int answerCount = 4;
    /**
     * Set to false after a correct drop so ACTION_DRAG_ENDED leaves the placed tile hidden, and
     * set to true after a wrong or refused drop so the tile is shown again.
     */
    boolean answerVisible =true;

    // Index

    int myIndex;

    //Day Sound

    Integer[] daySound = {R.raw.monday, R.raw.tuesday, R.raw.wednesday, R.raw.thursday,
            R.raw.friday, R.raw.saturday, R.raw.sunday};

    // On Click
    boolean myClick = true;

    /**
     * Views and both lists must be ready before quizView runs, because it reads both lists and all
     * thirteen text views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_quiz);

        preferences = Preferences.getInstance(this);

        mHome = findViewById(R.id.iv_home);
        mBack = findViewById(R.id.iv_back);
        mSound = findViewById(R.id.iv_sound);

        // Ad Banner

        mAdView = findViewById(R.id.adView);
        // Builds a default ad request for the banner in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Question and Answer

        mainArrayList = createQuizQuestion();
        mainArrayAnswerList = createQuizAnswer();


        // Text View

        m1 = findViewById(R.id.tv_m1);
        m2 = findViewById(R.id.tv_m2);
        m3 = findViewById(R.id.tv_m3);
        m4 = findViewById(R.id.tv_m4);
        m5 = findViewById(R.id.tv_m5);
        m6 = findViewById(R.id.tv_m6);
        m7 = findViewById(R.id.tv_m7);
        m8 = findViewById(R.id.tv_m8);
        m9 = findViewById(R.id.tv_m9);

        a1 = findViewById(R.id.tv_a1);
        a2 = findViewById(R.id.tv_a2);
        a3 = findViewById(R.id.tv_a3);
        a4 = findViewById(R.id.tv_a4);

        // Click Listener

        mHome.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSound.setOnClickListener(this);

        // Tiles start drags on touch, and slots m1..m9 receive them through onDrag.
        a1.setOnTouchListener(this);
        a2.setOnTouchListener(this);
        a3.setOnTouchListener(this);
        a4.setOnTouchListener(this);

        m1.setOnDragListener(this);
        m2.setOnDragListener(this);
        m3.setOnDragListener(this);
        m4.setOnDragListener(this);
        m5.setOnDragListener(this);
        m6.setOnDragListener(this);
        m7.setOnDragListener(this);
        m8.setOnDragListener(this);
        m9.setOnDragListener(this);

        quizView(mainArrayList);

    }

    /**
     * Each entry gives the nine slot letters of the full day name, with "0" filling the slots past
     * its length, then the four tile letters in shuffled order, then 0. For MONDAY the tiles A, N,
     * M, Y are exactly the letters blanked in the matching question entry.
     */
    private ArrayList<DayQuizPojo> createQuizAnswer() {
        ArrayList<DayQuizPojo> mRepoList = new ArrayList<>();
        mRepoList.add(new DayQuizPojo("M","O","N","D","A","Y","0","0","0","A","N","M","Y",0));
        mRepoList.add(new DayQuizPojo("T","U","E","S","D","A","Y","0","0","U","Y","A","S",0));
        mRepoList.add(new DayQuizPojo("W","E","D","N","E","S","D","A","Y","E","E","D","A",0));
        mRepoList.add(new DayQuizPojo("T","H","U","R","S","D","A","Y","0","S","H","Y","D",0));
        mRepoList.add(new DayQuizPojo("F","R","I","D","A","Y","0","0","0","A","F","Y","I",0));
        mRepoList.add(new DayQuizPojo("S","A","T","U","R","D","A","Y","0","Y","R","A","A",0));
        mRepoList.add(new DayQuizPojo("S","U","N","D","A","Y","0","0","0","Y","U","A","D",0));

        return mRepoList;
    }

    /**
     * Uses the same order as createQuizAnswer; "" marks a blank the player must fill and "0" marks
     * an unused slot, which quizView hides. Each entry has four blanks, matching the start value
     * of answerCount; for example, WEDNESDAY blanks slots 2, 5, 7 and 8, which need E, E, D and A.
     */
    private ArrayList<DayQuizPojo> createQuizQuestion() {
        ArrayList<DayQuizPojo> mRepoList = new ArrayList<>();
        mRepoList.add(new DayQuizPojo("","O","","D","","","0","0","0","M","N","A","Y",0));
        mRepoList.add(new DayQuizPojo("T","","E","","D","","","0","0","U","S","A","Y",0));
        mRepoList.add(new DayQuizPojo("W","","D","N","","S","","","Y","E","E","D","A",0));
        mRepoList.add(new DayQuizPojo("T","","U","R","","","A","","0","H","S","D","Y",0));
        mRepoList.add(new DayQuizPojo("","R","","D","","","0","0","0","F","I","A","Y",0));
        mRepoList.add(new DayQuizPojo("S","","T","U","","D","","","0","A","R","A","Y",0));
        mRepoList.add(new DayQuizPojo("S","","N","","","","0","0","0","U","D","A","Y",0));

        return mRepoList;
    }

    /**
     * Picks a random index that differs from the previous one, calling itself again until it does,
     * then resets the board from that entry pair. Because myIndex starts at 0, the first puzzle
     * shown is one of indices 1 to 6.
     */
    private void quizView(ArrayList<DayQuizPojo> mainArrayList) {

        randomGenerator = new Random();
        int currentIndex = randomGenerator.nextInt(mainArrayList.size());
        if (currentIndex != myIndex) {
            myIndex = currentIndex;
            DayQuizPojo myQuiz = mainArrayList.get(myIndex);
            DayQuizPojo myQuizAnswer = mainArrayAnswerList.get(myIndex);
            // Visibility must be restored first because the previous round may have hidden slots 7
            // to 9 and all the tiles.
            answerCount = 4;
            m7.setVisibility(View.VISIBLE);
            m8.setVisibility(View.VISIBLE);
            m9.setVisibility(View.VISIBLE);
            a1.setVisibility(View.VISIBLE);
            a2.setVisibility(View.VISIBLE);
            a3.setVisibility(View.VISIBLE);
            a4.setVisibility(View.VISIBLE);

            // Tiles take their letters from the answer entry while slots show the question entry,
            // so prefilled letters appear and blanks stay empty.
            a1.setText(myQuizAnswer.getAns1());
            a2.setText(myQuizAnswer.getAns2());
            a3.setText(myQuizAnswer.getAns3());
            a4.setText(myQuizAnswer.getAns4());

            m1.setText(myQuiz.getQues1());
            m2.setText(myQuiz.getQues2());
            m3.setText(myQuiz.getQues3());
            m4.setText(myQuiz.getQues4());
            m5.setText(myQuiz.getQues5());
            m6.setText(myQuiz.getQues6());
            myAnswer1 = myQuizAnswer.getQues1();
            myAnswer2 = myQuizAnswer.getQues2();
            myAnswer3 = myQuizAnswer.getQues3();
            myAnswer4 = myQuizAnswer.getQues4();
            myAnswer5 = myQuizAnswer.getQues5();
            myAnswer6 = myQuizAnswer.getQues6();
            // A "0" in the question marks a slot past the day's length and is hidden with GONE, so
            // MONDAY shows only m1..m6; myAnswer7..9 are set only for slots that are shown.
            if (!myQuiz.getQues7().equalsIgnoreCase("0")) {
                m7.setText(myQuiz.getQues7());
                myAnswer7 = myQuizAnswer.getQues7();
            } else {
                m7.setVisibility(View.GONE);
            }
            if (!myQuiz.getQues8().equalsIgnoreCase("0")) {
                m8.setText(myQuiz.getQues8());
                myAnswer8 = myQuizAnswer.getQues8();
            } else {
                m8.setVisibility(View.GONE);
            }
            if (!myQuiz.getQues9().equalsIgnoreCase("0")) {
                m9.setText(myQuiz.getQues9());
                myAnswer9 = myQuizAnswer.getQues9();
            } else {
                m9.setVisibility(View.GONE);
            }
        } else {
            quizView(mainArrayList);
        }

    }


    /**
     * Home and back go through myClick so navigation waits for the click clip; the sound button
     * flips the stored flag between 1 (on) and 0 (off) and starts or stops SoundService to match.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.iv_home) {
                myClick("home");

        } else if (id == R.id.iv_back) {
                myClick("back");

        } else if (id == R.id.iv_sound) {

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

    /**
     * globalAnswer is updated on every touch event, but only ACTION_DOWN starts a drag, passing
     * the tile itself as local state so onDrag can hide or restore it; other actions return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (v.getId() == R.id.tv_a1) {
            globalAnswer = a1.getText().toString();
        }
        if (v.getId() == R.id.tv_a2) {
            globalAnswer = a2.getText().toString();
        }
        if (v.getId() == R.id.tv_a3) {
            globalAnswer = a3.getText().toString();
        }
        if (v.getId() == R.id.tv_a4) {
            globalAnswer = a4.getText().toString();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(null, myShadowBuilder, v, 0);
                return true;
            }
            catch (ConcurrentModificationException e){v.setVisibility(View.VISIBLE);
            return true;}
        } else {
            return false;
        }
    }

    /**
     * Every slot returns true for all drag events, so each slot also receives ACTION_DRAG_ENDED;
     * the local state is the tile passed from onTouch.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        View view = (View) event.getLocalState();

        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DROP:
                // The tile is shown again before the check, so getAnswer alone decides whether it
                // ends up hidden.
                view.setVisibility(View.VISIBLE);
                if (v.getId() == R.id.tv_m1) {
                    getAnswer(view, m1, myAnswer1);
                } else if (v.getId() == R.id.tv_m2) {
                    getAnswer(view, m2, myAnswer2);
                } else if (v.getId() == R.id.tv_m3) {
                    getAnswer(view, m3, myAnswer3);
                } else if (v.getId() == R.id.tv_m4) {
                    getAnswer(view, m4, myAnswer4);
                } else if (v.getId() == R.id.tv_m5) {
                    getAnswer(view, m5, myAnswer5);
                } else if (v.getId() == R.id.tv_m6) {
                    getAnswer(view, m6, myAnswer6);
                } else if (v.getId() == R.id.tv_m7) {
                    getAnswer(view, m7, myAnswer7);
                } else if (v.getId() == R.id.tv_m8) {
                    getAnswer(view, m8, myAnswer8);
                } else if (v.getId() == R.id.tv_m9) {
                    getAnswer(view, m9, myAnswer9);
                }

                break;

            // Uses the flag left by the last getAnswer call: a tile placed correctly stays hidden
            // and any other tile reappears.
            case DragEvent.ACTION_DRAG_ENDED:
                if (answerVisible)
                    view.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }

    /**
     * Checks a drop of tile view onto slot v, which expects myAnswer. A match into an empty slot
     * writes the letter, plays the right clip, hides the tile and decrements answerCount; for
     * example, dropping M on an empty m1 in MONDAY takes answerCount from 4 to 3. Once answerCount
     * reaches 0, further drops do nothing until quizView resets it.
     */
    private void getAnswer(View view, TextView v, String myAnswer) {

        if (answerCount > 0) {
            // Tiles are matched by letter rather than by tile, so either E tile of WEDNESDAY fits
            // either E slot.
            if (myAnswer.equals(globalAnswer)) {
                view.setVisibility(View.INVISIBLE);
                // A slot that already holds a letter, whether prefilled or already answered,
                // refuses the tile even when the letter matches.
                if (v.getText().toString().equals("")) {
                    v.setText(myAnswer);
                    textDrop(true);
                    answerVisible = false;
                    answerCount--;
                    // On the fourth correct drop the round count advances, wrapping from 6 to 0,
                    // the tiles are removed and the day name plays; the next puzzle loads from
                    // that clip's completion listener.
                    if (answerCount == 0) {

                        if (count == 6) {
                            count = 0;
                        } else {
                            count++;
                        }

                        a1.setVisibility(View.GONE);
                        a2.setVisibility(View.GONE);
                        a3.setVisibility(View.GONE);
                        a4.setVisibility(View.GONE);

                        daySound(count);

                    }
                } else {
                    answerVisible = true;
                    textDrop(false);
                }

            } else {
                answerVisible = true;
                textDrop(false);
            }
        }
    }

    /**
     * Plays the right or wrong drop clip in a new MediaPlayer that releases itself when it
     * finishes; mp_object keeps only a reference to the newest one.
     */
    private void textDrop(boolean correct) {

        if (correct) {
            mp_object = MediaPlayer.create(this, R.raw.drop_right);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } else {
            mp_object = MediaPlayer.create(this, R.raw.wrong_drag);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

    }

    /**
     * Brings the sound icon and SoundService in line with the stored flag each time the screen
     * returns; onPause stops the service, and this restarts it when the flag is 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (preferences.getSoundBG() == 1) {
            mSound.setImageResource(R.drawable.sound_on);
            startService(new Intent(this, SoundService.class));
        } else {
            mSound.setImageResource(R.drawable.sound_off);
            stopService(new Intent(this, SoundService.class));
        }
    }

    @Override
    protected void onPause() {
        stopService(new Intent(this, SoundService.class));
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // A clip still playing is released, so its completion cannot open another screen.
        if (mp_object != null) mp_object.release();
        // Either way the day home screen opens and this activity finishes; a NullPointerException
        // from the default back handling leads to the same navigation.
        try {
            super.onBackPressed();
            startActivity(new Intent(DayQuizActivity.this, DayHomeActivity.class));
            finish();
        } catch (NullPointerException e) {
            startActivity(new Intent(DayQuizActivity.this, DayHomeActivity.class));
            finish();
        }

    }

    /**
     * Speaks the name of the solved day, with the clip chosen from daySound by myIndex. When the
     * clip finishes, its player is released and quizView shows a new puzzle.
     */
    private void daySound(int index) {

        mp_object = MediaPlayer.create(this, daySound[myIndex]);
        mp_object.start();
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                quizView(mainArrayList);
            }
        });
    }

    /**
     * Plays a praise clip chosen by nextInt(3), which yields 0 to 2 for excellent, superb or
     * welldone, and loads a new puzzle when the clip completes.
     */
    private void mySound() {

        int index = new Random().nextInt(3);
        if (index == 0) {
            mp_object = MediaPlayer.create(this, R.raw.excellent);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(mainArrayList);
                }
            });
        } else if (index == 1) {
            mp_object = MediaPlayer.create(this, R.raw.superb);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(mainArrayList);
                }
            });
        } else if (index == 2) {
            mp_object = MediaPlayer.create(this, R.raw.welldone);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(mainArrayList);
                }
            });
        } else {
            mp_object = MediaPlayer.create(this, R.raw.wonderful);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(mainArrayList);
                }
            });
        }
    }

    /**
     * The myClick flag ignores further home or back taps until the click clip completes. The
     * requested navigation then runs: home opens MainActivityNew and finishes, and back goes
     * through onBackPressed.
     */
    private void myClick(final String type) {
        if (myClick) {
            myClick = false;
            mp_object = MediaPlayer.create(this, R.raw.click);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    myClick = true;
                    if (type.equalsIgnoreCase("home")) {
                        Intent intent = new Intent(DayQuizActivity.this, MainActivityNew.class);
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
