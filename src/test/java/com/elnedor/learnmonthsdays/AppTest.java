package com.elnedor.learnmonthsdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the screen tests share: every clip lasts CLIP ms, and helpers to tap, play and follow. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final int CLIP = 100;
    /** Each player the app created, in order. */
    final List<ShadowMediaPlayer> clips = new ArrayList<>();

    @Before
    public void knownClips() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(CLIP, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> clips.add(shadow));
    }

    static DataSource source(int clip) {
        return DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + clip);
    }

    /** The data source of the last player the app created. */
    DataSource newestClip() {
        return clips.get(clips.size() - 1).getDataSource();
    }

    /** Asserts that the last player the app created plays the raw resource clip. */
    void assertClip(int clip) {
        assertEquals(source(clip), newestClip());
    }

    /** Lets n clips play to their end, one after the other: each time the newest player's. */
    void play(int n) {
        for (int i = 0; i < n; i++) {
            ShadowMediaPlayer clip = clips.get(clips.size() - 1);
            for (int ms = 0; ms < 10 * CLIP && clip.getState() == ShadowMediaPlayer.State.STARTED; ms += 5) {
                idle(5);
            }
        }
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Asserts that activity has opened screen and finished, and starts screen with its intent. */
    static <T extends Activity> T follow(Activity activity, Class<T> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
        return start(screen, next);
    }

    /** Taps id, then presses back before its clip ends: back's screen opens, and the clip's end opens none. */
    static void backBeforeClipEnds(Activity screen, int id, Class<? extends Activity> back) {
        tap(screen, id);
        screen.onBackPressed();
        assertEquals(back.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        idle(10 * CLIP);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Spells word: a pause holds the letter being heard and a resume plays it to its end (as a
     * device's player would, a stopped one cannot go on); home then ends the spelling at once.
     */
    void spellingHoldsOverPauseAndEndsAtHome(Class<? extends Activity> screen, Intent intent, String word) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Activity detail = controller.get();
        play(2);
        ShadowMediaPlayer letter = clips.get(clips.size() - 1);
        letter.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        idle(CLIP / 2);
        controller.pause();
        idle(CLIP);
        controller.resume();
        idle(CLIP / 4);
        assertEquals(word.substring(0, 3), board(detail));
        assertEquals(ShadowMediaPlayer.State.STARTED, letter.getState());
        play(1);
        assertEquals(word.substring(0, 4), board(detail));

        letter = clips.get(clips.size() - 1);
        tap(detail, R.id.iv_home);
        assertEquals(ShadowMediaPlayer.State.END, letter.getState());
        play(1);
        follow(detail, MainActivityNew.class);
        assertEquals(word.substring(0, 4), board(detail));
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Drags tile onto target as a finger would, once a frame has shown it: touch, drop, end of the drag. */
    static void drag(View tile, View target) {
        idle(20);
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(tile).build());
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(tile).build());
    }

    static final int[] SLOTS = {R.id.tv_m1, R.id.tv_m2, R.id.tv_m3, R.id.tv_m4, R.id.tv_m5, R.id.tv_m6,
            R.id.tv_m7, R.id.tv_m8, R.id.tv_m9};
    static final int[] TILES = {R.id.tv_a1, R.id.tv_a2, R.id.tv_a3, R.id.tv_a4};

    /** A spelling quiz's board as a player reads it: its letters, "." for each blank. */
    static String board(Activity quiz) {
        StringBuilder board = new StringBuilder();
        for (int slot : SLOTS) {
            if (shown(quiz, slot)) {
                board.append(text(quiz, slot).isEmpty() ? "." : text(quiz, slot));
            }
        }
        return board.toString();
    }

    /** The one name that fits the board. */
    static String word(Activity quiz, String... names) {
        String found = null;
        for (String name : names) {
            if (name.matches(board(quiz))) {
                assertNull(found);
                found = name;
            }
        }
        return found;
    }

    static int blanks(Activity quiz) {
        return board(quiz).replaceAll("[^.]", "").length();
    }

    /** The index of the first blank on the board. */
    static int firstBlank(Activity quiz) {
        return board(quiz).indexOf('.');
    }

    /** A shown tile that carries letter, or any other shown tile when right is false. */
    static View tile(Activity quiz, char letter, boolean right) {
        for (int tile : TILES) {
            if (shown(quiz, tile) && text(quiz, tile).equals(String.valueOf(letter)) == right) {
                return quiz.findViewById(tile);
            }
        }
        return null;
    }

    /** Drags the right tile onto the first blank of word's board. */
    static void fillBlank(Activity quiz, String word) {
        int blank = firstBlank(quiz);
        drag(tile(quiz, word.charAt(blank), true), quiz.findViewById(SLOTS[blank]));
    }
}
