/*
 * Shows the prizes of a ten-box opening as a grid inside an AlertDialog, with a close button and
 * an optional retry button. Construction creates the dialog, shows it and installs the layout.
 * setData then hands the list to OpenTenBoxGridViewAdapter, wires the retry button and shows the
 * dialog again. Retry runs the listener from setOnDialogClickListener and closes the dialog, but
 * only if a listener was set.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.widget.pageRecyelerview.OpenTenBoxGridViewAdapter;
import com.netease.nim.uikit.DemoCache;

import java.lang.reflect.Field;
import java.util.List;

public class BoxOpenTenResultDialog {

    /**
     * Used by the grid adapter and for mipmap lookups.
     */
    private Context mContext;
    private AlertDialog mAlertDialog;
    private GridView mGridview;
    private TextView mRetryBtn;
    private ImageView mClose;
    private boolean mShowRetry;
    private IDialogButtonClick click;

    public BoxOpenTenResultDialog(Context context) {
        this.mContext = context;
        // With a null context no dialog is built, and mAlertDialog and every view field stay null.
        if (mAlertDialog == null && context != null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // The dialog is shown before its window content is replaced, so initView's layout
                // is not overwritten by the AlertDialog's own. An exception from show is only
                // printed.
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
     * The retry flag is stored before initView, which uses it to decide whether the button
     * appears.
     */
    public BoxOpenTenResultDialog(Context context, boolean showRetry) {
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
        window.setContentView(R.layout.view_box_result_ten);
        mGridview = (GridView) window.findViewById(R.id.gridview);
        mRetryBtn = (TextView) window.findViewById(R.id.btn_retry);
        // Retry is visible only when requested through the two-argument constructor.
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
     * The adapter gets the list reference directly. The retry listener is set again on every call,
     * and show() makes sure the dialog is on screen.
     */
    public void setData(List<BoxGiftBean> list) {
        OpenTenBoxGridViewAdapter adapter = new OpenTenBoxGridViewAdapter(mContext, list);
        mGridview.setAdapter(adapter);
        mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap neither calls anything nor closes the dialog.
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
     * The isShowing check makes extra dismiss calls do nothing.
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
     * Hands the value to Window.setType only if the dialog was created.
     */
    public void setDialogType(int dialogType) {
        Window window;
        if (null != mAlertDialog) {
            window = mAlertDialog.getWindow();
            window.setType(dialogType);
        }

    }

    /**
     * Resolves a mipmap name to its id within DemoCache's package. The result is 0 if the name
     * does not match any resource.
     */
    public int getDrawableId(String name) {
        return mContext.getResources().getIdentifier(name, "mipmap",
                DemoCache.getContext().getPackageName());
    }


    /**
     * Gets the static int value of a named field of c by reflection. Any failure, such as a
     * missing or non-int field, is printed and gives 0.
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
