/*
 * Adds nothing to its parent; the address is fixed when the listener is built.
 */
package com.valvarex.happybrand;

import android.app.Activity;

/**
 * Opens the address the other dialog was shown with.
 */
public class OtherYesClickListener extends UpdateMoreAppsClickListener {
    public OtherYesClickListener(Activity activity, String url) {
        super(activity, url);
    }
}
