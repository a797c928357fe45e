/*
 * The base for result contracts. Subclasses build the launch Intent and turn the returned code and
 * Intent into a result. getSynchronousResult checks the context and by default returns null, so no
 * immediate result is offered.
 */
package app.result.contract;

import android.content.Intent;

import androidx.activity.n_2;

import app.state.PayloadHolder;
import app.util.FontFamilyResolver;

public abstract class ResultContract {
    public abstract Intent createIntent(n_2 context, Object input);

    public PayloadHolder getSynchronousResult(n_2 context, Object input) {
        FontFamilyResolver.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
