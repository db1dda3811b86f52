/*
 * Bottom dialog that shows the stored user's avatar and nickname and passes a tap on the apply
 * button to a registered OnApplyListener. bindView finds the three views and then calls data2Ui to
 * fill them and wire the button.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 申请上麦
 */
public class ApplyOnMicDialog extends BaseBottomDialog {
    private OnApplyListener mListener;
    private TextView        mApplyBtn;
    private RoundedImageView mHeadIv;
    private TextView         mNickName;


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_apply_on_mic;
    }



    public interface OnApplyListener {
        void apply();
    }




    @Override
    public void bindView(View v) {
        mApplyBtn = v.findViewById(R.id.btn_apply);
        mHeadIv = v.findViewById(R.id.iv_head);
        mNickName = v.findViewById(R.id.tv_nickname);
        data2Ui();
    }

    /**
     * Returns early when no user is stored, so the apply button then gets no click handler and
     * taps do nothing.
     */
    private void data2Ui(){
        UserBean userBean = Preferences.getUser();
        if (userBean == null){
            return;
        }
        mHeadIv.setImageUrl(userBean.getAvatar());
        mNickName.setText(userBean.getNickname());
        mApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setApplyOnClickListener may be called
                // before or after the dialog is shown.
                if (mListener != null)
                mListener.apply();
            }
        });
    }

    public void setApplyOnClickListener(OnApplyListener listener) {
        this.mListener = listener;
    }

    private void showToast(String msg){
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();

    }



}
