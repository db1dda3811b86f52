/*
 * super.onCreate runs first. initDetail then sets the layout and title and adds a
 * WalletTypeDetailFragment for WalletType.DIAMOND; the screen keeps no state of its own.
 */
package com.gartavo.qiudai.wallet.activity;

import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.mode.WalletType;

/**
 * The records of the user's diamonds wallet.
 */
public class DiamondDetailActivity extends WalletBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDetail(getString(R.string.msg_code_title_diamond_detail), WalletType.DIAMOND);
    }
}
