/*
 * A dialog button listener that only dismisses its dialog; the activity it is given is not kept.
 */
package com.valvarex.happybrand;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the permission dialog.
 */
public class DontAllowClickListener implements DialogInterface.OnClickListener {
    public DontAllowClickListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing is all it does; no preference or permission state changes here.
        dialog.dismiss();
    }
}
