/*
 * start() packs the target id and kind into the intent, onCreate builds the bar and the text box,
 * and report() reads both extras back only when the user submits. The text is trimmed and must be
 * non-empty before any request is sent. The server's answer decides whether the screen closes with
 * a result or stays open showing the server's message.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Context;
import android.content.Intent;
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
 * Report: reports the user "toReportId" (of the kind "toReportType") with what the user writes.
 * RESULT_OK once the report is sent.
 */
public class AccusationActivity extends UI {

    /**
     * Bound once in onCreate; report() relies on it being set before the submit button can be
     * tapped.
     */
    private EditText mContent;

    /**
     * Either extra may be null; report() passes them to the request unchanged.
     */
    public static void start(Context context, String toReportId, String toReportType) {
        context.startActivity(new Intent(context, AccusationActivity.class)
                .putExtra("toReportId", toReportId)
                .putExtra("toReportType", toReportType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accusation);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_code_title_jubao);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mContent = findView(R.id.et_content);
        findView(R.id.btn_submit).setOnClickListener(v -> report());
    }

    private void report() {
        String content = mContent.getText().toString().trim();
        // Whitespace-only input counts as empty because of the trim, e.g. "   " becomes "" and
        // only the prompt toast appears.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.msg_code_please_enter_jubao));
            return;
        }
        // Extras are read at send time rather than stored in fields, so they always come from the
        // launching intent.
        RequestClient.report(getIntent().getStringExtra("toReportId"), getIntent().getStringExtra("toReportType"),
                content, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the screen stays open with the text kept, so the
                        // user can submit again.
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse res = STResponse.init(response);
                        if (res.isSuccess()) {
                            showToast(getString(R.string.msg_code_commit_ok));
                            // Only a caller that started this screen for a result sees RESULT_OK;
                            // start() launches it without asking for one.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(res.getMessage());
                        }
                    }
                });
    }
}
