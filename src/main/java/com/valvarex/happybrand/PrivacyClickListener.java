/*
 * Reads the saved PrivacyPolicy address once, at construction. With nothing saved, openUrl
 * receives an empty string.
 */
package com.valvarex.happybrand;

import android.app.Activity;

import app.util.AppPreferences;

/**
 * Opens the saved privacy policy address.
 */
public class PrivacyClickListener extends UpdateMoreAppsClickListener {
    public PrivacyClickListener(Activity activity) {
        super(activity, AppPreferences.preferences.getString("PrivacyPolicy", ""));
    }
}
