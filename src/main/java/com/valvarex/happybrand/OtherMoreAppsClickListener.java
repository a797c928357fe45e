package com.valvarex.happybrand;

import android.app.Activity;
import android.view.View;

import app.util.FontFamilyResolver;

/**
 * Opens the saved more-apps address.
 */
public class OtherMoreAppsClickListener implements View.OnClickListener {
    private final Activity activity;

    public OtherMoreAppsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ExitpageSearchAppActivity.openUrl(activity, FontFamilyResolver.preferences.getString("MoreApp", ""));
    }
}
