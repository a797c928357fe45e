/*
 * finishAffinity closes this activity and every activity below it in the task with the same
 * affinity.
 */
package com.valvarex.happybrand;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the app.
 */
public class SkipClickListener implements View.OnClickListener {
    private final Activity activity;

    public SkipClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
