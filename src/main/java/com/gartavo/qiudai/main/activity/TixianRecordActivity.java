/*
 * Reuses the wallet-detail layout and shows WalletTypeDetailFragment for WalletType.GOLD_COIN
 * under a top bar titled as withdrawal records.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.fragment.WalletTypeDetailFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.mode.WalletType;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Withdrawal records: the records of the gold-coin wallet, which withdrawals are paid from.
 */
public class TixianRecordActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.tixian_record);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // replace leaves this fragment as the only one in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, WalletTypeDetailFragment.newInstance(WalletType.GOLD_COIN))
                .commit();
    }
}
