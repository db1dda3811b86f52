/*
 * Shows a confirmation dialog whose body text contains two tappable phrases, each opening an
 * in-app web page with a fixed URL and title. A constructor builds and immediately shows an
 * AlertDialog. initView() then replaces the window content with a custom layout and looks up the
 * title, the two buttons, the divider and the text view. The setters that follow only reconfigure
 * those views or the underlying dialog, so they all rely on initView() having run inside the
 * constructor.
 */
package com.gartavo.qiudai.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.netease.nim.uikit.util.StaticData;

public class UserPrivacyDialog {

    /**
     * Created once per instance in a constructor; every other method works on this dialog.
     */
    private AlertDialog mAlertDialog;
    private TextView mTitle;
    private Button mPositiveButton, mNegativeButton;
    private TextView tv_click_privacy;
    private Context mContext;
    private View mLine;

    public UserPrivacyDialog(Context context) {
        if (mAlertDialog == null) {
            this.mContext = context;
            // The dialog is shown before initView() because AlertDialog installs its own content
            // when it is first shown, which would replace a layout set on the window earlier.
            mAlertDialog = new AlertDialog.Builder(context,R.style.DialogTheme).create();
            try {
                // A failure to show is only logged, and initView() still runs afterwards.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    /**
     * Same as the one-argument constructor, but it also sets whether back or cancel closes the
     * dialog. It does not catch an exception from show().
     */
    public UserPrivacyDialog(Context context, boolean isCancelable) {
        if (mAlertDialog == null) {
            this.mContext = context;
            mAlertDialog = new AlertDialog.Builder(context,R.style.DialogTheme).create();
            // Cancelable must be set before show() so that it applies from the first display.
            mAlertDialog.setCancelable(isCancelable);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_user_privacy_dialog);
        mTitle =  window.findViewById(R.id.tv_dialog_title);
        mPositiveButton =  window.findViewById(R.id.btn_ok);
        mNegativeButton =  window.findViewById(R.id.btn_cancel);
        mLine = window.findViewById(R.id.view_btn_line);
        tv_click_privacy =  window.findViewById(R.id.tv_click_privacy);
        // str is the full sentence, and both phrases below must occur in it. indexOf returns -1
        // otherwise, and setSpan rejects a negative start.
        String str = mContext.getResources().getString(R.string.user_privacy_thrid);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        String zhanghao = mContext.getResources().getString(R.string.user_use_privacy_xieyi);
        String mima = mContext.getResources().getString(R.string.user_privacy_xieyi);
        // The span covers exactly the phrase: a phrase of length 6 found at index 10 makes
        // characters 10 to 15 clickable, with end 16 exclusive. Only the first occurrence is
        // found, since indexOf searches from the start.
        int zhanghaoIndex = str.indexOf(zhanghao);
        int zhanghaoLength = zhanghao.length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens H5CommonActivity with the user agreement URL from StaticData and a title
                // from resources.
                mContext.startActivity(new Intent(mContext,H5CommonActivity.class)
                        .putExtra("url", StaticData.appagreementUrl)
                        .putExtra("title",mContext.getString(R.string.user_use_privacy_xieyi1)));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#8564f2"));
                ds.setUnderlineText(false);
            }
        }, zhanghaoIndex, zhanghaoIndex + zhanghaoLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span works the same way but for the privacy phrase, opening the privacy URL
        // instead.
        int mimaIndex = str.indexOf(mima);
        int mimaLength = mima.length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext,H5CommonActivity.class)
                        .putExtra("url", StaticData.appagreementPrivacyUrl)
                        .putExtra("title",mContext.getString(R.string.user_privacy_xieyi1)));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#8564f2"));
                ds.setUnderlineText(false);
            }
        }, mimaIndex, mimaIndex + mimaLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so
        // neither phrase would react.
        tv_click_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_click_privacy.setText(spannableStringBuilder);
        // A transparent highlight stops the TextView from drawing a colored background behind a
        // tapped link.
        tv_click_privacy.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
    }

    /**
     * Dismiss 时触发的事件监听
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mAlertDialog.setOnDismissListener(onDismissListener);
    }

    /**
     * 是否点击外围关闭Dialog
     */
    public void setCanceledOnTouchOutside(boolean isOutside) {
        mAlertDialog.setCanceledOnTouchOutside(isOutside);
    }

    /**
     * 取消 Dialog 触发的监听事件
     *
     * @param onCancelLitener
     */
    public void setOnCancelLitener(DialogInterface.OnCancelListener onCancelLitener) {
        mAlertDialog.setOnCancelListener(onCancelLitener);
    }

    /**
     * Makes the title view visible; its visibility before any title is set comes from the layout.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 确定按钮点击事件
     *
     * @param text
     * @param onClickListener
     */
    public void setPositiveButton(String text, View.OnClickListener onClickListener) {
        // Replaces any earlier listener. The listener receives the button view, not the dialog, so
        // closing the dialog is up to the caller via dismiss().
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(onClickListener);
    }

    /**
     * 设置确定按钮背景色
     * @param color
     */
    public void setPositiveButtonBackagroud(int color) {
        mPositiveButton.setBackgroundColor(color);
    }

    /**
     * 设置确定按钮的字体颜色
     * @param color
     */
    public void setPositiveButtonTextColor(int color) {
        mPositiveButton.setTextColor(color);
    }

    /**
     * 确定按钮点击事件
     *
     * @param text
     * @param onClickListener
     */
    public void setPositiveButton(CharSequence text,View.OnClickListener onClickListener) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(onClickListener);
    }

    /**
     * 取消按钮点击事件
     *
     * @param text
     */
    public void setNegativeButton(String text, View.OnClickListener onClickListener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(onClickListener);
    }

    /**
     * 取消按钮点击事件
     *
     * @param text
     */
    public void setNegativeButton(CharSequence text, View.OnClickListener onClickListener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(onClickListener);
    }

    /**
     * 确定按钮点击事件
     *
     * @param text
     * @param onClickListener
     * @param kill            为 true 时隐藏取消按钮和分隔线
     */
    public void setPositiveButton(String text, View.OnClickListener onClickListener, boolean kill) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(onClickListener);
        // This only hides views; passing false does not bring back views hidden by an earlier
        // call.
        if (kill) {
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    /**
     * 确定按钮点击事件
     *
     * @param text
     */
    public void setPositiveButton(CharSequence text, View.OnClickListener onClickListener, boolean kill) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(onClickListener);
        if (kill) {
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        // Checking isShowing makes dismiss() do nothing on a dialog that is already closed.
        if (mAlertDialog != null&&mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (mAlertDialog != null) {
            // Shows the same dialog again with its current views and listeners; the constructor
            // has already shown it once.
            mAlertDialog.show();
        }
    }

    public void setDialogType(int type){
        if(mAlertDialog != null){
            // Passes type straight to Window.setType, so it must be a valid
            // WindowManager.LayoutParams window type; nothing here checks it.
            mAlertDialog.getWindow().setType(type);
        }
    }



}
