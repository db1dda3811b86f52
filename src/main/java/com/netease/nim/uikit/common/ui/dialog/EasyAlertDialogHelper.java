/*
 * Wraps AlertDialog.Builder in three helpers. The two OK/Cancel helpers return a dialog that the
 * caller must still show, and the second merges its two messages before handing them to the first.
 * The one-button helper builds the notice and shows it itself. Every listener may be null.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

/**
 * Ready-made alert dialogs: OK/Cancel questions and one-button notices.
 */
public class EasyAlertDialogHelper {

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /**
     * An OK/Cancel question, not yet shown. A null or empty title shows none.
     */
    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   CharSequence okStr, CharSequence cancelStr, boolean cancelable,
                                                   final OnDialogActionListener listener) {
        // The positive button leads to doOkAction and the negative button to doCancelAction.
        // Closing the dialog some other way, such as the back key when cancelable, calls neither.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.doOkAction();
                        }
                    }
                })
                .setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.doCancelAction();
                        }
                    }
                });
        // Leaving the title unset when it is null or empty keeps the dialog from showing an empty
        // title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // create rather than show, so the caller can change the dialog before showing it.
        return builder.create();
    }

    /**
     * The same question with a second message on its own line below the first, spans kept.
     */
    public static AlertDialog createOkCancelDiolag2(Context context, CharSequence title, CharSequence message,
                                                    CharSequence message2, CharSequence okStr, CharSequence cancelStr,
                                                    boolean cancelable, OnDialogActionListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Null or empty parts are skipped, and the newline goes in only when both parts exist.
        // With "A" and "B" the text is "A\nB"; with only "B" it is "B" and has no leading newline.
        if (!TextUtils.isEmpty(message)) {
            text.append(message);
        }
        if (!TextUtils.isEmpty(message2)) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(message2);
        }
        // The builder keeps the spans of both messages, so styled text survives into the dialog.
        return createOkCancelDiolag(context, title, text, okStr, cancelStr, cancelable, listener);
    }

    /**
     * Shows a notice with one button; the button closes it and then tells the listener, which may
     * be null.
     */
    public static void showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                           CharSequence buttonText, boolean cancelable,
                                           final View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        final AlertDialog dialog = builder.create();
        // getButton returns null before the dialog is shown, so show has to come first.
        dialog.show();
        // A listener set straight on the button replaces the handler that would close the dialog
        // by itself. That is why the handler dismisses the dialog explicitly before it notifies
        // the listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
