/*
 * One listener class serves all three start-screen buttons and picks its action from the kind
 * fixed at construction.
 */
package app.applist.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvarex.happybrand.ExitpageSearchAppActivity;
import com.valvarex.happybrand.GameActivity;

/**
 * The start screen's buttons: kind 0 Start opens the game, 1 Exit the exit page, 2 Rate us this
 * app's store page.
 */
public final class AppListClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public AppListClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 or 1 falls through to the store page, so kind 2 and unknown values
        // behave alike. The page opened is this app's own, for example
        // details?id=com.valvarex.happybrand in the test.
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, GameActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, ExitpageSearchAppActivity.class));
                return;
            default:
                ExitpageSearchAppActivity.openStorePage(activity, activity.getPackageName());
        }
    }
}
