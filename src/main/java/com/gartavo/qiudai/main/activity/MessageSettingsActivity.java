/*
 * Screen for message switches: the notification-permission status, do-not-disturb, and, for users
 * whose token data has ifGod equal to 1, a system-notice switch and a greeting switch. onCreate
 * binds the views, wires the click handlers, builds the loading dialog and reads the stored user,
 * then initData fetches the do-not-disturb flag. The other two switches are filled by getGodInfo
 * once getTokenData sees a god user. A tap sends an update to the server, and an icon changes only
 * after a successful reply, either by flipping ifDnd or by fetching the details again.
 * mUserInfoDetail and ifDnd are the cached states that each tap reads to pick its next request.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.UserRulesBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.NotificationPageHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 推送设置
 */
public class MessageSettingsActivity extends UI implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.iv_switch_sys_msg)
    ImageView mSwitchSysMsg;
    @BindView(R.id.iv_switch_sys_disturbance)
    ImageView mSwitchDbn;
    @BindView(R.id.iv_switch_say_hello)
    ImageView mSwitchSayHello;
    @BindView(R.id.layout_message_settings)
    RelativeLayout mMsgSettingsLayout;
    @BindView(R.id.tv_settings_status)
    TextView mSettingStatus;
    @BindView(R.id.iv_arrow)
    ImageView mSettingArrow;

    /**
     * Becomes visible only from getTokenData, and only for god users.
     */
    @BindView(R.id.god_system_msg_settings)
    LinearLayout godSystemMsgLayout;
    /**
     * Shown by updateMessageSet and dismissed in the onAfter of both updateMessageSet and
     * getGodInfo.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Last details returned by getGodInfo. It stays null until that call succeeds, and while it is
     * null the system and greeting taps do nothing.
     */
    private UserInfoDetail mUserInfoDetail;
    /**
     * Read once in initUI. When it is null, initData, getGodInfo and updateMessageSet return
     * without sending a request.
     */
    private UserBean mUserBean;
    /**
     * Cached do-not-disturb flag, where 1 shows the open icon. It is 0 until getUserRules replies,
     * so an early tap sends 1.
     */
    private int ifDnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        QMUIStatusBarHelper.translucent(this);
        // Binding must come before initUI, which uses the bound views, and the user must be read
        // in initUI before initData checks it.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        initTopBarHeight();
        mMsgSettingsLayout.setOnClickListener(this);
        mSwitchSysMsg.setOnClickListener(this);
        mSwitchSayHello.setOnClickListener(this);
        mSwitchDbn.setOnClickListener(this);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopBar.setTitle(R.string.msg_code_title_msg_setting);
        mTipDialog = new QMUITipDialog.Builder(MessageSettingsActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_msg_settinging))
                .create();
        mUserBean = Preferences.getUser();
    }

    private void initData() {
        if (mUserBean == null) return;
        //推送使能，是否开启(关闭)
        RequestClient.getUserRules(mUserBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if(stResponse.isSuccess()){
                    UserRulesBean userRulesBean = stResponse.getObject(UserRulesBean.class);
                    if(userRulesBean != null){
                        // A failed or empty reply leaves ifDnd and the icon unchanged, and errors
                        // are only logged.
                        ifDnd = userRulesBean.getIfDnd();
                        mSwitchDbn.setImageResource(ifDnd == 1 ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
                    }
                }
            }
        });
    }

    //推送使能，开启关闭请求
    private void setDbnState(int dbnVal){
        RequestClient.setUserRules(dbnVal, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if(stResponse.isSuccess()){
                    // On success the cache is flipped rather than set from dbnVal. For example, a
                    // tap with ifDnd 0 sends 1, and success turns ifDnd to 1 and shows the open
                    // icon.
                    ifDnd = ifDnd == 1 ? 0 : 1;
                    mSwitchDbn.setImageResource(ifDnd == 1 ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
                }else{
                    // Any reply that is not a success opens the god-user conditions dialog. A
                    // network failure takes onError instead and shows a toast.
                    showOpenFailedDialog();
                }
            }
        });
    }

    private void showOpenFailedDialog(){
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage("由于你是大神用户,您需要同时满足以下条件才能开启该功能：\n1.关闭所有接单资质;\n2.关闭我要上广场推荐;\n3.没有正在服务中的订单和未结束的订单。");
        mDialog.setPositiveButton(getString(R.string.iknow), v -> mDialog.dismiss(), true);
        mDialog.setMessageGravity(Gravity.LEFT);
        mDialog.show();
    }

    /**
     * Used before turning a switch off. Only the OK button sends updateMessageSet with the given
     * type and status, and cancel just closes the dialog.
     */
    private void showConfrimDialog(String tip, int type, int status) {
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage(tip);
        mDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                updateMessageSet(type, status);
            }
        });
        mDialog.show();
    }

    @Override
    public void getTokenData(UserBean userBean) {
        // Users who are not gods never see the system and greeting switches, and their details are
        // never fetched.
        if(userBean != null && userBean.getIfGod() == 1){
            godSystemMsgLayout.setVisibility(View.VISIBLE);
            getGodInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch_sys_msg:
                //系统通知
                if (mUserInfoDetail != null) {
                    // When the switch is on (1), turning it off goes through a confirmation with
                    // status 0; when it is off, it is turned on at once with status 1. Type 1 is
                    // this switch and type 2 is the greeting switch.
                    if (mUserInfoDetail.getIfOrder() == 1) {
                        showConfrimDialog(getString(R.string.msg_setting_sys_off), 1, 0);
                    } else {
                        updateMessageSet(1, 1);
                    }
                }
                break;
            case R.id.iv_switch_sys_disturbance:
                //免打扰
                setDbnState( ifDnd == 1 ? 0 : 1);
                break;
            case R.id.iv_switch_say_hello:
                //打招呼
                if (mUserInfoDetail != null) {
                    if (mUserInfoDetail.getIfGreet() == 1) {
                        showConfrimDialog(getString(R.string.msg_setting_say_hello_off), 2, 0);
                    } else {
                        updateMessageSet(2, 1);
                    }
                }
                break;
            case R.id.layout_message_settings:
                //消息提示设置
                if (mSettingArrow.getVisibility() == View.VISIBLE) {
                    NotificationPageHelper.toAppDetail(this);
                }
                break;
        }
    }

    private void getGodInfo() {
        if (mUserBean == null) return;
        RequestClient.getUserCategory(
                mUserBean.getUid(),
                mUserBean.getAccessToken(),
                true, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        // Success is judged by a code of 200 here, not by isSuccess as in the
                        // other callbacks.
                        if (stResponse.getCode() == 200) {
                            mUserInfoDetail = stResponse.getObject(UserInfoDetail.class);
                            // A missing object leaves both icons as they were.
                            if (mUserInfoDetail == null) return;
                            mSwitchSysMsg.setImageResource(mUserInfoDetail.getIfOrder() == 1
                                    ? R.mipmap.icon_switch_open_msg
                                    : R.mipmap.icon_switch_close_msg);
                            mSwitchSayHello.setImageResource(mUserInfoDetail.getIfGreet() == 1
                                    ? R.mipmap.icon_switch_open_msg
                                    : R.mipmap.icon_switch_close_msg
                            );
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // The isDestroyed check keeps the dialog from being touched after the
                        // activity is gone. Dismiss runs even when this fetch came from
                        // getTokenData and no dialog was shown.
                        if (!isDestroyed()) {
                            mTipDialog.dismiss();
                        }
                    }
                });
    }

    private void updateMessageSet(int type, int status) {
        if (mUserBean == null) return;
        // The dialog is shown before the request and closed in onAfter, whatever the outcome.
        mTipDialog.show();
        RequestClient.updateMessageSet(
                mUserBean.getUid(),
                mUserBean.getAccessToken(),
                type,
                status, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged, so the icons keep their old state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            // On success the details are fetched again instead of the icons being
                            // changed locally, so both icons follow the values the server returns.
                            getGodInfo();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (!isDestroyed()) {
                            mTipDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so the status text and arrow update when the user comes
        // back from another screen.
        boolean notificationEnabled = NotificationPageHelper.isNotificationEnabled(this);
        mSettingStatus.setText(getString(notificationEnabled ? R.string.msg_code_msg_opened : R.string.msg_code_msg_go_open));
        mSettingArrow.setVisibility(notificationEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
