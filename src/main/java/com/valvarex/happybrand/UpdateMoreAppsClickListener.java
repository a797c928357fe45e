/*
 * Base class for the link buttons: the address is fixed at construction and handed to the
 * activity's static opener on each click.
 */
package com.valvarex.happybrand;

import android.app.Activity;
import android.view.View;

/**
 * Opens an address: the one the update dialog was shown with, or for its subclasses another.
 */
public class UpdateMoreAppsClickListener implements View.OnClickListener {
    private final Activity activity;
    /**
     * This may be empty when it is read from unsaved preferences; the opener receives it as it is.
     */
    private final String url;

    public UpdateMoreAppsClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        ExitpageSearchAppActivity.openUrl(activity, url);
    }
}
