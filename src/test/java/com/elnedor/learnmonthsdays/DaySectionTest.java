/*
 * Drives the day section's screens under Robolectric: the background-music service, the day hub,
 * the day list, the spelling detail and the drag-and-drop spelling quiz. Each test taps or drags
 * views, then uses play to let fixed-length clips finish, because most screens move on or show the
 * next letter only when the newest clip ends. Navigation is checked through follow, which also
 * starts the next screen from the recorded intent. backBeforeClipEnds checks that back wins over a
 * pending clip.
 */
package com.elnedor.learnmonthsdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

public class DaySectionTest extends AppTest {
    /**
     * Week order from Monday. A day's index here is one less than the day extra the list sends (3
     * for WEDNESDAY), and the quiz test uses it to pick the matching daySound entry.
     */
    static final String[] DAYS = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    @Test
    public void soundServiceLoopsBackgroundMusicUntilDestroyed() {
        // startCommand delivers flags 0 and start id 1. The player list is per test instance, so
        // the service's player is the first one created, the one checked after destroy.
        ServiceController<SoundService> controller = Robolectric.buildService(SoundService.class).create().startCommand(0, 1);
        assertClip(R.raw.bg_sound);
        assertTrue(controller.get().player.isLooping());
        assertTrue(controller.get().player.isPlaying());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, clips.get(0).getState());
    }

    @Test
    public void soundButtonTogglesSettingIconAndServiceAcrossPauseAndResume() {
        Application app = RuntimeEnvironment.getApplication();
        // The setting is written before the hub is built, so the hub's first resume sees sound on
        // and starts the service.
        Preferences.getInstance(app).setSoundBG(1);
        ActivityController<DayHomeActivity> controller = Robolectric.buildActivity(DayHomeActivity.class).setup();
        DayHomeActivity hub = controller.get();
        assertEquals(R.drawable.sound_on, image(hub, R.id.iv_sound));
        assertEquals(SoundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        tap(hub, R.id.iv_sound);
        assertEquals(0, Preferences.getInstance(app).getSoundBG());
        assertEquals(R.drawable.sound_off, image(hub, R.id.iv_sound));
        assertEquals(SoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        controller.pause();
        // Drops any stop this pause recorded, so the final stopped-service check sees only the
        // stop from the last pause.
        shadowOf(app).getNextStoppedService();
        controller.resume();
        assertEquals(R.drawable.sound_off, image(hub, R.id.iv_sound));
        // With the setting at 0, resuming starts no service and the icon stays off.
        assertNull(shadowOf(app).getNextStartedService());

        tap(hub, R.id.iv_sound);
        assertEquals(1, Preferences.getInstance(app).getSoundBG());
        assertEquals(R.drawable.sound_on, image(hub, R.id.iv_sound));
        assertEquals(SoundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        controller.pause();
        assertEquals(SoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void dayHubOpensLearnQuizAndHome() {
        DayHomeActivity hub = start(DayHomeActivity.class);
        tap(hub, R.id.iv_day_learn);
        // This tap comes while the learn clip still plays. Only one player exists afterwards, so
        // the tap was ignored and the list opens, not the quiz.
        tap(hub, R.id.iv_day_quiz);
        assertClip(R.raw.learn);
        assertEquals(1, clips.size());
        play(1);
        follow(hub, DayMainActivity.class);

        hub = start(DayHomeActivity.class);
        tap(hub, R.id.iv_day_quiz);
        assertClip(R.raw.quiz);
        play(1);
        follow(hub, DayQuizActivity.class);

        hub = start(DayHomeActivity.class);
        tap(hub, R.id.iv_home);
        play(1);
        follow(hub, MainActivityNew.class);

        backBeforeClipEnds(start(DayHomeActivity.class), R.id.iv_day_learn, MainActivityNew.class);
    }

    @Test
    public void dayListSaysTheDayThenOpensItsSpelling() {
        DayMainActivity list = start(DayMainActivity.class);
        tap(list, R.id.iv_wed);
        assertClip(R.raw.wednesday);
        play(1);
        // The list passes the day as a 1-based extra, Monday 1, so Wednesday arrives as 3.
        assertEquals(3, follow(list, DayMainDetail.class).getIntent().getIntExtra("day", 0));

        list = start(DayMainActivity.class);
        tap(list, R.id.iv_back);
        play(1);
        follow(list, DayHomeActivity.class);

        backBeforeClipEnds(start(DayMainActivity.class), R.id.iv_mon, DayHomeActivity.class);
    }

    @Test
    public void spellingShowsOneLetterPerClipThenTheText() {
        DayMainActivity list = start(DayMainActivity.class);
        tap(list, R.id.iv_mon);
        play(1);
        DayMainDetail detail = follow(list, DayMainDetail.class);
        assertClip(R.raw.m);
        assertTrue(shown(detail, R.id.tv_m1));
        assertFalse(shown(detail, R.id.tv_m2));
        assertFalse(shown(detail, R.id.tv_text_type));
        // Letters appear one per clip end: after m ends, o plays and the second slot shows.
        play(1);
        assertClip(R.raw.o);
        assertTrue(shown(detail, R.id.tv_m2));
        assertFalse(shown(detail, R.id.tv_m3));

        // Five more ends (o, n, d, a, y) finish the six letters, after which the whole-word clip
        // plays and the description text appears.
        play(5);
        assertClip(R.raw.monday);
        assertEquals("MONDAY", board(detail));
        assertFalse(shown(detail, R.id.tv_m7));
        assertTrue(shown(detail, R.id.tv_text_type));
        assertEquals("Monday is the first day of the week. It comes after Sunday.", text(detail, R.id.tv_text_type));
    }

    @Test
    public void spellingHoldsOverPauseAndEndsAtHome() {
        spellingHoldsOverPauseAndEndsAtHome(DayMainDetail.class, new Intent().putExtra("day", 1), "MONDAY");
    }

    @Test
    public void previousAndNextWaitForTheWordAndWrapAtMondayAndSunday() {
        DayMainDetail detail = start(DayMainDetail.class, new Intent().putExtra("day", 1));
        // While the letters are still being spelled, previous is ignored and the board stays at
        // the first letter.
        tap(detail, R.id.iv_previous);
        assertEquals("M", board(detail));
        // Seven clip ends cover Monday's six letters and its word clip; only then does previous
        // take effect, wrapping back to Sunday.
        play(7);
        tap(detail, R.id.iv_previous);
        assertClip(R.raw.s);
        play(7);
        assertEquals("SUNDAY", board(detail));
        assertClip(R.raw.sunday);

        tap(detail, R.id.iv_next);
        play(7);
        assertEquals("MONDAY", board(detail));
    }

    @Test
    public void repeatStartsTheDayAgain() {
        DayMainDetail detail = start(DayMainDetail.class, new Intent().putExtra("day", 3));
        play(4);
        assertEquals("WEDNE", board(detail));
        tap(detail, R.id.iv_repeat);
        assertEquals("W", board(detail));
        assertClip(R.raw.w);
        // Ten ends cover nine letters and the word clip: repeat restarted the spelling from W
        // rather than resuming it.
        play(10);
        assertEquals("WEDNESDAY", board(detail));
    }

    @Test
    public void quizFillsFourBlanksThenSaysTheDayAndLoadsAnother() {
        DayQuizActivity quiz = start(DayQuizActivity.class);
        // word matches each day against the board, with each blank acting as a regex dot, and
        // asserts that only one day fits.
        String day = word(quiz, DAYS);
        for (int filled = 1; filled <= 4; filled++) {
            int blank = firstBlank(quiz);
            View tile = tile(quiz, day.charAt(blank), true);
            drag(tile, quiz.findViewById(SLOTS[blank]));
            assertEquals(String.valueOf(day.charAt(blank)), text(quiz, SLOTS[blank]));
            assertNotEquals(View.VISIBLE, tile.getVisibility());
            // The first three right drops play drop_right. The fourth plays the day's name
            // instead, which is checked after the loop.
            if (filled < 4) {
                assertClip(R.raw.drop_right);
            }
        }
        assertEquals(day, board(quiz));
        assertClip(quiz.daySound[Arrays.asList(DAYS).indexOf(day)]);
        for (int tile : TILES) {
            assertFalse(shown(quiz, tile));
        }
        // Two clip ends bring a new word, which must differ from the last and again have four
        // blanks.
        play(2);
        String next = word(quiz, DAYS);
        assertNotEquals(day, next);
        assertEquals(4, blanks(quiz));
        assertTrue(shown(quiz, R.id.tv_a1));

        backBeforeClipEnds(quiz, R.id.iv_home, DayHomeActivity.class);
    }

    @Test
    public void wrongTileOrFilledSlotPlaysWrongAndTheTileComesBack() {
        DayQuizActivity quiz = start(DayQuizActivity.class);
        String day = word(quiz, DAYS);
        int blank = firstBlank(quiz);
        View wrong = tile(quiz, day.charAt(blank), false);
        drag(wrong, quiz.findViewById(SLOTS[blank]));
        assertClip(R.raw.wrong_drag);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals("", text(quiz, SLOTS[blank]));

        View right = tile(quiz, day.charAt(blank), true);
        drag(right, quiz.findViewById(SLOTS[blank]));
        assertClip(R.raw.drop_right);
        // The same tile dropped on the slot it already filled counts as wrong: it plays
        // wrong_drag, shows the tile again and leaves three of the four blanks.
        drag(right, quiz.findViewById(SLOTS[blank]));
        assertClip(R.raw.wrong_drag);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(3, blanks(quiz));
    }
}
