/*
 * Uses this app's own package name as the store id, so the address follows the installed package,
 * for example details?id=com.valvarex.happybrand.
 */
package com.valvarex.happybrand;

import android.app.Activity;
import android.view.View;

/**
 * Opens this app's store page, where the update is.
 */
public class UpdateYesClickListener implements View.OnClickListener {
    private final Activity activity;

    public UpdateYesClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ExitpageSearchAppActivity.openStorePage(activity, activity.getPackageName());
    }
}
