/*
 * Gathers labels and listeners in two parallel lists and builds a fresh AlertDialog from them on
 * every show. Items added after a show therefore appear only the next time it is shown.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of choices; a tap closes the dialog and runs the choice's listener.
 */
public class CustomAlertDialog {

    public interface onSeparateItemClickListener {
        void onClick();
    }

    private final Context context;
    private String title;
    /**
     * addItem always appends to labels and listeners together, so index i of one always matches
     * index i of the other.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<onSeparateItemClickListener> listeners = new ArrayList<>();

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addItem(String label, onSeparateItemClickListener listener) {
        labels.add(label);
        listeners.add(listener);
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped label's index in labels, and so also in listeners. A
                        // null listener only lets the list dialog close, as setItems dialogs do on
                        // a tap.
                        if (listeners.get(which) != null) {
                            listeners.get(which).onClick();
                        }
                    }
                })
                .show();
    }
}
