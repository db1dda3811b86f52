/*
 * Small UI helpers for the sign-in and user-card flows. The two alert dialogs store the dialog
 * they show in one static field, so dismissDialog can close it later from anywhere. That field is
 * shared by all callers: each new dialog replaces the one remembered, and dismissDialog closes
 * only the latest and then forgets it. There is also a toast posted to the activity's UI thread
 * and a blocking image download.
 */
package com.gartavo.qiudai.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.gartavo.qiudai.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Dialogs and toasts for the QQ sign-in and the room user card, and the download of the QQ
 * avatar. The dialog shown last stays known until dismissDialog closes it.
 */
public class MUtil {
    /**
     * The last dialog shown by either show method; through it, the context it was built with stays
     * referenced until dismissDialog clears it.
     */
    private static Dialog mDialog;

    /**
     * A message with a title and one button; nothing is shown for a null message.
     */
    public static void showResultDialog(Context context, String msg, String title) {
        if (msg == null) {
            return;
        }
        // The confirm button has no listener, so it only closes the dialog; show() builds and
        // displays it in one step, so the context must be an activity that is still on screen.
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /**
     * Asks to confirm; posListener runs on confirm, cancel only closes the dialog.
     */
    public static void showConfirmCancelDialog(Context context, String title, String msg,
                                               DialogInterface.OnClickListener posListener) {
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, posListener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The QQ callbacks may come on another thread, so the toast is posted to the activity's.
     */
    public static void toastMessage(final Activity activity, final String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    public static void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog was already closed, so a later call finds nothing to
        // dismiss.
        mDialog = null;
    }

    /**
     * Downloads and decodes the picture; blocks, so it must not run on the main thread. Null when
     * the download or the decoding fails.
     */
    public static Bitmap getbitmap(String imageUri) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(imageUri).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // BitmapFactory returns null for data it cannot decode, so a reachable URL with a body
            // that is not an image also gives null, without reaching the catch; the finally block
            // disconnects in every case.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
