/*
 * Shows the application passed in "data" read-only and sends the final submit. The request carries
 * no fields, so what is submitted is whatever the earlier steps saved, not what this screen shows.
 * Success closes only this screen, leaving the earlier steps on the back stack.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * God application V3, step 4: the application as saved ("data": name, skill picture, nickname),
 * submitted for review.
 */
public class ApplyGodV3Step4Activity extends ApplyGodV3BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_god_v3_setup_4);
        QMUIStatusBarHelper.translucent(this);
        LinearLayout navigation = findView(R.id.layout_navigation);
        FlowViewV2Horizontal flowView = findView(R.id.flowview);
        // 4 marks the last of the four V3 titles.
        super.setNavigation(4, navigation, flowView);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(getString(R.string.msg_code_title_apply_god));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        GodApplyInfoBean applyInfo = (GodApplyInfoBean) getIntent().getSerializableExtra("data");
        // Without an application all three views keep what the layout defines, and submit still
        // works.
        if (applyInfo != null) {
            ((TextView) findView(R.id.tv_real_name)).setText(applyInfo.getRealName());
            ((MImageView) findView(R.id.iv_skill_pic)).setImageUrl(applyInfo.getSkillPic());
            ((TextView) findView(R.id.tv_nickname)).setText(applyInfo.getNickname());
        }
        findView(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // No arguments and no loading dialog, so repeated taps can send the submit more than once.
        RequestClient.submitGodApply(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // Success is judged by code 200, as in the other V3 steps; any other code shows
                // the server's message.
                if (res.getCode() == 200) {
                    showToast(getString(R.string.msg_code_apply_god_success));
                    // Only this screen closes; steps 2b and 3 started earlier remain beneath it.
                    finish();
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }
}
