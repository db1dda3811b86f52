/*
 * Shows the final, completed step of a three-step phone number change flow. init sets the title
 * and back button. It sets the step indicator's progress to 3 against three step titles so the
 * last step is marked. The back button and the submit button both simply close the screen.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class ChangePhoneCompeledActivity extends UI implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowView;

    QMUITipDialog mTipDialog;

    /**
     * These strings are resolved through DemoCache's context when the activity instance is
     * created, before onCreate, so that context must be available by then. Their order matches the
     * flow's steps.
     */
    private String[] titles = new String[]{
            DemoCache.getContext().getString(R.string.msg_code_valid_user_text),
            DemoCache.getContext().getString(R.string.msg_code_bind_new_phone),
            DemoCache.getContext().getString(R.string.done)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_completed);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.done));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Progress 3 out of the three titles set next marks the final step as reached.
        mFlowView.setProgress(3);
        mFlowView.setTitles(titles);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Submitting only closes this screen; no request is sent.
        if (id == R.id.btn_submit) {
            finish();
        }
    }
}
