package com.elnedor.learnmonthsdays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    /** Asserts that the last player the app created plays the raw resource clip. */
    void assertClip(int clip) {
        String uri = "android.resource://" + BuildConfig.APPLICATION_ID + "/" + clip;
        assertEquals(DataSource.toDataSource(uri), clips.get(clips.size() - 1).getDataSource());
    }

    /** Lets n clips play to their end, one after the other. */
    static void play(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) CLIP * n + 1));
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

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
