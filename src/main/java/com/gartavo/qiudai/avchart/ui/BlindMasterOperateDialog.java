/*
 * Dialog that lets the host step a room's blind-box stage forward, with four buttons for stages 1
 * to 4. Each button acts only when the current state is the stage before it, and button 1 acts
 * from state 0 or 4. A valid tap shows a loading popup and sends the new state to the server
 * through RequestClient.setRoomBlindState, using the stored user's uid and token. On code 200 the
 * dialog adopts the server's ustatus, redraws the icons and dismisses itself. setData must be
 * called before showing to supply the room id, the current state and the CallBackOnStateOne.
 * checkAllMicEmpty can block the move to stage 1, and masterReportData fires when the server
 * confirms state 1.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.StateBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 主播盲盒操作控制界面
 */
public class BlindMasterOperateDialog extends Dialog implements View.OnClickListener {
    CallBackOnStateOne mCallBack;
    private Context context;
    private int resourceId;

    private View.OnClickListener positiveBtnListener;

    private ImageView btn_setup_1, btn_setup_2, btn_setup_3, btn_setup_4;
    private int mIndex;
    /**
     * Current stage: 0 and 4 are treated alike as the starting point, and 1 to 3 are the steps in
     * between.
     */
    private int mState;
    private String mRoomId;
    private LoadingPopupView mTipDialog;
    private ImageView iv_navigation_arrow_1,iv_navigation_arrow_2,iv_navigation_arrow_3;

    public BlindMasterOperateDialog(Context context, int res, int defstyle) {
        super(context, defstyle);
        this.context = context;
        // -1 means no layout yet; the shorter constructors pass -1 and then assign the default
        // layout.
        if (-1 != res) {
            this.setContentView(res);
            resourceId = res;
        }
    }

    public BlindMasterOperateDialog(Context context, int defstyle) {
        this(context, -1, defstyle);
        resourceId = R.layout.dialog_master_blind_operate;

    }

    /**
     * 无style构造器
     * @param context
     */
    public BlindMasterOperateDialog(Context context) {
        this(context, R.style.dialog_default_style);
        resourceId = R.layout.dialog_master_blind_operate;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(resourceId);

        try {
            ViewGroup vg = (ViewGroup) this.findViewById(R.id.easy_alert_dialog_layout);
            btn_setup_1 = (ImageView) this.findViewById(R.id.btn_setup_1);
            btn_setup_2 = (ImageView) this.findViewById(R.id.btn_setup_2);
            btn_setup_3 = (ImageView) this.findViewById(R.id.btn_setup_3);
            btn_setup_4 = (ImageView) this.findViewById(R.id.btn_setup_4);
            iv_navigation_arrow_1 = (ImageView) this.findViewById(R.id.iv_navigation_arrow_1);
            iv_navigation_arrow_2 = (ImageView) this.findViewById(R.id.iv_navigation_arrow_2);
            iv_navigation_arrow_3 = (ImageView) this.findViewById(R.id.iv_navigation_arrow_3);
            // Built once per onCreate. Touching outside the popup does not close it, so it stays
            // up until the request's onAfter dismisses it.
            mTipDialog =  new XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnTouchOutside(false)
                    .asLoading(DemoCache.getContext().getString(R.string.msg_code_loading));

            btn_setup_1.setOnClickListener(this);
            btn_setup_2.setOnClickListener(this);
            btn_setup_3.setOnClickListener(this);
            btn_setup_4.setOnClickListener(this);

            // Draws the icons for the state given to setData before show.
            updateView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setConfirmButtomListener(View.OnClickListener listener) {
        this.positiveBtnListener = listener;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_setup_1:
                // Out-of-order taps, such as button 3 while in state 1, fall through with no
                // request and no message.
                if (mState == 0 || mState == 4){
                    //禁止排麦下线按照1按键操作
                    if (mCallBack != null && mCallBack.checkAllMicEmpty()){
                        // The toast leaves the state unchanged. Without a callback, the empty-mic
                        // check is skipped and stage 1 is requested directly.
                        Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_chat_blind_notenough_player), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    updateBlindState(1);
                }
                break;
            case R.id.btn_setup_2:
                if (mState == 1){
                    updateBlindState(2);
                }
                break;
            case R.id.btn_setup_3:
                if (mState == 2){
                    updateBlindState(3);
                }
                break;
            case R.id.btn_setup_4:
                if (mState == 3){
                    updateBlindState(4);
                }
                break;
        }
    }

    public void setData(String roomid, int state, CallBackOnStateOne call) {
        this.mRoomId = roomid;
        this.mState = state;
        this.mCallBack = call;
    }


    /**
     * 更新房间盲盒状态
     * @param status
     */
    private void updateBlindState(int status){
        // With no stored user, nothing is sent and the loading popup is not shown.
        final UserBean user = Preferences.getUser();
        if (user == null){
            return;
        }
        if (mTipDialog != null){
            mTipDialog.show();
        }
        RequestClient.setRoomBlindState(mRoomId, user.getUid(), status, user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the trace is only printed. onAfter still hides the loader,
                // and the dialog stays open with the old state.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // Any code other than 200 shows a wait message and keeps both the state and the
                // dialog as they were.
                if (res.getCode() == 200){
                    StateBean stateBean = res.getObject(StateBean.class);
                    if (stateBean != null){
                        // The state comes from the server reply, not from the requested value. If
                        // the reply has no bean, mState keeps its previous value.
                        mState = stateBean.getUstatus();
                    }
                    // Fires only when the confirmed state is 1, such as right after button 1
                    // succeeds.
                    if (mCallBack != null && mState == 1){
                        mCallBack.masterReportData();
                    }
                    updateView();
                    // After success the dialog closes, so the redrawn icons show only if it is
                    // opened again.
                    dismiss();
                }else {
                    Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_chat_blind_calcilation_data_for_wait), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs for both success and error, so the loading popup is always hidden
                // once the request ends.
                if (mTipDialog != null){
                    mTipDialog.dismiss();
                }
            }
        });
    }

    /**
     * 回调接口
     */
    public interface CallBackOnStateOne{
        /**
         * Called after the server confirms state 1.
         */
        void masterReportData();
        /**
         * Checked before requesting stage 1; returning true blocks the request with a toast.
         */
        boolean checkAllMicEmpty();
    }

    private void updateView(){
        // Each button shows its open icon once its stage is reached. Example: state 2 gives
        // buttons 1 and 2 open, 3 and 4 closed, and arrow 1 checked. Arrow 3 is set only in states
        // 0 and 4, and any state outside 0 to 4 leaves all icons unchanged.
        switch (mState){
            case 0:
            case 4:
                btn_setup_1.setImageResource(R.mipmap.icon_master_operate_close_1);
                btn_setup_2.setImageResource(R.mipmap.icon_master_operate_close_2);
                btn_setup_3.setImageResource(R.mipmap.icon_master_operate_close_3);
                btn_setup_4.setImageResource(R.mipmap.icon_master_operate_close_4);
                iv_navigation_arrow_1.setImageResource(R.mipmap.icon_blind_arrow_white);
                iv_navigation_arrow_2.setImageResource(R.mipmap.icon_blind_arrow_white);
                iv_navigation_arrow_3.setImageResource(R.mipmap.icon_blind_arrow_white);
                break;
            case 3:
                btn_setup_1.setImageResource(R.mipmap.icon_master_operate_open_1);
                btn_setup_2.setImageResource(R.mipmap.icon_master_operate_open_2);
                btn_setup_3.setImageResource(R.mipmap.icon_master_operate_open_3);
                btn_setup_4.setImageResource(R.mipmap.icon_master_operate_close_4);
                iv_navigation_arrow_1.setImageResource(R.mipmap.icon_blind_arrow_check);
                iv_navigation_arrow_2.setImageResource(R.mipmap.icon_blind_arrow_check);
                break;
            case 2:
                btn_setup_1.setImageResource(R.mipmap.icon_master_operate_open_1);
                btn_setup_2.setImageResource(R.mipmap.icon_master_operate_open_2);
                btn_setup_3.setImageResource(R.mipmap.icon_master_operate_close_3);
                btn_setup_4.setImageResource(R.mipmap.icon_master_operate_close_4);
                iv_navigation_arrow_1.setImageResource(R.mipmap.icon_blind_arrow_check);
                iv_navigation_arrow_2.setImageResource(R.mipmap.icon_blind_arrow_white);
                break;
            case 1:
                btn_setup_1.setImageResource(R.mipmap.icon_master_operate_open_1);
                btn_setup_2.setImageResource(R.mipmap.icon_master_operate_close_2);
                btn_setup_3.setImageResource(R.mipmap.icon_master_operate_close_3);
                btn_setup_4.setImageResource(R.mipmap.icon_master_operate_close_4);
                iv_navigation_arrow_1.setImageResource(R.mipmap.icon_blind_arrow_white);
                iv_navigation_arrow_2.setImageResource(R.mipmap.icon_blind_arrow_white);
                break;
        }
    }


}
