/*
 * Shows one box-opening prize in an AlertDialog, with its icon, price and title, a close button
 * and an optional retry button. Each constructor builds and shows the dialog at once and then lays
 * out its window, so setData can only be used after construction. setData fills the views, wires
 * the retry button and shows the dialog again. Retry calls the listener set through
 * setOnDialogClickListener and then closes the dialog; with no listener set, the tap does nothing.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.lang.reflect.Field;

public class BoxOpenOneResultDialog {

    /**
     * Used only for resource lookups in getDrawableId.
     */
    private Context mContext;
    private AlertDialog mAlertDialog;

    private MImageView mGiftIcon;
    private TextView mAmount;
    private TextView mGiftName;
    private TextView mRetryBtn;
    private ImageView mClose;
    private boolean mShowRetry;
    private IDialogButtonClick click;

    public BoxOpenOneResultDialog(Context context) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // show comes first so that the AlertDialog installs its own content before
                // initView replaces it with the custom layout. A failure to show is only printed,
                // and view setup still goes on.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public void setOnDialogClickListener(IDialogButtonClick click) {
        this.click = click;
    }

    /**
     * Works like the one-argument constructor but also records whether retry is offered. The flag
     * must be set before initView, which reads it.
     */
    public BoxOpenOneResultDialog(Context context, boolean showRetry) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            this.mShowRetry = showRetry;
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_box_result_one);
        mGiftIcon = (MImageView) window.findViewById(R.id.iv_gift);
        mAmount = (TextView) window.findViewById(R.id.tv_one_count);
        mGiftName = (TextView) window.findViewById(R.id.tv_gift_name);
        mRetryBtn = (TextView) window.findViewById(R.id.btn_retry);
        // Retry stays hidden unless the two-argument constructor asked for it.
        mRetryBtn.setVisibility(mShowRetry ? View.VISIBLE : View.GONE);
        mClose = (ImageView) window.findViewById(R.id.iv_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * gift must not be null. The price is shown as its plain string form, so 100 becomes "100".
     * show() is called last, and calling it on a dialog already on screen leaves it up.
     */
    public void setData(BoxGiftBean gift) {
        mGiftIcon.setImageUrl(gift.getGiftPic());
        mAmount.setText(gift.getGiftPrice() + "");
        mGiftName.setText(gift.getGiftTitle());
        // dismiss runs only inside the null check, so without a listener the dialog stays open.
        mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.OnDialogClick();
                    dismiss();
                }
            }
        });
        show();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissLitener) {
        mAlertDialog.setOnDismissListener(onDismissLitener);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener onCancelLitener) {
        mAlertDialog.setOnCancelListener(onCancelLitener);
    }

    /**
     * Dismisses only while the dialog is showing, so repeated calls change nothing.
     */
    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (null != mAlertDialog) {
            mAlertDialog.show();
        }
    }

    /**
     * Passes the value straight to Window.setType, and only when the dialog exists.
     */
    public void setDialogType(int dialogType) {
        Window window;
        if (null != mAlertDialog) {
            window = mAlertDialog.getWindow();
            window.setType(dialogType);
        }

    }

    /**
     * Looks up a mipmap id by name in the package of DemoCache's context. Returns 0 when no such
     * resource exists.
     */
    public int getDrawableId(String name) {
        return mContext.getResources().getIdentifier(name, "mipmap",
                DemoCache.getContext().getPackageName());
    }


    /**
     * Reads a static int field named variableName from class c through reflection. Returns 0 when
     * the field is missing or cannot be read as an int.
     */
    public int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
