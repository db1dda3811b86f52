/*
 * Final V2 screen that only shows state: it sets its layout, marks step 4 on the flow view and
 * wires two buttons. It makes no request, and both the back button and the submit button simply
 * close the screen.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * God application V2, last step: the application is submitted and waits for review.
 */
public class ApplyGodV2Step5Activity extends ApplyGodV2BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_god_v2_setup_5);
        QMUIStatusBarHelper.translucent(this);
        LinearLayout navigation = findView(R.id.layout_navigation);
        FlowViewHorizontal flowView = findView(R.id.flowview);
        // Must come after setContentView because both views are looked up in this layout; 4 marks
        // the last of the four titles.
        super.setNavigation(4, navigation, flowView);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(getString(R.string.msg_code_title_apply_god));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Submit sends nothing here and behaves like the back button.
        findView(R.id.btn_submit).setOnClickListener(v -> finish());
    }
}
