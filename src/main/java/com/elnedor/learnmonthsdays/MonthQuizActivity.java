/*
 * Runs a drag-and-drop spelling quiz for month names: a random month appears with some letters
 * blank, and the player drags letter tiles onto the blank slots. onCreate builds two parallel
 * twelve-entry lists, one with the partly blanked word and one with the full spelling and tile
 * letters, then quizView fills the nine slots and four tiles from the same index of both. onTouch
 * records the touched tile's letter in globalAnswer and starts a drag. onDrag routes each drop to
 * getAnswer with that slot's expected letter. getAnswer fills the slot and counts down
 * answerCount; at zero it plays the month's clip, whose completion calls quizView again.
 * Background music follows a sound flag kept in Preferences.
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

public class MonthQuizActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener,
        View.OnDragListener {
    ImageView mHome, mBack, mSound;
    /**
     * Nine letter slots in word order. Slots 1 to 3 are always shown; quizView hides 4 to 9 when
     * the question entry marks them "0".
     */
    TextView questionSlot1, questionSlot2, questionSlot3, questionSlot4,
            questionSlot5, questionSlot6, questionSlot7, questionSlot8, questionSlot9;
    TextView answerText1, answerText2, answerText3, answerText4;
    /**
     * Expected letter for each slot, copied from the answer list by quizView, which assigns fields
     * 4 to 9 only when their slot is shown; getAnswer compares the dropped tile's letter against
     * these.
     */
    String myAnswer1, myAnswer2, myAnswer3, myAnswer4, myAnswer5, myAnswer6, myAnswer7, myAnswer8, myAnswer9;
    /**
     * Letter of the tile last touched, set by onTouch before the drag starts and read by getAnswer
     * on drop.
     */
    String globalAnswer;
    MediaPlayer mp_object;
    Random randomGenerator;
    /**
     * Advanced once per completed word and reset to 0 after reaching 11, so it cycles through 0 to
     * 11.
     */
    int count = 0;
    /**
     * Index of the current month in both quiz lists and in monthSound. It starts at 0, so
     * quizView's repeat check also keeps the very first question off index 0.
     */
    int myIndex;
    /**
     * Blanks still to fill in the current word; once it reaches 0, getAnswer ignores drops until
     * quizView loads the next word.
     */
    int answerCount = 4;
    /**
     * Written by getAnswer during ACTION_DROP and read at ACTION_DRAG_ENDED: false keeps a
     * correctly placed tile hidden, true lets the tile show again.
     */
    boolean answerVisible = true;
    Preferences preferences;

    /**
     * Question entries; index i here and in mainArrayAnswerList describe the same month.
     */
    private ArrayList<DayQuizPojo> mainArrayList;
    private ArrayList<DayQuizPojo> mainArrayAnswerList;
    private AdView mAdView;

    /**
     * Month-name clips from January to December, indexed by myIndex, so their order must match
     * both quiz lists.
     */
    Integer[] monthSound = {R.raw.january, R.raw.february, R.raw.march, R.raw.april, R.raw.may, R.raw.june,
            R.raw.july, R.raw.august, R.raw.september, R.raw.october, R.raw.november, R.raw.december};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_quiz);
        preferences = Preferences.getInstance(MonthQuizActivity.this);

        mHome = findViewById(R.id.iv_home);
        mBack = findViewById(R.id.iv_back);
        mSound = findViewById(R.id.iv_sound);

        // Both lists must exist before quizView runs at the end of onCreate, since it reads them
        // by the same index.
        mainArrayList = createQuizQuestion();
        mainArrayAnswerList = createQuizAnswer();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        questionSlot1 = findViewById(R.id.tv_m1);
        questionSlot2 = findViewById(R.id.tv_m2);
        questionSlot3 = findViewById(R.id.tv_m3);
        questionSlot4 = findViewById(R.id.tv_m4);
        questionSlot5 = findViewById(R.id.tv_m5);
        questionSlot6 = findViewById(R.id.tv_m6);
        questionSlot7 = findViewById(R.id.tv_m7);
        questionSlot8 = findViewById(R.id.tv_m8);
        questionSlot9 = findViewById(R.id.tv_m9);

        answerText1 = findViewById(R.id.tv_a1);
        answerText2 = findViewById(R.id.tv_a2);
        answerText3 = findViewById(R.id.tv_a3);
        answerText4 = findViewById(R.id.tv_a4);

        mHome.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSound.setOnClickListener(this);

        // Tiles are the drag sources; the nine slots below are the drop targets.
        answerText1.setOnTouchListener(this);
        answerText2.setOnTouchListener(this);
        answerText3.setOnTouchListener(this);
        answerText4.setOnTouchListener(this);

        questionSlot1.setOnDragListener(this);
        questionSlot2.setOnDragListener(this);
        questionSlot3.setOnDragListener(this);
        questionSlot4.setOnDragListener(this);
        questionSlot5.setOnDragListener(this);
        questionSlot6.setOnDragListener(this);
        questionSlot7.setOnDragListener(this);
        questionSlot8.setOnDragListener(this);
        questionSlot9.setOnDragListener(this);

        // Runs last because it writes into every slot and tile view found above.
        quizView(mainArrayList);
    }

    /*defining our answer list as DayQuizPojo list*/
    private ArrayList<DayQuizPojo> createQuizAnswer() {
        // Each entry holds the nine letters of the full month name, with "0" padding unused slots,
        // then four tile letters ("0" for no tile), then the number of blanks. E.g. MAY: slots M,
        // A, Y, tiles Y and A, count 2.
        ArrayList<DayQuizPojo> quizAnswerList = new ArrayList<>();
        quizAnswerList.add(new DayQuizPojo("J", "A", "N", "U", "A", "R", "Y", "0", "0", "A", "Y", "N", "A", 4));
        quizAnswerList.add(new DayQuizPojo("F", "E", "B", "R", "U", "A", "R", "Y", "0", "U", "B", "A", "F", 4));
        quizAnswerList.add(new DayQuizPojo("M", "A", "R", "C", "H", "0", "0", "0", "0", "C", "A", "H", "0", 3));
        quizAnswerList.add(new DayQuizPojo("A", "P", "R", "I", "L", "0", "0", "0", "0", "R", "L", "A", "0", 3));
        quizAnswerList.add(new DayQuizPojo("M", "A", "Y", "0", "0", "0", "0", "0", "0", "Y", "A", "0", "0", 2));
        quizAnswerList.add(new DayQuizPojo("J", "U", "N", "E", "0", "0", "0", "0", "0", "J", "N", "0", "0", 2));
        quizAnswerList.add(new DayQuizPojo("J", "U", "L", "Y", "0", "0", "0", "0", "0", "Y", "U", "0", "0", 2));
        quizAnswerList.add(new DayQuizPojo("A", "U", "G", "U", "S", "T", "0", "0", "0", "S", "G", "T", "0", 3));
        quizAnswerList.add(new DayQuizPojo("S", "E", "P", "T", "E", "M", "B", "E", "R", "M", "P", "R", "E", 4));
        quizAnswerList.add(new DayQuizPojo("O", "C", "T", "O", "B", "E", "R", "0", "0", "R", "B", "O", "C", 4));
        quizAnswerList.add(new DayQuizPojo("N", "O", "V", "E", "M", "B", "E", "R", "0", "E", "R", "E", "V", 4));
        quizAnswerList.add(new DayQuizPojo("D", "E", "C", "E", "M", "B", "E", "R", "0", "B", "M", "E", "D", 4));

        return quizAnswerList;
    }

    /*defining our quiz as DayQuizPojo list*/
    private ArrayList<DayQuizPojo> createQuizQuestion() {
        // Same layout and month order as the answer list: "" marks a blank to fill, a letter is
        // pre-printed, and "0" hides the slot. The tile fields here only decide whether tiles 3
        // and 4 appear; tile text comes from the answer list. The last number must equal the count
        // of "" slots, because getAnswer ends the word when answerCount reaches 0. E.g. JANUARY
        // has blanks at slots 2, 3, 5 and 7, so 4.
        ArrayList<DayQuizPojo> quizList = new ArrayList<>();
        quizList.add(new DayQuizPojo("J", "", "", "U", "", "R", "", "0", "0", "A", "N", "A", "Y", 4));
        quizList.add(new DayQuizPojo("", "E", "", "R", "", "", "R", "Y", "0", "F", "B", "U", "A", 4));
        quizList.add(new DayQuizPojo("M", "", "R", "", "", "0", "0", "0", "0", "A", "C", "H", "0", 3));
        quizList.add(new DayQuizPojo("", "P", "", "I", "", "0", "0", "0", "0", "A", "R", "L", "0", 3));
        quizList.add(new DayQuizPojo("M", "", "", "0", "0", "0", "0", "0", "0", "A", "Y", "0", "0", 2));
        quizList.add(new DayQuizPojo("", "U", "", "E", "0", "0", "0", "0", "0", "J", "N", "0", "0", 2));
        quizList.add(new DayQuizPojo("J", "", "L", "", "0", "0", "0", "0", "0", "U", "Y", "0", "0", 2));
        quizList.add(new DayQuizPojo("A", "U", "", "U", "", "", "0", "0", "0", "G", "S", "T", "0", 3));
        quizList.add(new DayQuizPojo("S", "E", "", "T", "", "", "B", "E", "", "P", "E", "M", "R", 4));
        quizList.add(new DayQuizPojo("O", "", "T", "", "", "E", "", "0", "0", "C", "O", "B", "R", 4));
        quizList.add(new DayQuizPojo("N", "O", "", "", "M", "B", "", "", "0", "V", "E", "E", "R", 4));
        quizList.add(new DayQuizPojo("", "", "C", "E", "", "", "E", "R", "0", "D", "E", "M", "B", 4));

        return quizList;
    }

    private void quizView(ArrayList<DayQuizPojo> mainArrayList) {
        randomGenerator = new Random();
        // Recurses to draw again whenever the pick equals the current month, so the same month
        // never appears twice in a row.
        int index = randomGenerator.nextInt(mainArrayList.size());
        if (index != myIndex) {
            myIndex = index;
            DayQuizPojo question = mainArrayList.get(index); //selecting a random question
            // Uses the same index on the answer list, which relies on both lists keeping identical
            // month order.
            DayQuizPojo answer = mainArrayAnswerList.get(myIndex); //selecting the matching answer

            answerCount = question.getAnswerCount();

            // Visibility is reset first because the previous word may have hidden slots and tiles
            // that this word needs.
            questionSlot4.setVisibility(View.VISIBLE);
            questionSlot5.setVisibility(View.VISIBLE);
            questionSlot6.setVisibility(View.VISIBLE);
            questionSlot7.setVisibility(View.VISIBLE);
            questionSlot8.setVisibility(View.VISIBLE);
            questionSlot9.setVisibility(View.VISIBLE);

            answerText1.setVisibility(View.VISIBLE);
            answerText2.setVisibility(View.VISIBLE);
            answerText3.setVisibility(View.VISIBLE);
            answerText4.setVisibility(View.VISIBLE);

            // Tiles 1 and 2 are always shown, since every word has at least two blanks.
            answerText1.setText(answer.getAns1());
            answerText2.setText(answer.getAns2());

            questionSlot1.setText(question.getQues1());
            questionSlot2.setText(question.getQues2());
            questionSlot3.setText(question.getQues3());
            questionSlot4.setText(question.getQues4());
            questionSlot5.setText(question.getQues5());
            questionSlot6.setText(question.getQues6());

            myAnswer1 = answer.getQues1();
            myAnswer2 = answer.getQues2();
            myAnswer3 = answer.getQues3();

            // A "0" in the question hides the slot; its expected letter is stored only when the
            // slot is shown, so only visible slots can receive drops.
            if (!question.getQues4().equalsIgnoreCase("0")) {
                questionSlot4.setText(question.getQues4());
                myAnswer4 = answer.getQues4();
            } else {
                questionSlot4.setVisibility(View.GONE);
            }

            if (!question.getQues5().equalsIgnoreCase("0")) {
                questionSlot5.setText(question.getQues5());
                myAnswer5 = answer.getQues5();
            } else {
                questionSlot5.setVisibility(View.GONE);
            }

            if (!question.getQues6().equalsIgnoreCase("0")) {
                questionSlot6.setText(question.getQues6());
                myAnswer6 = answer.getQues6();
            } else {
                questionSlot6.setVisibility(View.GONE);
            }

            if (!question.getQues7().equalsIgnoreCase("0")) {
                questionSlot7.setText(question.getQues7());
                myAnswer7 = answer.getQues7();
            } else {
                questionSlot7.setVisibility(View.GONE);
            }

            if (!question.getQues8().equalsIgnoreCase("0")) {
                questionSlot8.setText(question.getQues8());
                myAnswer8 = answer.getQues8();
            } else {
                questionSlot8.setVisibility(View.GONE);
            }

            if (!question.getQues9().equalsIgnoreCase("0")) {
                questionSlot9.setText(question.getQues9());
                myAnswer9 = answer.getQues9();
            } else {
                questionSlot9.setVisibility(View.GONE);
            }

            // Whether tiles 3 and 4 appear is decided by the question entry, while their letters
            // come from the answer entry.
            if (!question.getAns3().equalsIgnoreCase("0")) {
                answerText3.setText(answer.getAns3());
            } else {
                answerText3.setVisibility(View.GONE);
            }

            if (!question.getAns4().equalsIgnoreCase("0")) {
                answerText4.setText(answer.getAns4());
            } else {
                answerText4.setVisibility(View.GONE);
            }

        } else {
            quizView(mainArrayList);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_home) {
            myClick("home");
        } else if (id == R.id.iv_back) {
            myClick("back");
        } else if (id == R.id.iv_sound) {
            // Flips the stored flag between 1 and 0 and starts or stops SoundService to match; a
            // stored value other than 0 or 1 matches neither branch.
            if (preferences.getSoundBG() == 1) {
                mSound.setImageResource(R.drawable.sound_off);
                preferences.setSoundBG(0);
                stopService(new Intent(MonthQuizActivity.this,
                        SoundService.class));
            } else if (preferences.getSoundBG() == 0) {
                mSound.setImageResource(R.drawable.sound_on);
                preferences.setSoundBG(1);
                startService(new Intent(this,
                        SoundService.class));
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The letter is stored before the drag begins because onDrag receives only the tile view
        // as local state, and getAnswer compares text through globalAnswer.
        if (v.getId() == R.id.tv_a1) {
            globalAnswer = answerText1.getText().toString();
        }

        if (v.getId() == R.id.tv_a2) {
            globalAnswer = answerText2.getText().toString();
        }

        if (v.getId() == R.id.tv_a3) {
            globalAnswer = answerText3.getText().toString();
        }

        if (v.getId() == R.id.tv_a4) {
            globalAnswer = answerText4.getText().toString();
        }

        // Only ACTION_DOWN starts a drag. The tile itself is passed as local state so onDrag can
        // hide or show it; other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(null, myShadowBuilder, v, 0);
                return true;
            } catch (ConcurrentModificationException exception) {
                v.setVisibility(View.VISIBLE);
                return true;
            }

        } else {
            return false;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // The tile view passed as local state by onTouch.
        View view = (View) event.getLocalState();
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            // ACTION_DRAG_ENDED is delivered to every slot listener after the drop, so the tile is
            // shown again unless the last getAnswer call accepted it.
            case DragEvent.ACTION_DRAG_ENDED:
                if (answerVisible)
                    view.setVisibility(View.VISIBLE);
                break;
            // The tile is made visible first; getAnswer hides it again when the letter matches.
            case DragEvent.ACTION_DROP:
                view.setVisibility(View.VISIBLE);
                if (v.getId() == R.id.tv_m1) {
                    getAnswer(view, questionSlot1, myAnswer1);
                } else if (v.getId() == R.id.tv_m2) {
                    getAnswer(view, questionSlot2, myAnswer2);
                } else if (v.getId() == R.id.tv_m3) {
                    getAnswer(view, questionSlot3, myAnswer3);
                } else if (v.getId() == R.id.tv_m4) {
                    getAnswer(view, questionSlot4, myAnswer4);
                } else if (v.getId() == R.id.tv_m5) {
                    getAnswer(view, questionSlot5, myAnswer5);
                } else if (v.getId() == R.id.tv_m6) {
                    getAnswer(view, questionSlot6, myAnswer6);
                } else if (v.getId() == R.id.tv_m7) {
                    getAnswer(view, questionSlot7, myAnswer7);
                } else if (v.getId() == R.id.tv_m8) {
                    getAnswer(view, questionSlot8, myAnswer8);
                } else if (v.getId() == R.id.tv_m9) {
                    getAnswer(view, questionSlot9, myAnswer9);
                }
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot receiving
        // events, and so able to accept a drop, for the rest of the drag.
        return true;
    }

    private void getAnswer(View view, TextView questionView, String answer) {
        // After the last blank is filled, further drops do nothing until quizView resets
        // answerCount.
        if (answerCount > 0) {
            // Matching is by tile text, so either of two identical tiles, like the two A tiles in
            // JANUARY, fits either matching blank.
            if (answer.equals(globalAnswer)) {
                view.setVisibility(View.INVISIBLE);
                // A slot that already holds a letter, pre-printed or filled earlier, is rejected
                // even when the letter matches. E.g. in SEPTEMBER, dropping E on the printed E in
                // slot 2 hides the tile, then answerVisible set to true lets ACTION_DRAG_ENDED
                // show it again.
                if (questionView.getText().toString().equals("")) {
                    questionView.setText(answer);
                    textDrop(true);
                    answerVisible = false;
                    answerCount--;

                    // Last blank filled: count advances, all tiles are hidden so no further drags
                    // start, and the month clip's completion loads the next word.
                    if (answerCount == 0) {
                        if (count == 11)
                            count = 0;
                        else
                            count++;
                        answerText1.setVisibility(View.GONE);
                        answerText2.setVisibility(View.GONE);
                        answerText3.setVisibility(View.GONE);
                        answerText4.setVisibility(View.GONE);
                        monthSound(count);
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
     * Each call creates a new MediaPlayer, stores it in mp_object and releases it when it
     * finishes: drop_right for a correct drop, wrong_drag otherwise.
     */
    private void textDrop(boolean correct) {
        if (correct) {
            mp_object = MediaPlayer.create(MonthQuizActivity.this, R.raw.drop_right);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } else {
            mp_object = MediaPlayer.create(MonthQuizActivity.this, R.raw.wrong_drag);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // A clip still playing is released, so its completion cannot open another screen.
        if (mp_object != null) mp_object.release();
        // super.onBackPressed finishes this screen, then MonthHomeActivity is opened explicitly; a
        // NullPointerException thrown along the way is caught and ignored.
        try {
            super.onBackPressed();
            startActivity(new Intent(MonthQuizActivity.this, MonthHomeActivity.class));
            finish();
        } catch (NullPointerException e) {
        }
    }

    @Override
    protected void onPause() {
        // Music stops whenever this screen leaves the foreground; onResume restarts it only when
        // the stored flag is 1.
        super.onPause();
        stopService(new Intent(MonthQuizActivity.this,
                SoundService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also refreshes the sound icon, since the flag may have changed on another screen.
        if (preferences.getSoundBG() == 1) {
            mSound.setImageResource(R.drawable.sound_on);
            startService(new Intent(this,
                    SoundService.class));
        } else {
            mSound.setImageResource(R.drawable.sound_off);
            stopService(new Intent(MonthQuizActivity.this,
                    SoundService.class));
        }
    }

    private void monthSound(final int count) {
        // The clip is chosen by myIndex, the month just completed.
        mp_object = MediaPlayer.create(MonthQuizActivity.this, monthSound[myIndex]);
        mp_object.start();
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // The next word is loaded only after the month clip finishes, so the completed
                // word stays visible while it plays.
                quizView(mainArrayList);
            }
        });
    }

    private void mySound() {
        Random randomNo = new Random();
        // nextInt(3) returns 0, 1 or 2, selecting the excellent, superb or welldone clip; each
        // clip's completion releases it and loads a new word.
        int index = randomNo.nextInt(3);

        if (index == 0) {
            mp_object = MediaPlayer.create(MonthQuizActivity.this, R.raw.excellent);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(mainArrayList);
                }
            });
        } else if (index == 1) {
            mp_object = MediaPlayer.create(MonthQuizActivity.this, R.raw.superb);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(mainArrayList);
                }
            });
        } else if (index == 2) {
            mp_object = MediaPlayer.create(MonthQuizActivity.this, R.raw.welldone);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(mainArrayList);
                }
            });
        } else {
            mp_object = MediaPlayer.create(MonthQuizActivity.this, R.raw.wonderful);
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
     * Guard against repeated taps: false while the click clip plays and reset in its completion
     * callback, so home or back acts once per clip.
     */
    boolean myClick = true;

    private void myClick(final String type) {
        if (myClick) {
            myClick = false;
            mp_object = MediaPlayer.create(MonthQuizActivity.this, R.raw.click);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    myClick = true;
                    // Home opens MainActivityNew and closes this screen; back goes through
                    // onBackPressed, which opens MonthHomeActivity.
                    if (type.equalsIgnoreCase("home")) {
                        Intent i = new Intent(MonthQuizActivity.this, MainActivityNew.class);
                        startActivity(i);
                        finish();
                    } else if (type.equalsIgnoreCase("back")) {
                        onBackPressed();
                    }
                }
            });
        }
    }
}
