/*
 * Sends one guild join request with the id the user types, trimmed and required to be non-empty.
 * The server's answer decides the outcome: success shows a confirmation and closes, anything else
 * keeps the screen open with the server's message.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Joining a guild (the settle-in application's step 4, opened alone from Mine with
 * "isFromMine"): applies to the guild whose id the user enters; Mine shows the application's
 * state when it resumes.
 */
public class ApplyStep4Activity extends UI {

    /**
     * Read only when submit is tapped; no state survives between attempts.
     */
    private EditText mGuildIdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_step4);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_code_gonghui_apply);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mGuildIdEt = findView(R.id.et_guild_id);
        findView(R.id.btn_submit).setOnClickListener(v -> applySociaty());
    }

    private void applySociaty() {
        String sociatyId = mGuildIdEt.getText().toString().trim();
        // Trimming first means an id of only spaces is treated as empty and nothing is sent.
        if (TextUtils.isEmpty(sociatyId)) {
            showToast(getString(R.string.msg_code_please_enter_guild_id));
            return;
        }
        // The id is sent as typed text; no format check is made on this side.
        RequestClient.applySociaty(sociatyId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the screen stays open with the id kept for another try.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // Judged by isSuccess, unlike the V3 steps, which compare the code with 200.
                if (res.isSuccess()) {
                    showToast(getString(R.string.msg_code_commit_ok));
                    // No result is set; the caller learns the outcome by querying again.
                    finish();
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }
}
