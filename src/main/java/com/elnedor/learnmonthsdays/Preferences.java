/*
 * Keeps the background-sound on/off flag in a private SharedPreferences file behind one shared
 * instance; getInstance must run before any getter or setter, since they use the static prefs it
 * opens.
 */
package com.elnedor.learnmonthsdays;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private static SharedPreferences prefs;
    private final static String KEY_SOUND = "soundBG";

    private static Preferences store = null;

    private Preferences() {
    }

    /**
     * The first caller's context opens the Constants.PREF file, and later calls reuse it.
     */
    public static Preferences getInstance(Context context) {
        if (store == null) {
            store = new Preferences();
        }

        if (prefs == null) {
            prefs = context.getSharedPreferences(Constants.PREF,
                    Context.MODE_PRIVATE);
        }

        return store;
    }

    public void clearPref() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public int getSoundBG() {
        // Returns 0, meaning sound off, until a value is stored.
        return prefs.getInt(KEY_SOUND, 0);
    }

    public void setSoundBG(int i) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(KEY_SOUND, i);
        // commit writes synchronously on the calling thread.
        edit.commit();
    }

}
