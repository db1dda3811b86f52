/*
 * Pop-up that shows a new user's reward: a gift icon and its count. Both constructors build and
 * show an AlertDialog with a custom window layout straight away, and initView then finds its
 * views. Tapping the panel or the close icon dismisses it. The cancelable constructor and show()
 * cast the context to LiveActivity and skip showing while that activity is finishing.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.Map;

public class NewUserRewardDialog implements View.OnClickListener {


    private Context mContext;
    private OnNewUserRewardDialogClickListener clickListener;
    private AlertDialog mAlertDialog;
    private MImageView giftIcon;
    private TextView count;
    private LinearLayout layout;
    ImageView close;

    /**
     * Any failure in show() is caught and printed. initView still runs afterwards.
     */
    public NewUserRewardDialog(final Context context) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try{
                mAlertDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
            initView();
        }
    }


    /**
     * @param context
     * @param cancelable 是否支持返回键取消
     */
    public NewUserRewardDialog(final Context context,boolean cancelable) {
        this.mContext = context;
        if (mAlertDialog == null) {
            // When the context is null or the activity is finishing, no dialog is made.
            // mAlertDialog and every view stay null, and the null checks in the other methods make
            // their calls do nothing.
            if(context != null && !((LiveActivity)context).isFinishing()){
                mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
                mAlertDialog.setCancelable(cancelable);
                mAlertDialog.show();
                initView();
            }
        }
    }


    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_reward_new_user);
        layout = window.findViewById(R.id.layout_dilog);
        giftIcon = window.findViewById(R.id.iv_gift);
        count = window.findViewById(R.id.tv_count);
        close = window.findViewById(R.id.iv_close);
        layout.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * Returns early when the views were never built. The gift is looked up by its id in the gifts
     * map. The count is shown with an "x" in front, so a reward amount of 3 shows "x3".
     */
    public void setData(NewUserRewardBean newUserRewardBean, Map<Integer, GiftBean> gifts){
        if(giftIcon == null){
            return;
        }
        giftIcon.setImageUrl(gifts.get(newUserRewardBean.getGiftId()).getGiftIcon());
        count.setText("x" + newUserRewardBean.getRewardAmount());
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (mAlertDialog != null) {
            mAlertDialog.setOnDismissListener(onDismissListener);
        }
    }

    public void setCanceledOnTouchOutside(boolean canClose) {
        if (mAlertDialog != null) {
            mAlertDialog.setCanceledOnTouchOutside(canClose);
        }
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener cancelListener) {
        if (mAlertDialog != null) {
            mAlertDialog.setOnCancelListener(cancelListener);
        }
    }


    public void dismiss() {
        if(mAlertDialog!=null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
    }

    public void show(){
        if(mAlertDialog != null && mContext!=null && !((LiveActivity)mContext).isFinishing()){
            mAlertDialog.show();
        }

    }

    public void setDialogType(int type){
        if(mAlertDialog != null){
            mAlertDialog.getWindow().setType(type);
        }
    }

    /**
     * Resolves a mipmap resource by name in the app package. Resources.getIdentifier returns 0
     * when no resource has that name.
     */
    public int getDrawableId(String imageName){
        return mContext.getResources().getIdentifier(imageName, "mipmap", DemoCache.getContext().getPackageName());
    }

    public void setUserDialogItemClickListener(OnNewUserRewardDialogClickListener listener) {
        clickListener = listener;
    }

    /**
     * Both registered views, the panel and the close icon, just dismiss. clickListener is not
     * called.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface OnNewUserRewardDialogClickListener {

    }


}
