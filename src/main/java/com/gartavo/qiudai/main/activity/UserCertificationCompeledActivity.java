/*
 * Confirmation screen with a back button and one action button. The button opens
 * GodAccountSettingsActivity with the "isGod" extra set to true, then closes this screen.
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

public class UserCertificationCompeledActivity extends UI implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_certification_completed);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_user_certification));
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The settings screen is told it is opened for the god account through the "isGod"
                // flag.
                startActivity(new Intent(this, GodAccountSettingsActivity.class)
                        .putExtra("isGod", true));
                // Finishing here means pressing back from the settings screen does not return to
                // this confirmation.
                finish();
                break;
        }
    }

}
