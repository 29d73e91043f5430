/*
 * Tests the IQ quiz screen by answering each question the way a child who knows the calendar
 * would. answer works out that answer from the question's own text. option and emptyCell find the
 * views to tap or drag. answerBothKinds drives rounds of prompt, answer and praise until both
 * question layouts have been met. A round relies on order: the prompt must end before the options
 * show, and the praise must end before the next prompt starts.
 */
package com.elnedor.learnmonthsdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IQQuizTest extends AppTest {
    /**
     * Calendar order matters: answer indexes into these lists and wraps around their ends.
     */
    static final List<String> DAYS = Arrays.asList(DaySectionTest.DAYS);
    static final List<String> MONTHS = Arrays.asList(MonthSectionTest.MONTHS);
    /**
     * Both pairs of option views, one pair per layout. shown reads each view's own visibility, so
     * all four can count as shown while one pair's container is hidden.
     */
    static final int[] OPTIONS = {R.id.tv_option1, R.id.tv_option2, R.id.tv_option11, R.id.tv_option22};
    static final int[] CELLS = {R.id.tv_ques1, R.id.tv_ques2, R.id.tv_ques3};

    /** The answer a child who knows the days and months gives to the question shown. */
    static String answer(IQHomeActivity quiz) {
        if (shown(quiz, R.id.ll_two)) {
            String question = text(quiz, R.id.tv_ques_title);
            Matcher order = Pattern.compile("Which (day|month) comes (before|after) (\\w+)\\?").matcher(question);
            if (order.matches()) {
                List<String> names = order.group(1).equals("day") ? DAYS : MONTHS;
                // before and after step by -1 or +1, and adding the list size before % keeps the
                // index non-negative. For example, before MONDAY gives (0 - 1 + 7) % 7 = 6, which
                // is SUNDAY.
                int index = names.indexOf(order.group(3).toUpperCase()) + (order.group(2).equals("after") ? 1 : -1);
                return names.get((index + names.size()) % names.size());
            }
            // Any two-button question not in the before/after form must ask for the first or last
            // month; the question text serves as the failure message.
            assertTrue(question, question.matches("Which is the (first|last) month of the year\\?"));
            return question.contains("first") ? "JANUARY" : "DECEMBER";
        }
        assertEquals("Which one fills the gap?", text(quiz, R.id.tv_ques_title));
        for (int cell = 0; cell < 3; cell++) {
            String known = text(quiz, CELLS[cell]);
            List<String> names = DAYS.contains(known) ? DAYS : MONTHS;
            if (!known.isEmpty()) {
                int gap = Arrays.asList(text(quiz, CELLS[0]), text(quiz, CELLS[1]), text(quiz, CELLS[2])).indexOf("");
                // Assumes the three cells hold consecutive names in order, so the gap lies gap -
                // cell steps from the first filled cell. With empty, TUESDAY, WEDNESDAY, cell 1
                // gives (1 + 0 - 1 + 7) % 7 = 0, which is MONDAY.
                return names.get((names.indexOf(known) + gap - cell + names.size()) % names.size());
            }
        }
        throw new AssertionError("no cell filled");
    }

    static TextView option(IQHomeActivity quiz, boolean right) {
        // Searches only the pair that belongs to the layout shown, and returns the first option
        // whose text does or does not equal answer, as right asks.
        int[] options = shown(quiz, R.id.ll_two)
                ? new int[]{R.id.tv_option11, R.id.tv_option22} : new int[]{R.id.tv_option1, R.id.tv_option2};
        for (int option : options) {
            if (text(quiz, option).equals(answer(quiz)) == right) {
                return quiz.findViewById(option);
            }
        }
        throw new AssertionError("no " + right + " option");
    }

    static View emptyCell(IQHomeActivity quiz) {
        for (int cell : CELLS) {
            if (text(quiz, cell).isEmpty()) {
                return quiz.findViewById(cell);
            }
        }
        return null;
    }

    /** Hears the prompt of the question shown: the options stay hidden until it ends. */
    void listen(IQHomeActivity quiz) {
        // IQSound is indexed by myIndex, so the newest clip must be the current question's prompt.
        assertClip(quiz.IQSound[quiz.myIndex]);
        for (int option : OPTIONS) {
            assertFalse(shown(quiz, option));
        }
        play(1);
        for (int option : OPTIONS) {
            assertTrue(shown(quiz, option));
        }
    }

    void assertPraise() {
        assertTrue(Arrays.asList(source(R.raw.excellent), source(R.raw.superb), source(R.raw.welldone))
                .contains(newestClip()));
    }

    /**
     * Answers questions until both kinds have come: tap for a two-button one, drop for a
     * fill-the-gap one. Each answer ends in praise, whose end brings the next question.
     */
    void answerBothKinds(IQHomeActivity quiz, Runnable tap, Runnable drop) {
        boolean tapped = false;
        boolean dropped = false;
        // The cap of 60 rounds stops the loop if one kind never appears, and the final assert then
        // fails.
        for (int round = 0; round < 60 && !(tapped && dropped); round++) {
            listen(quiz);
            if (shown(quiz, R.id.ll_two)) {
                tap.run();
                tapped = true;
            } else {
                drop.run();
                dropped = true;
            }
            assertPraise();
            // Ending the praise clip brings the next question, whose prompt the next listen
            // checks.
            play(1);
        }
        assertTrue(tapped && dropped);
    }

    @Test
    public void rightAnswersOfBothKindsBringPraiseThenTheNextQuestion() {
        IQHomeActivity quiz = start(IQHomeActivity.class);
        answerBothKinds(quiz, () -> {
            TextView right = option(quiz, true);
            right.performClick();
            assertNotNull(right.getAnimation());
            // Robolectric plays an animation by moving its clock to the animation's end
            right.clearAnimation();
        }, () -> {
            TextView right = option(quiz, true);
            View cell = emptyCell(quiz);
            String expected = answer(quiz);
            // The drop plays drop_right, writes the answer into the gap and hides the tile; praise
            // follows only after that clip ends.
            drag(right, cell);
            assertClip(R.raw.drop_right);
            assertEquals(expected, ((TextView) cell).getText().toString());
            assertEquals(View.INVISIBLE, right.getVisibility());
            play(1);
        });
    }

    @Test
    public void wrongAnswersOfBothKindsTryAgain() {
        IQHomeActivity quiz = start(IQHomeActivity.class);
        Vibrator vibrator = (Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE);
        answerBothKinds(quiz, () -> {
            TextView wrong = option(quiz, false);
            TextView right = option(quiz, true);
            wrong.performClick();
            assertClip(R.raw.try_again);
            assertNotNull(wrong.getAnimation());
            wrong.clearAnimation();
            assertTrue(shadowOf(vibrator).isVibrating());
            assertEquals(500, shadowOf(vibrator).getMilliseconds());
            // This tap lands while try_again still plays, so it is ignored and the newest clip
            // stays try_again. Once the clip ends, the same tap is accepted.
            right.performClick();
            assertClip(R.raw.try_again);
            play(1);
            right.performClick();
            right.clearAnimation();
        }, () -> {
            TextView wrong = option(quiz, false);
            TextView right = option(quiz, true);
            View cell = emptyCell(quiz);
            drag(wrong, cell);
            assertClip(R.raw.wrong_drag);
            assertEquals(View.VISIBLE, wrong.getVisibility());
            assertEquals("", ((TextView) cell).getText().toString());
            // A wrong drop plays wrong_drag and then try_again, and each needs its own end before
            // the next drag counts.
            play(1);
            assertClip(R.raw.try_again);
            play(1);

            // Picks a filled cell: the first cell unless it is the gap, otherwise the second. This
            // holds only while a question has a single gap.
            TextView filled = quiz.findViewById(cell.getId() == R.id.tv_ques1 ? R.id.tv_ques2 : R.id.tv_ques1);
            String before = filled.getText().toString();
            drag(right, filled);
            assertClip(R.raw.wrong_drag);
            assertEquals(View.VISIBLE, right.getVisibility());
            assertEquals(before, filled.getText().toString());
            play(2);

            drag(right, cell);
            play(1);
        });
    }

    @Test
    public void homePlaysClickThenReturnsToTheMainMenu() {
        IQHomeActivity quiz = start(IQHomeActivity.class);
        tap(quiz, R.id.iv_home);
        // Home plays click first; the main menu opens only after it ends.
        assertClip(R.raw.click);
        play(1);
        follow(quiz, MainActivityNew.class);
    }
}
