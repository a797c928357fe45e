/*
 * Adds nothing to its parent: both arguments pass straight through, and the activity goes unused.
 */
package com.valvarex.happybrand;

import android.app.Activity;
import android.app.Dialog;

/**
 * Closes the dialog, as its update twin does.
 */
public class OtherNoClickListener extends UpdateNoClickListener {
    public OtherNoClickListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
