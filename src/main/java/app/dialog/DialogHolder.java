/*
 * One static slot for the loading dialog, shared by the start screen and its response callback.
 */
package app.dialog;

import app.applist.dialog.LoadingDialog;

public abstract class DialogHolder {
    public static LoadingDialog loadingDialog;
}
