/*
 * Shows a settings screen with five privilege switches. It loads their on/off states from the
 * server in initData and sends a single change to the server once the user confirms it in a
 * dialog. Each privilege is held as a "1"/"0" string field. getPrivilege fills all the fields and
 * sets every switch from them. privilegeUpdate sends one type/value pair and moves only the
 * matching switch on success, or opens a tip dialog for that type on failure. One loading dialog
 * is shown while each request runs.
 */
package com.gartavo.qiudai.module.uc.set;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.PrivilegeConfigBean;
import com.gartavo.qiudai.module.widget.PrivilegeItemView;
import com.gartavo.qiudai.module.widget.PrivilegeTipDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PrivilegeSetActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.piv1)
    PrivilegeItemView piv1;
    @BindView(R.id.piv2)
    PrivilegeItemView piv2;
    @BindView(R.id.piv3)
    PrivilegeItemView piv3;
    @BindView(R.id.piv4)
    PrivilegeItemView piv4;
    @BindView(R.id.piv5)
    PrivilegeItemView piv5;

    /**
     * One loading dialog is shared by the first load and every update, and each callback dismisses
     * it on both error and response.
     */
    private QMUITipDialog mTipDialog;

    /**
     * The code reads "1" as on and anything else as off. These defaults stay at "0" until
     * getPrivilege or a switch listener replaces them.
     */
    private String enterRoom = "0";
    private String wealth = "0";
    private String charm = "0";
    /**
     * The chat field is set only from the server response and shown on piv4.
     */
    private String chat = "0";
    private String stateHide = "0";

    @Override
    public int layoutId() {
        return R.layout.activity_set_privilege;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_set_privilege_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        // The item passes the requested state as a boolean. The matching field is set at once, and
        // that string goes to the confirmation dialog with a turn-on or turn-off message. For
        // example, switching piv1 on sets enterRoom to "1" and asks with the enter-room message.
        piv1.setvClickListener(aBoolean -> {
            enterRoom = aBoolean ? "1" : "0";
            if (aBoolean) {
                confirmDialog("enterRoom", enterRoom, getString(R.string.msg_res_tequan_enter_room_msg));
            } else {
                confirmDialog("enterRoom", enterRoom, getString(R.string.msg_res_tequan_enter_room_close_msg));
            }
        });

        // piv2 drives charm and piv3 drives wealth, the reverse of the field order. Keep this
        // pairing the same as the setChecked calls in both callbacks.
        piv2.setvClickListener(aBoolean -> {
            charm = aBoolean ? "1" : "0";
            if (aBoolean) {
                confirmDialog("charm", charm, getString(R.string.msg_res_tequan_charm_msg));
            } else {
                confirmDialog("charm", charm, getString(R.string.msg_res_tequan_charm_close_msg));
            }
        });

        piv3.setvClickListener(aBoolean -> {
            wealth = aBoolean ? "1" : "0";
            if (aBoolean) {
                confirmDialog("wealth", wealth, getString(R.string.msg_res_tequan_wealth_msg));
            } else {
                confirmDialog("wealth", wealth, getString(R.string.msg_res_tequan_wealth_close_msg));
            }
        });

        // piv5 controls stateHide and uses the "all" messages.
        piv5.setvClickListener(aBoolean -> {
            stateHide = aBoolean ? "1" : "0";
            if (aBoolean) {
                confirmDialog("stateHide", stateHide, getString(R.string.msg_res_tequan_all_msg));
            } else {
                confirmDialog("stateHide", stateHide, getString(R.string.msg_res_tequan_all_close_msg));
            }
        });
    }

    /**
     * The type string is sent to the server unchanged and is reused in privilegeUpdate to pick the
     * switch, so it must be one of the keys matched there. Cancelling only dismisses the dialog,
     * and nothing is sent.
     */
    private void confirmDialog(String tyep, String val, String msg) {
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage(msg);
        mDialog.setNegativeButton(getString(R.string.cancel), view -> mDialog.dismiss());
        mDialog.setPositiveButton(getString(R.string.ok), view -> {
            privilegeUpdate(tyep, val);
            mDialog.dismiss();
        });
        mDialog.show();
    }

    @Override
    public void initData() {
        // mTipDialog is created in initView, so this relies on initView having run first;
        // otherwise mTipDialog would be null here.
        mTipDialog.show();
        getPrivilege();
    }

    private void getPrivilege() {
        RequestClient.getPrivilege(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse t = STResponse.init(response);
                // When the reply is not a success, no field and no switch is changed.
                if (t.isSuccess()) {
                    final PrivilegeConfigBean bean = t.getObject(PrivilegeConfigBean.class);
                    // If the bean is null, the fields keep their current values and the switches
                    // are still set from them. A null getter value reads as off, because
                    // "1".equals(null) is false.
                    if (bean != null) {
                        enterRoom = bean.getEnterRoom();
                        wealth = bean.getWealth();
                        charm = bean.getCharm();
                        chat = bean.getChat();
                        stateHide = bean.getStateHide();
                    }
                    piv1.setChecked("1".equals(enterRoom));
                    piv2.setChecked("1".equals(charm));
                    piv3.setChecked("1".equals(wealth));
                    piv4.setChecked("1".equals(chat));
                    piv5.setChecked("1".equals(stateHide));
                }
            }
        });
    }

    private void privilegeUpdate(String tyep, String val) {
        mTipDialog.show();
        // The switch is moved only after the server reports success, not when the dialog is
        // confirmed.
        RequestClient.privilegeUpdate(tyep, val, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse t = STResponse.init(response);
                if (t.isSuccess()) {
                    // These keys must match the type strings passed by the listeners. An unmatched
                    // type changes no switch.
                    if ("enterRoom".equals(tyep))
                        piv1.setChecked("1".equals(val));
                    else if ("charm".equals(tyep))
                        piv2.setChecked("1".equals(val));
                    else if ("wealth".equals(tyep))
                        piv3.setChecked("1".equals(val));
                    else if ("chat".equals(tyep))
                        piv4.setChecked("1".equals(val));
                    else if ("stateHide".equals(tyep))
                        piv5.setChecked("1".equals(val));
                } else {
                    // On a non-success reply, the type is handed to PrivilegeTipDialog and this
                    // code leaves the switch as it was.
                    PrivilegeTipDialog dialog = new PrivilegeTipDialog(PrivilegeSetActivity.this, tyep);
                    dialog.show();
                }
            }
        });

    }
}
