/*
 * Subclasses call initDetail from onCreate after super.onCreate. It inflates the shared layout and
 * turns the status bar translucent before initTitle pads the bar below it. Screens with their own
 * layout, such as MyGiftActivity, set their content and call initTitle directly. The fragment goes
 * in by replace, so a second initDetail swaps in a new list instead of stacking one.
 */
package com.gartavo.qiudai.wallet.activity;

import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.fragment.WalletTypeDetailFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.mode.WalletType;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Base of the wallet screens: the title bar under the translucent status bar, and the record list
 * of one wallet for the detail screens.
 */
public abstract class WalletBaseActivity extends UI {

    /**
     * Titles the top bar, gives it a back button and moves the bar's layout below the status bar.
     */
    protected void initTitle(QMUITopBar topBar, View topBarLayout, String title) {
        topBar.setTitle(title);
        // The back button simply finishes the activity, so any result set earlier is delivered.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The top padding equals the status bar height, so the bar is not drawn under the
        // translucent status bar the callers turned on.
        topBarLayout.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
    }

    /**
     * Shows the records of one wallet in activity_wallet_detail.
     */
    protected void initDetail(String title, WalletType type) {
        setContentView(R.layout.activity_wallet_detail);
        QMUIStatusBarHelper.translucent(this);
        initTitle(findView(R.id.topbar), findView(R.id.layout_topbar), title);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, WalletTypeDetailFragment.newInstance(type))
                .commit();
    }
}
