/*
 * Lists area entries with their dialing codes and lets a WaveSideBar jump to a group. initView
 * copies Areas.getChineseContacts into contacts and hands that same list to AreaPositionAdapter.
 * This way the adapter's positions and the side-bar search use the same entries in the same order.
 */
package com.gartavo.qiudai.module.login;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.AreaPositionBean;
import com.gartavo.qiudai.module.widget.WaveSideBar;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

public class AreaPositionActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;

    /**
     * Shared with the adapter by reference; it is filled before the adapter is created and is not
     * changed afterwards.
     */
    private ArrayList<AreaPositionBean> contacts = new ArrayList<>();

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_res_area_position_title));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        contacts.addAll(Areas.getChineseContacts());

        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(new AreaPositionAdapter(contacts, R.layout.item_area_position));

        // Jump to the first entry of the selected index letter
        sideBar.setOnSelectIndexItemListener(index -> {
            // Linear scan for the first entry whose index equals the picked one; since groups are
            // contiguous, that is the row showing the group header. If no entry matches, the list
            // does not move.
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getIndex().equals(index)) {
                    ((LinearLayoutManager)rvContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_area_position;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
