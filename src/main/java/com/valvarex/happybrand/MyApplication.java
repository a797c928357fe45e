/*
 * An Application subclass that runs before any activity: it publishes itself as a static instance
 * and opens the shared preferences.
 */
package com.valvarex.happybrand;

import android.app.Application;

import app.util.AppPreferences;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so later code such as the toasts can reach the application context.
        instance = this;
        // The app's one preferences file: the start screen writes the server's settings into it
        // and AdIds reads the ad unit ids from it.
        AppPreferences.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // One editor is shared across the app, so puts that any caller leaves uncommitted go out
        // with the next commit.
        AppPreferences.editor = AppPreferences.preferences.edit();
    }
}
