/*
 * A thin static wrapper that sends every message at the debug log level.
 */
package com.valvarex.happybrand;

import android.util.Log;

public abstract class LogUtil {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
