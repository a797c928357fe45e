package com.valvarex.happybrand;

import android.app.Activity;
import android.view.View;

import app.util.FontFamilyResolver;

/**
 * Opens the saved privacy policy address.
 */
public class PrivacyClickListener implements View.OnClickListener {
    private final Activity activity;

    public PrivacyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ExitpageSearchAppActivity.openUrl(activity, FontFamilyResolver.preferences.getString("PrivacyPolicy", ""));
    }
}
