/*
 * Prefills the nickname from the passed application, then on next trims and checks it, sends it,
 * and opens step 4 with the application the server returns. The category and picture arguments go
 * empty, mirroring how step 2b leaves the nickname empty. No loading dialog is shown, so repeated
 * taps can send the request again.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * God application V3, step 3: the god nickname, saved to the application ("data") before
 * step 4.
 */
public class ApplyGodV3Step3Activity extends ApplyGodV3BaseActivity {

    /**
     * Holds the nickname being edited; prefilled once in onCreate and read only when next is
     * tapped.
     */
    private EditText mNicknameEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_god_v3_setup_3);
        QMUIStatusBarHelper.translucent(this);
        LinearLayout navigation = findView(R.id.layout_navigation);
        FlowViewV2Horizontal flowView = findView(R.id.flowview);
        // 3 marks the third of the four V3 titles.
        super.setNavigation(3, navigation, flowView);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(getString(R.string.msg_code_title_apply_god));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mNicknameEt = findView(R.id.et_nickname);
        GodApplyInfoBean applyInfo = (GodApplyInfoBean) getIntent().getSerializableExtra("data");
        // A missing application or an empty saved nickname leaves the field as the layout defines
        // it.
        if (applyInfo != null && !TextUtils.isEmpty(applyInfo.getNickname())) {
            mNicknameEt.setText(applyInfo.getNickname());
        }
        findView(R.id.btn_next).setOnClickListener(v -> saveNickname());
    }

    private void saveNickname() {
        // Trimmed first, so "  " counts as empty and only the prompt toast appears.
        String nickname = mNicknameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            showToast(getString(R.string.msg_code_enter_nick));
            return;
        }
        RequestClient.saveGodApply("", "", nickname, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the screen stays open with the text kept for another try.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // Only code 200 moves on; any other code shows the server's message and stays
                // here.
                if (res.getCode() == 200) {
                    // Step 4 gets the server's copy of the application, which now includes this
                    // nickname.
                    startActivity(new Intent(ApplyGodV3Step3Activity.this, ApplyGodV3Step4Activity.class)
                            .putExtra("data", res.getObject(GodApplyInfoBean.class)));
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }
}
