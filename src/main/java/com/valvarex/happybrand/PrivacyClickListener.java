package com.valvarex.happybrand;

import android.app.Activity;

import app.util.FontFamilyResolver;

/**
 * Opens the saved privacy policy address.
 */
public class PrivacyClickListener extends UpdateMoreAppsClickListener {
    public PrivacyClickListener(Activity activity) {
        super(activity, FontFamilyResolver.preferences.getString("PrivacyPolicy", ""));
    }
}
