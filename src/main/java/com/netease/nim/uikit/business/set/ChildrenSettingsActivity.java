/*
 * Shows the youth mode (青少年模式) settings screen: a top bar with a back button, and one button that
 * opens or closes youth mode. The button's visibility, label and background come from DemoCache
 * flags. open shows a PasswordDialog, and once the dialog is dismissed it refreshes the button and
 * calls getToken.
 */
package com.netease.nim.uikit.business.set;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.dialog.PasswordDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ChildrenSettingsActivity extends UI {

    private QMUITopBar mTopBar;
    private Button btnOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_children_set);
        QMUIStatusBarHelper.translucent(this);
        initView();
        initData();

    }

    public void initView() {
        setShowFloatWindow(false);//不显示音视频通话条

        initTopBarHeight();
        mTopBar = findViewById(R.id.topbar);
        mTopBar.setTitle("青少年模式");
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        btnOpen = findViewById(R.id.btnOpen);
        // Runs last because setStatus needs btnOpen to be found first.
        setStatus();
    }

    public void open(View view) {
        PasswordDialog dialog;
        // The dialog gets true when getIsSetYouth() is 0 or getYouthStatus() is 2. Every other
        // combination gets false.
        if (DemoCache.getIsSetYouth() == 0||DemoCache.getYouthStatus()==2) {
            dialog = new PasswordDialog(ChildrenSettingsActivity.this, true);
        } else {
            dialog = new PasswordDialog(ChildrenSettingsActivity.this, false);
        }
        // Refreshes the button on any dismissal, since the DemoCache flags it reads may have
        // changed while the dialog was open.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setStatus();
                getToken();
            }
        });
        dialog.show();
    }

    private void setStatus() {
        // The button is hidden unless getSysYouth() is 1. A youth status of 1 shows the close
        // label with the off background; any other status shows the open label.
        if (DemoCache.getSysYouth() == 1) {
            btnOpen.setVisibility(View.VISIBLE);
            if (DemoCache.getYouthStatus() == 1) {
                btnOpen.setText("关闭青少年模式");
                btnOpen.setBackgroundResource(R.drawable.btn_youth_model_off);
            } else {
                btnOpen.setText("打开青少年模式");
                btnOpen.setBackgroundResource(R.drawable.btn_youth_model_on);
            }
        } else {
            btnOpen.setVisibility(View.GONE);
        }
    }


    public void initData() {

    }

}
