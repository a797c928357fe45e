/*
 * Reads the saved MoreApp address once, at construction. Later changes are not seen, and a missing
 * value gives an empty string.
 */
package com.valvarex.happybrand;

import android.app.Activity;

import app.util.AppPreferences;

/**
 * Opens the saved more-apps address.
 */
public class OtherMoreAppsClickListener extends UpdateMoreAppsClickListener {
    public OtherMoreAppsClickListener(Activity activity) {
        super(activity, AppPreferences.preferences.getString("MoreApp", ""));
    }
}
