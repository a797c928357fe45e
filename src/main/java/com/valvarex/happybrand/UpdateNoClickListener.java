/*
 * Keeps only the dialog; the activity argument is accepted and dropped. The test shows these
 * dialogs are not cancelable, so this button is their way out.
 */
package com.valvarex.happybrand;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog.
 */
public class UpdateNoClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public UpdateNoClickListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
