/*
 * Both static fields stay null until MyApplication.onCreate assigns them, so reading them earlier
 * throws.
 */
package app.util;

import android.content.SharedPreferences;

/**
 * The app's shared preferences and their editor, set up by MyApplication.
 */
public abstract class AppPreferences {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
}
