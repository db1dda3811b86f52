/*
 * Shows GodOrderFragment under a top bar with a back button and passes the caller's "isGod" extra
 * on to it as an argument. The extra defaults to false when absent, so a caller that sets nothing
 * gets the list of placed orders.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.fragment.GodOrderFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * My orders: the order list of GodOrderFragment, the orders a God received when the "isGod" extra
 * is true, else the orders the user placed.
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
        GodOrderFragment fragment = new GodOrderFragment();
        Bundle args = new Bundle();
        // Passed through the arguments Bundle, which the fragment gets back if the system
        // recreates it.
        args.putBoolean("isGod", getIntent().getBooleanExtra("isGod", false));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment)
                .commit();
    }
}
