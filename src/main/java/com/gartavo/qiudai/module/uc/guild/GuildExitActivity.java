/*
 * Shows the guild name and offers two ways to leave it: a direct exit that requests type "1" at
 * once, and an amicable exit that requests type "2" only after the user confirms a dialog. For
 * type "1", a reply with price "0" and status "26" ends the flow here, while any other successful
 * reply opens GuildExitAlwaysActivity with the returned bean to collect payment. This activity
 * also listens for GuildManagerEvent type 2, so it closes when the payment screen posts that event
 * after a successful payment.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.event.GuildManagerEvent;
import com.gartavo.qiudai.module.uc.guild.bean.GuildApplyQuitBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公会设置 - 退出公会选择退出方式
 */
public class GuildExitActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.tvGuildName)
    TextView tvGuildName;

    @BindView(R.id.btnExitAlways)
    Button btnExitAlways;

    @BindView(R.id.btnExitAmicable)
    Button btnExitAmicable;


    @Override
    public int layoutId() {
        return R.layout.activity_guild_exit;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_guild_exit_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        btnExitAlways.setOnClickListener(v -> godApplyQuit("1"));
        btnExitAmicable.setOnClickListener(v -> showExitCofirmDialog());
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initData() {
        // If the extra is absent the value is null, and TextView.setText(null) shows empty text
        // instead of failing.
        String sociatyName = getIntent().getStringExtra("sociatyName");
        tvGuildName.setText(sociatyName);
    }

    /**
     * Type 2 is the event this screen and GuildExitAlwaysActivity post when an exit request is
     * done, so receiving it closes this screen wherever it was posted from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuildEvent(GuildManagerEvent event) {
        if (event.getType() == 2) {
            finish();
        }
    }

    private void showExitCofirmDialog() {
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage(getString(R.string.msg_res_guild_exit_amicable_tip));
        mDialog.setNegativeButton(getString(R.string.cancel), v1 -> mDialog.dismiss());
        mDialog.setPositiveButton(getString(R.string.ok), v1 -> {
            godApplyQuit("2");
            mDialog.dismiss();
        });
        mDialog.show();
    }

    //公会申请退出付费情况
    private void godApplyQuit(String type) {
        // The type string decides how onResponse reads the reply: "1" may lead to payment, "2" is
        // always treated as submitted.
        RequestClient.godApplyQuit(type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    GuildApplyQuitBean data = result.getObject(GuildApplyQuitBean.class);
                    if ("1".equals(type)) {
                        // Literals sit on the left of equals so a null price or status goes to the
                        // payment branch instead of throwing; for example price "0" with status
                        // "26" posts the event and shows a toast, and price "10" opens the payment
                        // screen.
                        if ("0".equals(data.getApplayPrice()) && "26".equals(data.getStatus())) {
                            EventBus.getDefault().post(new GuildManagerEvent(2));
                            showToast(getString(R.string.msg_res_submit_success));
                        } else {
                            // The bean is passed as the "data" extra, which
                            // GuildExitAlwaysActivity.initData reads with getParcelableExtra.
                            startActivity(new Intent(GuildExitActivity.this, GuildExitAlwaysActivity.class).putExtra("data", data));
                        }
                        // Runs in both branches, so after a type "1" reply this screen closes
                        // whether or not the payment screen opened.
                        finish();
                    } else {
                        showToast(getString(R.string.msg_res_submit_success));
                        EventBus.getDefault().post(new GuildManagerEvent(2));
                        finish();
                    }
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }
}
