/*
 * Checks the launch path: the manifest's launcher activity is the splash screen, it sets the
 * background-sound preference to 1, plays the splash clip and, once the video completes, opens
 * MainActivityNew.
 */
package com.elnedor.learnmonthsdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

public class SplashTest extends AppTest {

    @Test
    public void launcherPlaysSplashThenOpensMainMenu() {
        Context context = RuntimeEnvironment.getApplication();
        // The preference is cleared to 0 first, so reading 1 afterwards proves the splash screen
        // set it.
        Preferences.getInstance(context).setSoundBG(0);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SpalashActivity.class.getName(), launch.getComponent().getClassName());

        SpalashActivity splash = start(SpalashActivity.class, launch);
        assertEquals(1, Preferences.getInstance(splash).getSoundBG());
        ShadowVideoView video = shadowOf((VideoView) splash.findViewById(R.id.videoView));
        // The video path is expected to end with the raw resource id.
        assertTrue(video.getVideoPath().endsWith("/" + R.raw.splash));

        // Completion is fired by hand with a null player, because the video never ends by itself
        // in the test.
        video.getOnCompletionListener().onCompletion(null);
        follow(splash, MainActivityNew.class);
    }
}
