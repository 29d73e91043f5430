/*
 * Shows a settings screen with five image buttons and a banner ad. Each tap plays a click sound,
 * and only when that sound finishes does the action run: going back to the main screen, opening a
 * web page or store listing, or sharing the app's store link. onClick turns the tapped view id
 * into a type string, and myClick plays the sound and branches on that string in its completion
 * callback. onBackPressed releases the last click player and opens MainActivityNew.
 */
package com.elnedor.learnmonthsdays;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener{

    ImageView mHome, mFacebook, mMoreApp, mShareNow, mRateUS;
    private AdView mAdView;
    /**
     * Holds the most recent click player; myClick replaces it on every tap, and onBackPressed
     * releases it.
     */
    MediaPlayer mp_object;
    /**
     * One bounce animation shared by all four link buttons, started once at creation and again on
     * each tap.
     */
    Animation myAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        mHome = findViewById(R.id.iv_home);
        mFacebook = findViewById(R.id.iv_facebook);
        mMoreApp = findViewById(R.id.iv_more_app);
        mShareNow = findViewById(R.id.iv_share_now);
        mRateUS = findViewById(R.id.iv_rate_us);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // bouncing effect for the buttons
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);

        // The interpolator is set before the first startAnimation so the opening bounce already
        // uses it.
        myAnim.setInterpolator(interpolator);
        mFacebook.startAnimation(myAnim);
        mMoreApp.startAnimation(myAnim);
        mShareNow.startAnimation(myAnim);
        mRateUS.startAnimation(myAnim);

        // The home button gets a listener but no bounce animation.
        mHome.setOnClickListener(this);
        mFacebook.setOnClickListener(this);
        mMoreApp.setOnClickListener(this);
        mShareNow.setOnClickListener(this);
        mRateUS.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // An if/else chain is used because the R id fields are not final, so they cannot serve as
        // switch case labels.
        int id = v.getId();

        if (id == R.id.iv_home) {
            // Going back waits for the click sound to finish, then goes through onBackPressed.
            myClick("myBack");
        }
        else if (id == R.id.iv_facebook) {
            mFacebook.startAnimation(myAnim);
            myClick("facebook");
        }
        else if (id == R.id.iv_more_app) {
            myClick("more_app");
            mMoreApp.startAnimation(myAnim);
        }
        else if (id == R.id.iv_share_now) {
            myClick("share_now");
            mShareNow.startAnimation(myAnim);
        }
        else if (id == R.id.iv_rate_us) {
            myClick("rateUS");
            mRateUS.startAnimation(myAnim);
        }
    }


    @Override
    public void onBackPressed() {
        // A clip still playing is released, so its completion cannot open another screen.
        if (mp_object != null) mp_object.release();
        try {
            super.onBackPressed();
            // After the default back handling, the main screen is started explicitly and this
            // activity is finished.
            startActivity(new Intent(SettingActivity.this, MainActivityNew.class));
            finish();
        }
        catch (NullPointerException e) {
            // cannot go back
        }
    }


    private void myClick(final String type){

        // Each tap creates a new player, so taps made before a sound ends leave earlier players to
        // finish and run their own actions.
        mp_object = MediaPlayer.create(this, R.raw.click);
        mp_object.start();

        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // The player releases itself as soon as playback ends, before the chosen action
                // runs.
                mediaPlayer.release();

                // The type is matched case-insensitively against the strings passed from onClick;
                // any other value only releases the player.
                if(type.equalsIgnoreCase("myBack")){

                    onBackPressed();
                }
                else if(type.equalsIgnoreCase("facebook")){

                    Intent viewIntent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.facebook.com/ExamplePage/"));
                    startActivity(viewIntent);

                }

                else if(type.equalsIgnoreCase("more_app")){
                    Intent viewIntent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(viewIntent);

                }

                else if(type.equalsIgnoreCase("share_now")){
                    // Plain-text share: the subject and the store link go in as extras, and a
                    // chooser titled "Share via" lets the user pick the target app each time.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                            "Downloading Learn months & days Application on Google Play  ");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=com.elnedor.learnmonthsdays");
                    startActivity(Intent.createChooser(sendIntent,"Share via"));
                }

                else if(type.equalsIgnoreCase("rateUS")){

                    Intent viewIntent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.elnedor.learnmonthsdays"));
                    startActivity(viewIntent);
                }
            }
        });
    }
}
