/*
 * Keeps the single ProgressDialog in a static field. dismissProgressDialog closes it only while it
 * is showing and always clears the field, so calling it twice, or with nothing up, does nothing.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.ProgressDialog;

/**
 * The one progress dialog of the app at a time.
 */
public class DialogMaker {

    private static ProgressDialog progressDialog;

    /**
     * Closes the progress dialog, if one is up.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
