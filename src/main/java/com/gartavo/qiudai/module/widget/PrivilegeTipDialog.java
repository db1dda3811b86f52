/*
 * Shows a privilege tip whose message is chosen by the key given to the constructor, colors two
 * fixed character ranges of that message yellow, and offers a button that opens
 * WealthPrivilegeActivity and closes the dialog. The window is styled in the constructor, and the
 * key is read only in onCreate, so it must be set before the dialog is shown. A key that matches
 * none of the four known values dismisses the dialog as soon as it is created.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.uc.privilege.WealthPrivilegeActivity;

/**
 * 特权提示 dialog
 */
public class PrivilegeTipDialog extends AppCompatDialog {
    private TextView tvContent;
    private TextView btnLook;
    /**
     * Picks one of four messages in onCreate; the comparisons are written as constant.equals(key),
     * so a null key is safe and takes the dismiss branch.
     */
    private String key;

    public PrivilegeTipDialog(Context context ,String key) {
        super(context, R.style.dialog_default_style);
        this.key = key;
        // Must run in the constructor, because Android only accepts requestWindowFeature before
        // content is added, and setContentView runs later in onCreate.
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background lets only the layout's own shape show, while
        // FLAG_DIM_BEHIND darkens the screen behind the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privilege_tip);

        tvContent = findViewById(R.id.tvContent);
        btnLook = findViewById(R.id.btnLook);
        String msg;
        if("enterRoom".equals(key)) {
            msg = getContext().getString(R.string.msg_res_tequan_enter_room_msg1);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
            // Span ends are exclusive, so characters 0–4 and 13–17 are colored; the localized
            // string must be at least 18 characters long, or setSpan throws
            // IndexOutOfBoundsException.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB3B")), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB3B")), 13, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvContent.setText(spannableStringBuilder);
        } else if ("charm".equals(key)) {
            msg = getContext().getString(R.string.msg_res_tequan_charm_msg1);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB3B")), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The other keys color characters 13–16, one fewer than the enter-room message, so
            // each string resource must match its own offsets.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB3B")), 13, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvContent.setText(spannableStringBuilder);
        } else if ("wealth".equals(key)) {
            msg = getContext().getString(R.string.msg_res_tequan_wealth_msg1);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB3B")), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB3B")), 13, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvContent.setText(spannableStringBuilder);
        }else if ("stateHide".equals(key)) {
            msg = getContext().getString(R.string.msg_res_tequan_all_msg1);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB3B")), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB3B")), 13, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvContent.setText(spannableStringBuilder);
        }else {

            // The content text is left as the layout's default; the button listener below is still
            // attached even though the dialog is closing.
            dismiss();
        }

        // The activity is started with the dialog's context, and the dialog closes right after.
        btnLook.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), WealthPrivilegeActivity.class));
            this.dismiss();
        });

    }
}
