/*
 * Shows a non-cancelable, full-width tip dialog with a transparent, dimmed background and two
 * actions: one opens ChildrenSettingsActivity and then closes the tip, and the other just closes
 * it.
 */
package com.netease.nim.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.set.ChildrenSettingsActivity;

public class YouthModelTipDialog  extends Dialog {

    private TextView tvYouth; //前往设置
    private Button btnKnow; //知道了

    public YouthModelTipDialog(Context context) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
    }

    private void setDialogTheme(){
        // Window features must be requested before any content is set, which is why this runs in
        // the constructor ahead of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_youth_model_tip);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the screen
        // width.
        getWindow().setLayout(-1, -2);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor a touch outside closes the dialog, so the two actions below are
        // the only way out.
        setCancelable(false);

        tvYouth = findViewById(R.id.appCompatTextView2);
        btnKnow = findViewById(R.id.btnKnow);
        tvYouth.setOnClickListener((view)->{
            jumpSet();
        });
        btnKnow.setOnClickListener((view)->{
            dismiss();
        });
    }

    private void jumpSet(){
        getContext().startActivity(new Intent(getContext(), ChildrenSettingsActivity.class));
        // The dialog is dismissed right after the activity launch, so the tip is gone when the
        // user comes back.
        dismiss();
    }
}
