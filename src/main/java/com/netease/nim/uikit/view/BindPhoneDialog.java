/*
 * An AlertDialog whose message asks for a phone number; cancel closes it, and the positive button
 * starts the bind-phone screen, named by string, from the dialog's context.
 */
package com.netease.nim.uikit.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.netease.nim.uikit.R;

/**
 * Asks the user to bind a phone number first; "bind" opens the app's bind-phone screen, which is
 * looked up by name like the other app screens the kit opens.
 */
public class BindPhoneDialog extends AlertDialog {

    private static final String BIND_PHONE_ACTIVITY = "com.gartavo.qiudai.main.activity.GodBindPhoneActivity";

    public BindPhoneDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.msg_code_bind_phone_number_first));
        // The null listener is cast to pick the OnClickListener overload of setButton; AlertDialog
        // still closes on the tap.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(R.string.msg_code_title_bindphone), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Class.forName keeps this code free of a compile-time link to the app's
                    // screen; a missing class is only logged, and nothing opens.
                    getContext().startActivity(new Intent(getContext(), Class.forName(BIND_PHONE_ACTIVITY)));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
