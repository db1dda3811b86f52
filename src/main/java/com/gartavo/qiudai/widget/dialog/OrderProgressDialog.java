/*
 * Non-cancelable dialog whose only content is a ProgressBar on a transparent window. The back key
 * and outside taps do nothing, so the caller must dismiss it.
 */
package com.gartavo.qiudai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The spinner shown while an order or a recharge is placed; it stays until dismissed.
 */
public class OrderProgressDialog extends Dialog {

    public OrderProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(new ProgressBar(context));
        // setCancelable(false) also blocks the back key.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
