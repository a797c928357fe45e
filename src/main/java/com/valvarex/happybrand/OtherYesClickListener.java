package com.valvarex.happybrand;

import android.app.Activity;
import android.view.View;

/**
 * Opens the address the dialog was shown with.
 */
public class OtherYesClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String url;

    public OtherYesClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        ExitpageSearchAppActivity.openUrl(activity, url);
    }
}
