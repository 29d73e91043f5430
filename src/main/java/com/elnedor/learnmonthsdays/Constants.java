/*
 * Holds the shared preferences name used by the app's settings.
 */
package com.elnedor.learnmonthsdays;

public class Constants {
    public static final String PREF="TABLE_PREF";

}
