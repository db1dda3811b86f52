package com.gartavo.qiudai.main.activity;

import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.fragment.GodOrderFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * My orders: the order list of GodOrderFragment, whose adapter is given the user to tell their
 * part in each order.
 */
public class MyOrderActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_code_my_order);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, new GodOrderFragment())
                .commit();
    }
}
