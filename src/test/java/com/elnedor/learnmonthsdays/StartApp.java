/*
 * Walks the app screen by screen. Each activity is built from the intent the previous one started,
 * its view tree is printed, and the walk ends when a screen starts nothing.
 */
package com.elnedor.learnmonthsdays;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: plays the host's part. It starts the manifest's launcher activity,
 * lets its video complete and starts each screen the app opens, printing every screen it reaches
 * and, on a carousel, its items.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // asSubclass throws a ClassCastException if the intent names a class that is not an
            // Activity.
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("screen: " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // This must run after print, because completing a video inside print is what makes the
            // splash screen start its next activity. The call returns null once no further start
            // is queued.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Walks the tree depth-first. The walk does not go inside a VideoView or a RecyclerView, and
     * only children a carousel has laid out are printed, each with its layout position, drawable
     * entry name, x position and scale.
     */
    private static void print(View view) {
        if (view instanceof VideoView) {
            System.out.println("  video " + shadowOf((VideoView) view).getVideoPath() + ", played to its end");
            shadowOf((VideoView) view).getOnCompletionListener().onCompletion(null);
        } else if (view instanceof RecyclerView) {
            RecyclerView carousel = (RecyclerView) view;
            for (int i = 0; i < carousel.getChildCount(); i++) {
                View item = carousel.getChildAt(i);
                ImageView image = item.findViewById(R.id.iv_image);
                int drawable = shadowOf(image.getDrawable()).getCreatedFromResId();
                System.out.printf("  carousel item %d: %s, at x=%.0f, scale %.2f%n",
                        carousel.getChildLayoutPosition(item), view.getResources().getResourceEntryName(drawable),
                        item.getX(), item.getScaleX());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
