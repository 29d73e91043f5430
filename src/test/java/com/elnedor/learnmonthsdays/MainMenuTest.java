/*
 * Tests the main menu carousel, the exit dialog and the settings screen. The carousel is the
 * activity's RecyclerView mView. A tap on the centred item plays that section's clip and opens the
 * section when the clip ends, while a tap on a side item only scrolls it to the centre. Taps that
 * arrive while a clip plays do not start another screen. On the settings screen the rate button
 * waits for its click clip before starting its intent.
 */
package com.elnedor.learnmonthsdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;

public class MainMenuTest extends AppTest {

    /** The carousel item at adapter position. */
    private static View item(MainActivityNew menu, int position) {
        // findViewHolderForLayoutPosition gives null for an item that is not laid out, so position
        // must be on screen.
        return menu.mView.findViewHolderForLayoutPosition(position).itemView;
    }

    /** The item standing in the middle of the carousel. */
    private static int centreItem(MainActivityNew menu) {
        RecyclerView carousel = menu.mView;
        View centre = carousel.findChildViewUnder(carousel.getWidth() / 2f, carousel.getHeight() / 2f);
        return carousel.getChildLayoutPosition(centre);
    }

    @Test
    public void centreTapPlaysItsClipThenOpensItsSection() {
        MainActivityNew menu = start(MainActivityNew.class);
        // On start, item 0 is centred at full scale and its neighbour is drawn smaller.
        assertEquals(0, centreItem(menu));
        assertEquals(1f, item(menu, 0).getScaleX(), 0f);
        assertTrue(item(menu, 1).getScaleX() < 1f);

        item(menu, 0).performClick();
        assertClip(R.raw.days_of_the_week);
        // peek leaves the record in place, so follow can still read it once the clip ends.
        assertNull(shadowOf(menu).peekNextStartedActivity());
        play(1);
        follow(menu, DayHomeActivity.class);
    }

    @Test
    public void sideTapBringsItemToCentreAndOnlyThenOpensIt() {
        MainActivityNew menu = start(MainActivityNew.class);
        item(menu, 2).performClick();
        // A second is enough for the smooth scroll to settle; no clip is made and nothing opens.
        idle(1000);
        assertEquals(2, centreItem(menu));
        assertTrue(clips.isEmpty());
        assertNull(shadowOf(menu).peekNextStartedActivity());

        item(menu, 2).performClick();
        assertClip(R.raw.iq_test);
        play(1);
        follow(menu, IQHomeActivity.class);
    }

    @Test
    public void scrollSettlesNearestItemAndReportsIt() throws Exception {
        MainActivityNew menu = start(MainActivityNew.class);
        int itemWidth = item(menu, 0).getWidth();
        // Scrolling 60% of an item's width passes the halfway point, so the snap settles on item 1
        // and centres it to within a pixel.
        menu.mView.smoothScrollBy(itemWidth * 6 / 10, 0);
        idle(2000);
        assertEquals(1, centreItem(menu));
        View centre = item(menu, 1);
        assertEquals(menu.mView.getWidth() / 2f, centre.getLeft() + centre.getWidth() / 2f, 1f);

        // Reads the adapter's private mPosition by reflection, so renaming that field breaks this
        // test.
        Field positions = menu.mView.getAdapter().getClass().getDeclaredField("mPosition");
        positions.setAccessible(true);
        // centred once at start (0 -> 10), months once by the scroll (1 -> 11)
        assertEquals(10, ((int[]) positions.get(menu.mView.getAdapter()))[0]);
        assertEquals(11, ((int[]) positions.get(menu.mView.getAdapter()))[1]);
    }

    @Test
    public void tapsWaitWhileClipPlays() {
        MainActivityNew menu = start(MainActivityNew.class);
        item(menu, 0).performClick();
        // Both taps come while the days clip plays: no second player is made, and only the day hub
        // opens.
        tap(menu, R.id.iv_setting);
        item(menu, 0).performClick();
        assertEquals(1, clips.size());
        // play stops waiting as soon as the newest player is no longer started, so the extra
        // counts cost nothing.
        play(3);
        follow(menu, DayHomeActivity.class);
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu = start(MainActivityNew.class);
        tap(menu, R.id.iv_setting);
        tap(menu, R.id.iv_setting);
        // These three taps make two players, yet only settings opens and nothing else is queued
        // after it.
        item(menu, 0).performClick();
        assertEquals(2, clips.size());
        play(3);
        follow(menu, SettingActivity.class);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void settingsIconPlaysClickThenOpensSettings() {
        MainActivityNew menu = start(MainActivityNew.class);
        tap(menu, R.id.iv_setting);
        assertClip(R.raw.click);
        play(1);
        follow(menu, SettingActivity.class);
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivityNew menu = start(MainActivityNew.class);
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString());
        assertEquals(menu.caviar_dreams, ((TextView) dialog.findViewById(R.id.b_ok)).getTypeface());

        dialog.findViewById(R.id.b_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without killing the process; OK on a fresh dialog kills it.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_ok).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void settingsButtonsClickThenOpenTheirPlaces() {
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.iv_rate_us);
        assertClip(R.raw.click);
        // Nothing opens until the click clip ends.
        assertNull(shadowOf(settings).peekNextStartedActivity());
        play(1);
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate intent's address is asserted in full and names the app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=com.elnedor.learnmonthsdays",
                rate.getDataString());

        tap(settings, R.id.iv_facebook);
        play(1);
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        tap(settings, R.id.iv_more_app);
        // The more-apps tap also starts a bounce animation driven by MyBounceInterpolator.
        assertTrue(settings.mMoreApp.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        play(1);
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("developer"));

        tap(settings, R.id.iv_share_now);
        play(1);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent as its EXTRA_INTENT, and the shared text ends with the
        // app's package id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.elnedor.learnmonthsdays"));

        tap(settings, R.id.iv_home);
        play(1);
        follow(settings, MainActivityNew.class);

        // Back from settings goes to the main menu, and the home clip's end then opens nothing
        // more.
        backBeforeClipEnds(start(SettingActivity.class), R.id.iv_home, MainActivityNew.class);
    }
}
