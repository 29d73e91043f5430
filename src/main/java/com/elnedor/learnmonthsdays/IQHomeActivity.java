/*
 * Runs a days-and-months quiz screen that shows one randomly chosen question at a time. A question
 * is either two options to tap or a three-cell sequence with one blank that the player fills by
 * dragging one of two options onto it. quizView picks the question, plays its narration and shows
 * the options only when that clip completes. Taps are checked in onClick, while drags flow from
 * onTouch through onDrag into getAnswer. A right answer plays a praise clip in mySound whose
 * completion calls quizView again, so every later question is loaded from a completion callback.
 * The fields mAnswer, globalAnswer, answerCount, answerVisible and myClick carry the current
 * question's state between these callbacks.
 */
package com.elnedor.learnmonthsdays;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Random;

public class IQHomeActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, View.OnDragListener {
    /**
     * Question bank built once in onCreate. Its positions line up with IQSound, so one index
     * chosen in quizView selects both the question and its narration clip.
     */
    private ArrayList<IQTestPojo> mainArrayList;
    TextView mQues1, mQues2, mQues3;
    TextView quesTitle;
    TextView mOption1, mOption2, mOption11, mOption22;
    ImageView mSound, mHome, mBack;
    Preferences preferences;

    Random randomGenerator;
    /**
     * Blanks the player may still fill in a drag question. quizView sets it to 1, and getAnswer
     * ignores drops once a correct drop has brought it to 0.
     */
    int answerCount = 1;
    /**
     * Tells the ACTION_DRAG_ENDED branch of onDrag whether to show the dragged option again.
     * getAnswer clears it after a correct drop so the used option stays hidden.
     */
    boolean answerVisible = true;
    /**
     * Gate for taps, cleared while a feedback or click clip plays so repeated taps are ignored. It
     * is set back by the try-again completion in wrongClick, by the click completion in myClick(),
     * or by quizView.
     */
    boolean myClick = true;
    LinearLayout mLayoutOne, mLayoutTwo;
    Animation myAnim;
    /**
     * Text of the option last touched in onTouch. A drop is judged against this value, not against
     * the dropped view itself.
     */
    String globalAnswer;
    /**
     * Index of the question on screen. It starts at 0, so quizView never opens with the first
     * entry of the list.
     */
    int myIndex;

    private AdView mAdView;
    /**
     * Expected answer of the current question, copied from the chosen entry in quizView.
     */
    String mAnswer;
    boolean quesType;
    /**
     * Narration clips in the same order as the entries built by createQuizAnswer, 27 in each. The
     * last eight sequence questions share one clip.
     */
    Integer IQSound[] = {R.raw.iq_1, R.raw.iq_2, R.raw.iq_3, R.raw.iq_4, R.raw.iq_5, R.raw.iq_6, R.raw.iq_7, R.raw.iq_8, R.raw.iq_9, R.raw.iq_10, R.raw.iq_11, R.raw.iq_12, R.raw.iq_13, R.raw.iq_14,
            R.raw.iq_15, R.raw.iq_16, R.raw.iq_17, R.raw.iq_18, R.raw.iq_20, R.raw.iq_commom, R.raw.iq_commom, R.raw.iq_commom, R.raw.iq_commom, R.raw.iq_commom, R.raw.iq_commom, R.raw.iq_commom, R.raw.iq_commom};
    /**
     * Player created most recently. Each new clip overwrites it, and every clip releases itself in
     * its own completion listener.
     */
    MediaPlayer mp_object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iqhome);
        // Loaded here because onResume, which runs after onCreate, reads the sound flag from it.
        preferences = Preferences.getInstance(this);
        mainArrayList = createQuizAnswer();
        myAnim = AnimationUtils.loadAnimation(IQHomeActivity.this, R.anim.bounce);

        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);

        myAnim.setInterpolator(interpolator);

        mHome = findViewById(R.id.iv_home);
        mBack = findViewById(R.id.iv_back);
        mSound = findViewById(R.id.iv_sound);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mLayoutOne = findViewById(R.id.ll_one);
        mLayoutTwo = findViewById(R.id.ll_two);
        quesTitle = findViewById(R.id.tv_ques_title);
        mQues1 = findViewById(R.id.tv_ques1);
        mQues2 = findViewById(R.id.tv_ques2);
        mQues3 = findViewById(R.id.tv_ques3);
        mOption1 = findViewById(R.id.tv_option1);
        mOption2 = findViewById(R.id.tv_option2);
        mOption11 = findViewById(R.id.tv_option11);
        mOption22 = findViewById(R.id.tv_option22);
        // Tap questions are answered through click listeners on the two lower options. Drag
        // questions use touch listeners on the upper options to start a drag and drag listeners on
        // the three sequence cells to receive it.
        mHome.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSound.setOnClickListener(this);
        mOption11.setOnClickListener(this);
        mOption22.setOnClickListener(this);
        mOption1.setOnTouchListener(this);
        mOption2.setOnTouchListener(this);
        mQues1.setOnDragListener(this);
        mQues2.setOnDragListener(this);
        mQues3.setOnDragListener(this);

        // Runs only after every view is bound, because quizView writes into the title, sequence
        // and option views.
        quizView(1, mainArrayList);

    }


    /**
     * Builds the question bank. The first flag picks the layout quizView shows: true for a tap
     * question, false for a sequence with one empty cell to be filled by dragging. The last string
     * of each entry matches one of the two strings before it.
     */
    private ArrayList<IQTestPojo> createQuizAnswer() {
        ArrayList<IQTestPojo> set = new ArrayList<IQTestPojo>();
        set.add(new IQTestPojo(true, R.string.ques_1, "N", "U", "A", "MAY", "APRIL", "APRIL"));
        set.add(new IQTestPojo(true, R.string.ques_2, "N", "U", "A", "SUNDAY", "SATURDAY", "SUNDAY"));
        set.add(new IQTestPojo(true, R.string.ques_3, "N", "U", "A", "FEBRUARY", "JANUARY", "FEBRUARY"));
        set.add(new IQTestPojo(true, R.string.ques_4, "N", "U", "A", "MONDAY", "TUESDAY", "TUESDAY"));
        set.add(new IQTestPojo(true, R.string.ques_5, "N", "U", "A", "TUESDAY", "WEDNESDAY", "WEDNESDAY"));
        set.add(new IQTestPojo(true, R.string.ques_6, "N", "U", "A", "DECEMBER", "JANUARY", "DECEMBER"));
        set.add(new IQTestPojo(true, R.string.ques_7, "N", "U", "A", "DECEMBER", "JANUARY", "JANUARY"));
        set.add(new IQTestPojo(true, R.string.ques_8, "N", "U", "A", "SUNDAY", "MONDAY", "MONDAY"));
        set.add(new IQTestPojo(true, R.string.ques_9, "N", "U", "A", "OCTOBER", "NOVEMBER", "NOVEMBER"));
        set.add(new IQTestPojo(true, R.string.ques_10, "N", "U", "A", "THURSDAY", "FRIDAY", "THURSDAY"));
        set.add(new IQTestPojo(true, R.string.ques_11, "N", "U", "A", "SEPTEMBER", "AUGUST", "AUGUST"));
        set.add(new IQTestPojo(true, R.string.ques_12, "N", "U", "A", "MARCH", "APRIL", "MARCH"));
        set.add(new IQTestPojo(true, R.string.ques_13, "N", "U", "A", "JUNE", "JULY", "JULY"));
        set.add(new IQTestPojo(true, R.string.ques_14, "N", "U", "A", "FRIDAY", "SATURDAY", "SATURDAY"));
        set.add(new IQTestPojo(true, R.string.ques_15, "N", "U", "A", "MAY", "JUNE", "MAY"));
        set.add(new IQTestPojo(true, R.string.ques_16, "N", "U", "A", "THURSDAY", "FRIDAY", "FRIDAY"));
        set.add(new IQTestPojo(true, R.string.ques_17, "N", "U", "A", "JUNE", "JULY", "JUNE"));
        set.add(new IQTestPojo(true, R.string.ques_18, "N", "U", "A", "SEPTEMBER", "OCTOBER", "SEPTEMBER"));
        set.add(new IQTestPojo(true, R.string.ques_20, "N", "U", "A", "SEPTEMBER", "OCTOBER", "OCTOBER"));

        // The sequence questions all share one title string. In the first, the cells are SUNDAY,
        // blank, TUESDAY and the options are SATURDAY and MONDAY, so only dropping MONDAY onto the
        // middle cell counts.
        set.add(new IQTestPojo(false, R.string.ques_21, "SUNDAY", "", "TUESDAY", "SATURDAY", "MONDAY", "MONDAY"));
        set.add(new IQTestPojo(false, R.string.ques_21, "FRIDAY", "SATURDAY", "", "SUNDAY", "THURSDAY", "SUNDAY"));
        set.add(new IQTestPojo(false, R.string.ques_21, "", "FEBRUARY", "MARCH", "JANUARY", "SEPTEMBER", "JANUARY"));
        set.add(new IQTestPojo(false, R.string.ques_21, "", "JUNE", "JULY", "APRIL", "MAY", "MAY"));
        set.add(new IQTestPojo(false, R.string.ques_21, "JULY", "AUGUST", "", "DECEMBER", "SEPTEMBER", "SEPTEMBER"));
        set.add(new IQTestPojo(false, R.string.ques_21, "WEDNESDAY", "", "FRIDAY", "TUESDAY", "THURSDAY", "THURSDAY"));
        set.add(new IQTestPojo(false, R.string.ques_21, "", "THURSDAY", "FRIDAY", "TUESDAY", "WEDNESDAY", "WEDNESDAY"));
        set.add(new IQTestPojo(false, R.string.ques_21, "MAY", "JUNE", "", "JULY", "APRIL", "JULY"));

        return set;
    }

    private void quizView(int quesCount, ArrayList<IQTestPojo> mainArrayList) {
        // Resets the tap gate and the blank counter for the new question. It also hides all four
        // options until the narration has finished.
        myClick = true;
        answerCount = 1;
        mOption1.setVisibility(View.GONE);
        mOption2.setVisibility(View.GONE);
        mOption22.setVisibility(View.GONE);
        mOption11.setVisibility(View.GONE);

        //select question by random number
        randomGenerator = new Random();
        // Draws any index in the list. When it equals the one already on screen, the else branch
        // calls quizView again to redraw, so the same question never appears twice in a row.
        int index = randomGenerator.nextInt(mainArrayList.size());
        IQTestPojo iqTestPojo = mainArrayList.get(index);
        if (myIndex != index) {
            myIndex = index;
            // Picks the narration with the same index, which relies on IQSound matching the list
            // order.
            mp_object = MediaPlayer.create(this, IQSound[index]);
            mp_object.start();
            // Options appear only when the narration completes, so the player cannot answer while
            // it is still playing.
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mOption1.setVisibility(View.VISIBLE);
                    mOption2.setVisibility(View.VISIBLE);
                    mOption22.setVisibility(View.VISIBLE);
                    mOption11.setVisibility(View.VISIBLE);
                }
            });
            mAnswer = iqTestPojo.getmAnswer();
            quesTitle.setText(Html.fromHtml(getString(iqTestPojo.getTitle())));
            // Drag questions fill the three sequence cells and the draggable options in the first
            // layout. Tap questions need only the two options in the second layout.
            if (!iqTestPojo.isType()) {
                mLayoutTwo.setVisibility(View.GONE);
                mLayoutOne.setVisibility(View.VISIBLE);
                mQues1.setText(iqTestPojo.getQues1());
                mQues2.setText(iqTestPojo.getQues2());
                mQues3.setText(iqTestPojo.getQues3());
                mOption1.setText(iqTestPojo.getOption1());
                mOption2.setText(iqTestPojo.getOption2());
            } else {
                mLayoutOne.setVisibility(View.GONE);
                mLayoutTwo.setVisibility(View.VISIBLE);
                mOption11.setText(iqTestPojo.getOption1());
                mOption22.setText(iqTestPojo.getOption2());
            }

        } else {
            quizView(1, mainArrayList);
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and home both go through myClick(), which plays the click sound and leaves the
        // screen only when that clip completes.
        if (id == R.id.iv_back) {
            myClick();
        } else if (id == R.id.iv_home) {
            myClick();
        } else if (id == R.id.iv_sound) {
            // Toggles the stored background-sound flag between 1 and 0 and starts or stops
            // SoundService to match. Any other stored value leaves both the flag and the service
            // unchanged.
            if (preferences.getSoundBG() == 1) {
                mSound.setImageResource(R.drawable.sound_off);
                preferences.setSoundBG(0);
                stopService(new Intent(IQHomeActivity.this, SoundService.class));
            } else if (preferences.getSoundBG() == 0) {
                mSound.setImageResource(R.drawable.sound_on);
                preferences.setSoundBG(1);
                startService(new Intent(IQHomeActivity.this, SoundService.class));
            }
        } else if (id == R.id.tv_option11) {
            // Clearing the gate before checking means a second tap during feedback is ignored. A
            // correct tap moves on through mySound, while wrongClick reopens the gate after its
            // clip.
            if (myClick) {
                myClick = false;
                // This comparison ignores case, unlike the exact drag check in getAnswer.
                if (mAnswer.equalsIgnoreCase(mOption11.getText().toString())) {
                    mOption11.startAnimation(myAnim);
                    mySound();
                } else wrongClick(mOption11);
            }
        } else if (id == R.id.tv_option22) {
            if (myClick) {
                myClick = false;
                if (mAnswer.equalsIgnoreCase(mOption22.getText().toString())) {
                    mOption22.startAnimation(myAnim);
                    mySound();
                } else wrongClick(mOption22);
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Records the option's text on every touch event before the drag begins, so the drop can
        // be judged from globalAnswer.
        if (v.getId() == R.id.tv_option1) {
            globalAnswer = mOption1.getText().toString();
        }
        if (v.getId() == R.id.tv_option2) {
            globalAnswer = mOption2.getText().toString();
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // Passes the touched view as local state so onDrag can show or hide it. No clip
                // data is needed because the answer text is already in globalAnswer.
                v.startDrag(null, new View.DragShadowBuilder(v), v, 0);
            } catch (ConcurrentModificationException e) {
                v.setVisibility(View.VISIBLE);
            }
            // Returning true on ACTION_DOWN consumes the touch; other actions are left to the
            // view.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int dragEvent = event.getAction();
        // The local state is the option view passed to startDrag in onTouch.
        final View view = (View) event.getLocalState();
        switch (dragEvent) {
            case DragEvent.ACTION_DRAG_ENTERED:
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            // Each registered cell receives ACTION_DRAG_ENDED. The option is shown again unless a
            // correct drop has just hidden it.
            case DragEvent.ACTION_DRAG_ENDED:
                if (answerVisible) {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case DragEvent.ACTION_DROP:
                // Shows the option before judging; getAnswer hides it again only when the answer
                // is right.
                view.setVisibility(View.VISIBLE);
                if (v.getId() == R.id.tv_ques1) {
                    getAnswer(view, mQues1);
                } else if (v.getId() == R.id.tv_ques2) {
                    getAnswer(view, mQues2);
                } else if (v.getId() == R.id.tv_ques3) {
                    getAnswer(view, mQues3);
                }
                break;
            default:
                break;
        }
        // Returning true for every event keeps these cells receiving the rest of the drag,
        // including the drop.
        return true;
    }

    /**
     * Accepts a drop only while a blank is left. The dragged text must equal mAnswer exactly and
     * the target cell must be empty. With SUNDAY, blank, TUESDAY, dropping MONDAY on the blank
     * fills it and takes answerCount from 1 to 0. Dropping MONDAY on the SUNDAY cell, or SATURDAY
     * anywhere, plays the wrong sound instead.
     */
    private void getAnswer(View view, TextView mQues) {
        if (answerCount > 0) {
            if (mAnswer.equals(globalAnswer)) {
                view.setVisibility(View.INVISIBLE);
                if (mQues.getText().toString().equals("")) {
                    mQues.setText(mAnswer);
                    textDrop(true);
                    answerCount--;
                    answerVisible = false;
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
     * A right drop plays the drop clip and then a praise clip, whose completion loads the next
     * question. A wrong drop plays its clip and then the try-again clip, leaving the question
     * open.
     */
    private void textDrop(boolean correct) {
        if (correct) {
            mp_object = MediaPlayer.create(this, R.raw.drop_right);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mySound();
                }
            });
        } else {
            mp_object = MediaPlayer.create(this, R.raw.wrong_drag);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    dragSound();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // A clip still playing is released, so its completion cannot go on with the quiz.
        if (mp_object != null) mp_object.release();
        try {
            super.onBackPressed();
            // After the default back handling, the main menu is opened explicitly and this screen
            // is finished.
            Intent intent = new Intent(IQHomeActivity.this, MainActivityNew.class);
            startActivity(intent);
            finish();
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Brings the icon and SoundService back in line with the stored flag each time the screen
        // returns, since onPause always stops the service.
        if (preferences.getSoundBG() == 1) {
            mSound.setImageResource(R.drawable.sound_on);
            startService(new Intent(IQHomeActivity.this, SoundService.class));
        } else {
            mSound.setImageResource(R.drawable.sound_off);
            stopService(new Intent(IQHomeActivity.this, SoundService.class));
        }
    }


    @Override
    protected void onPause() {
        stopService(new Intent(IQHomeActivity.this, SoundService.class));
        super.onPause();
    }

    /**
     * Plays one praise clip chosen at random. Whichever plays, its completion releases the player
     * and calls quizView, so the answered question stays on screen until the clip ends.
     */
    private void mySound() {
        Random r = new Random();
        int i = r.nextInt(3);
        if (i == 0) {
            mp_object = MediaPlayer.create(this, R.raw.excellent);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(1, mainArrayList);
                }
            });
        } else if (i == 1) {
            mp_object = MediaPlayer.create(this, R.raw.superb);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(1, mainArrayList);
                }
            });
        } else if (i == 2) {
            mp_object = MediaPlayer.create(this, R.raw.welldone);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(1, mainArrayList);
                }
            });
        } else {
            mp_object = MediaPlayer.create(this, R.raw.wonderful);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    quizView(1, mainArrayList);
                }
            });
        }
    }

    /**
     * Feedback for a wrong tap. The try-again clip reopens the tap gate when it completes, the
     * option shakes, and the device vibrates for 500 ms. Vibration uses VibrationEffect on API 26
     * and above and the older vibrate(long) call below that.
     */
    private void wrongClick(TextView myText) {
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mp_object = MediaPlayer.create(this, R.raw.try_again);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                myClick = true;
            }
        });
        mp_object.start();
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_vibration);
        myText.startAnimation(shake);
        if (v != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(500);
            }
    }

    /**
     * Used after a wrong drop. Unlike wrongClick it touches no gate, because drag answers are
     * limited by answerCount instead of myClick.
     */
    private void dragSound() {
        mp_object = MediaPlayer.create(this, R.raw.try_again);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp_object.start();
    }

    /**
     * Plays the click clip once. The gate blocks repeat taps until the clip completes and
     * onBackPressed leaves the screen.
     */
    private void myClick() {
        if (myClick) {
            myClick = false;
            mp_object = MediaPlayer.create(this, R.raw.click);
            mp_object.start();
            mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    myClick = true;
                    onBackPressed();
                }
            });
        }
    }

}
