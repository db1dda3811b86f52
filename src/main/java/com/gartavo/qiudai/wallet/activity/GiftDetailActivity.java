/*
 * After super.onCreate, initDetail supplies the layout, the title and a WalletTypeDetailFragment
 * for WalletType.GIFT; this activity holds no other state.
 */
package com.gartavo.qiudai.wallet.activity;

import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.mode.WalletType;

/**
 * The records of the user's gifts wallet.
 */
public class GiftDetailActivity extends WalletBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDetail(getString(R.string.msg_code_title_gift_detail), WalletType.GIFT);
    }
}
