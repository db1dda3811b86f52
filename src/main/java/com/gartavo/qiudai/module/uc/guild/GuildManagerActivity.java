/*
 * Fetches the user-center info once on start, shows the guild name from it and keeps that name for
 * the exit page. The exit button passes the name on as "sociatyName". The page stays open until a
 * GuildManagerEvent of type 2 arrives on the main thread, then closes.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.main.model.UserSocaiatyReviewBean;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.event.GuildManagerEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公会设置 - the guild the user belongs to, and the way out of it (GuildExitActivity). Closes once
 * the user has left (GuildManagerEvent type 2).
 */
public class GuildManagerActivity extends BaseActivity {

    private TextView tvGuildName;
    private String mSociatyName;

    @Override
    public int layoutId() {
        return R.layout.activity_guild_manager;
    }

    @Override
    public boolean useEventBus() {
        // Opting in to the event bus is what lets onGuildEvent receive anything.
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_res_guild_manager_title);
        // Back finishes directly, without going through onBackPressed.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvGuildName = findView(R.id.tvGuildName);
        Button btnExit = findView(R.id.btnExit);
        // Until initData's answer arrives mSociatyName is null, and that is what the exit page
        // receives.
        btnExit.setOnClickListener(v -> startActivity(new Intent(this, GuildExitActivity.class).putExtra("sociatyName", mSociatyName)));
    }

    @Override
    public void initData() {
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast, and the name text stays as it was.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    UserCenterInfo info = result.getObject(UserCenterInfo.class);
                    // A missing object, or a user without a guild, leaves the name text as the
                    // layout has it.
                    UserSocaiatyReviewBean sociaty = info == null ? null : info.getUserSociatyVo();
                    if (sociaty != null) {
                        mSociatyName = sociaty.getSociatyName();
                        tvGuildName.setText(mSociatyName);
                    }
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuildEvent(GuildManagerEvent event) {
        // Other event types are ignored here.
        if (event.getType() == 2) {
            finish();
        }
    }
}
