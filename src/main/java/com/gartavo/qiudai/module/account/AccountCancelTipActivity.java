/*
 * Shows the account-cancellation risk tip screen. initView titles the top bar, wires its back
 * button to finish(), and makes the confirm button open AccountCancelActivity. layoutId supplies
 * the layout, and userButterKnife returning true asks for the annotated views to be bound.
 */
package com.gartavo.qiudai.module.account;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountCancelTipActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_res_account_risk_tips));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The "phone" extra is passed through unchanged. If the launching intent has none,
        // getStringExtra yields null and that null is what gets forwarded.
        btnConfirm.setOnClickListener(v -> startActivity(new Intent(this, AccountCancelActivity.class).putExtra("phone", getIntent().getStringExtra("phone"))));
    }

    @Override
    public void initData() {
    }

    @Override
    public int layoutId() {
        return R.layout.activity_account_cancel_tip;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
