/*
 * A result contract whose input is already an Intent. It returns that Intent unchanged to launch,
 * and wraps the returned code and Intent in an ActivityResult.
 */
package app.result.contract;

import android.content.Intent;

import androidx.activity.n_2;
import androidx.activity.result.ActivityResult;

import app.util.FontFamilyResolver;

public final class PassThroughContract extends ResultContract {
    @Override
    public final Intent createIntent(n_2 context, Object input) {
        // The cast runs before the checks, so an input that is not an Intent fails here with a
        // ClassCastException.
        Intent intent = (Intent) input;
        FontFamilyResolver.checkNotNullParameter(context, "context");
        FontFamilyResolver.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
