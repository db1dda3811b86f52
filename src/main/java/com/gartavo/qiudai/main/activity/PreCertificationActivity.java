/*
 * Shows the notice read before real-name certification, and moves on when its submit button is
 * pressed. The "phoneBinded" extra, false when absent, picks the next screen: certification when a
 * phone is bound, phone binding otherwise. The screen finishes itself after starting either one.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 实名认证阅读须知
 */
public class PreCertificationActivity extends UI implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    QMUITipDialog mTipDialog;
    /**
     * Read once in init from the intent.
     */
    private boolean mPhoneBinded;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_certification);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }



    private void init() {
        mPhoneBinded = getIntent().getBooleanExtra("phoneBinded",false);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_user_certification);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        if (view.getId() == R.id.btn_submit){
            if (mPhoneBinded){
                startActivity(new Intent(this, UserCertificationActivity.class));
            }else {
                startActivity(new Intent(this, GodBindPhoneActivity.class));
            }
          // Finishing removes this notice from the back stack, so backing out of the next screen
          // does not return here.
          finish();
        }
    }
}
