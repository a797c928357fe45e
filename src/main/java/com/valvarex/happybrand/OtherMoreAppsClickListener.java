package com.valvarex.happybrand;

import android.app.Activity;

import app.util.FontFamilyResolver;

/**
 * Opens the saved more-apps address.
 */
public class OtherMoreAppsClickListener extends UpdateMoreAppsClickListener {
    public OtherMoreAppsClickListener(Activity activity) {
        super(activity, FontFamilyResolver.preferences.getString("MoreApp", ""));
    }
}
