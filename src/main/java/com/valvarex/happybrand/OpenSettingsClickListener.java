/*
 * A dialog button listener that hands off to the exit page's settings opener; closing is left to
 * the dialog.
 */
package com.valvarex.happybrand;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Opens this app's settings, where the permissions can be allowed.
 */
public class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public OpenSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The test shows that this opens APPLICATION_DETAILS_SETTINGS for
        // package:com.valvarex.happybrand.
        ExitpageSearchAppActivity.openAppSettings(activity);
    }
}
