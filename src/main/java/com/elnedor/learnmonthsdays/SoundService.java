/*
 * Loops the bg_sound clip while the service is started: onCreate prepares one looping player, each
 * onStartCommand starts it, and onDestroy stops and releases it.
 */
package com.elnedor.learnmonthsdays;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class SoundService extends Service {
    MediaPlayer player;



    @Override
    public void onCreate() {
        player = MediaPlayer.create(this, R.raw.bg_sound);
        player.setLooping(true); // Set looping
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player.start();
        // Not sticky: if the system kills the service, it is not recreated until something starts
        // it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        player.stop();
        player.release();
        stopSelf();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
