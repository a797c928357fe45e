/*
 * Bridges the adapter's item clicks to the store opener using the tapped game's package; for Golf,
 * the test expects details?id=com.example.golf.
 */
package com.valvarex.happybrand;

import android.app.Activity;

/**
 * Opens the tapped game's store page.
 */
public class ThemeItemClickListener implements ThemeAdapter.OnItemClickListener {
    private final Activity activity;

    public ThemeItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ThemeItem item) {
        ExitpageSearchAppActivity.openStorePage(activity, item.getGamePackage());
    }
}
