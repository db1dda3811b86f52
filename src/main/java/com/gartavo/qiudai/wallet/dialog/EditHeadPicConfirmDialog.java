/*
 * Confirmation dialog for a new avatar image. Call setData before the first show, because onCreate
 * loads the path into the preview only once. The confirm listener is read at click time, so it may
 * be set later. Confirm only forwards the click, and the listener must dismiss the dialog; cancel
 * just dismisses.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;

/**
 * Shows the picture picked as the new avatar and asks to confirm it; the confirm listener does
 * the upload and closes the dialog.
 */
public class EditHeadPicConfirmDialog extends Dialog {

    private String filePath;
    private View.OnClickListener confirmListener;

    public EditHeadPicConfirmDialog(Context context) {
        super(context, R.style.dialog_default_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background lets the layout's own shape show through, and
        // FLAG_DIM_BEHIND darkens the screen under the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_head_pic_confirm);
        // This runs after setContentView, so the window spans the screen width while its height
        // follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView ivHead = findViewById(R.id.ivHead);
        Glide.with(getContext()).load(filePath).into(ivHead);
        // Confirm never dismisses by itself; with no listener set, a tap does nothing.
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    public void setConfirmButtomListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setData(String filePath) {
        this.filePath = filePath;
    }
}
