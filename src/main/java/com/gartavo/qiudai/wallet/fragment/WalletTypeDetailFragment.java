/*
 * Fragment listing all wallet records of a single WalletType. newInstance stores the type in the
 * arguments under "type", getData reads it back and passes it with a null status to the inherited
 * loader, and initAdapter supplies the list adapter.
 */
package com.gartavo.qiudai.wallet.fragment;

import android.os.Bundle;

import com.gartavo.qiudai.wallet.adapter.WalletDetailAdapter;
import com.netease.nim.uikit.mode.WalletType;

/**
 * The wallet records of one wallet type, for the wallet detail screens.
 */
public class WalletTypeDetailFragment extends WalletDetailFragment {

    public static WalletTypeDetailFragment newInstance(WalletType type) {
        WalletTypeDetailFragment fragment = new WalletTypeDetailFragment();
        Bundle args = new Bundle();
        // This key must match the one getData reads.
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getData() {
        // All records of the type: WalletStatus names no narrower set.
        getDataFormWeb((WalletType) getArguments().getSerializable("type"), null);
    }

    @Override
    protected void initAdapter() {
        mAdapter = new WalletDetailAdapter(getContext());
    }
}
