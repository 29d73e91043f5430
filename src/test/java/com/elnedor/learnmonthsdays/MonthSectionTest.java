/*
 * Tests for the month section: the hub, the month list, the spelling detail screen and the
 * letter-drag quiz. Each test starts a screen with the shared AppTest helpers, taps or drags a
 * view, checks which raw clip was chosen and what the board or text views show, then checks which
 * activity is opened next.
 */
package com.elnedor.learnmonthsdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MonthSectionTest extends AppTest {
    /**
     * Upper-case names in calendar order; an index here must match quiz.monthSound at the same
     * index, as the clip check in the quiz test relies on.
     */
    static final String[] MONTHS = {"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST",
            "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"};

    @Test
    public void monthHubOpensLearnQuizAndGoesBack() {
        MonthHomeActivity hub = start(MonthHomeActivity.class);
        tap(hub, R.id.month_main);
        assertClip(R.raw.learn);
        play(1);
        follow(hub, MonthMainActivity.class);

        hub = start(MonthHomeActivity.class);
        tap(hub, R.id.month_ques);
        assertClip(R.raw.quiz);
        play(1);
        follow(hub, MonthQuizActivity.class);

        hub = start(MonthHomeActivity.class);
        tap(hub, R.id.iv_back);
        assertClip(R.raw.click);
        play(1);
        follow(hub, MainActivityNew.class);

        // The hub is checked once more with the learn button, this time through
        // backBeforeClipEnds, which must end on MainActivityNew.
        backBeforeClipEnds(start(MonthHomeActivity.class), R.id.month_main, MainActivityNew.class);
    }

    @Test
    public void monthListSaysTheMonthThenOpensItsSpelling() {
        MonthMainActivity list = start(MonthMainActivity.class);
        tap(list, R.id.iv_dec);
        assertClip(R.raw.december);
        play(1);
        // The "month" extra is 1-based, so December must arrive as 12; the fallback 0 would fail
        // the assertion.
        assertEquals(12, follow(list, MonthMainDetail.class).getIntent().getIntExtra("month", 0));

        list = start(MonthMainActivity.class);
        tap(list, R.id.iv_back);
        play(1);
        follow(list, MonthHomeActivity.class);

        backBeforeClipEnds(start(MonthMainActivity.class), R.id.iv_jan, MonthHomeActivity.class);
    }

    @Test
    public void shortMonthEndsItsSpellingAfterThreeLetters() {
        MonthMainActivity list = start(MonthMainActivity.class);
        tap(list, R.id.iv_may);
        play(1);
        MonthMainDetail detail = follow(list, MonthMainDetail.class);
        assertClip(R.raw.m);
        assertEquals("M", board(detail));
        // The board grows from "M" to the full word, and the fourth letter view stays hidden
        // because MAY has only three letters.
        play(3);
        assertEquals("MAY", board(detail));
        assertFalse(shown(detail, R.id.tv_m4));
        assertClip(R.raw.may);
        // The sentence must come from the month's data, with the ordinal and day count for May.
        assertEquals("May is the fifth month of the year. It has 31 days.", text(detail, R.id.tv_text_type));
    }

    @Test
    public void spellingHoldsOverPauseAndEndsAtHome() {
        // The shared check runs against the detail screen for month 1, whose whole word is
        // JANUARY.
        spellingHoldsOverPauseAndEndsAtHome(MonthMainDetail.class, new Intent().putExtra("month", 1), "JANUARY");
    }

    @Test
    public void previousAndNextWrapAtJanuaryAndDecember() {
        MonthMainDetail detail = start(MonthMainDetail.class, new Intent().putExtra("month", 1));
        // The first previous tap still shows J and spells JANUARY. The second one ends on DECEMBER
        // with its clip, so previous wraps from January to December, and next wraps from December
        // back to JANUARY.
        tap(detail, R.id.iv_previous);
        assertEquals("J", board(detail));
        play(8);
        assertEquals("JANUARY", board(detail));

        tap(detail, R.id.iv_previous);
        play(9);
        assertEquals("DECEMBER", board(detail));
        assertClip(R.raw.december);
        tap(detail, R.id.iv_next);
        play(8);
        assertEquals("JANUARY", board(detail));

        // Repeat restarts the spelling, so the board drops back to the first letter.
        tap(detail, R.id.iv_repeat);
        assertEquals("J", board(detail));
    }

    @Test
    public void quizBlanksComeFromTheDataAndTheLastFillLoadsAnotherMonth() {
        MonthQuizActivity quiz = start(MonthQuizActivity.class);
        Set<Integer> blankCounts = new HashSet<>();
        // Rounds stop early once three different blank counts have been seen. If 60 rounds never
        // reach all of 2, 3 and 4, or if any other count shows up, the set check after the loop
        // fails.
        for (int round = 0; round < 60 && blankCounts.size() < 3; round++) {
            String month = word(quiz, MONTHS);
            int blanks = blanks(quiz);
            blankCounts.add(blanks);
            int tiles = 0;
            // One letter tile must be visible for each blank, so visible tiles are counted and
            // compared to the blank count.
            for (int tile : TILES) {
                tiles += shown(quiz, tile) ? 1 : 0;
            }
            assertEquals(blanks, tiles);
            // Filling every blank must complete the word on the board and pick that month's clip
            // by its index in MONTHS.
            for (int filled = 1; filled <= blanks; filled++) {
                fillBlank(quiz, month);
            }
            assertEquals(month, board(quiz));
            assertClip(quiz.monthSound[Arrays.asList(MONTHS).indexOf(month)]);
            assertFalse(shown(quiz, R.id.tv_a1));
            play(1);
            // After one more play step a different month must be loaded.
            assertNotEquals(month, word(quiz, MONTHS));
        }
        assertEquals(new HashSet<>(Arrays.asList(2, 3, 4)), blankCounts);
    }

    @Test
    public void wrongTileComesBackAndFillsNothing() {
        MonthQuizActivity quiz = start(MonthQuizActivity.class);
        String month = word(quiz, MONTHS);
        int blank = firstBlank(quiz);
        // The tile is looked up by the letter the first blank needs, with false as its flag; the
        // test treats it as a wrong tile.
        View wrong = tile(quiz, month.charAt(blank), false);
        drag(wrong, quiz.findViewById(SLOTS[blank]));
        assertClip(R.raw.wrong_drag);
        // After a wrong drop the tile stays visible, the slot stays empty and the board still
        // holds a "." placeholder.
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals("", text(quiz, SLOTS[blank]));
        assertTrue(board(quiz).contains("."));

        backBeforeClipEnds(quiz, R.id.iv_home, MonthHomeActivity.class);
    }
}
