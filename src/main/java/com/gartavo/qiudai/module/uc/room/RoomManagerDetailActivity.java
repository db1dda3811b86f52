/*
 * Builds a read-only table of which role holds each room function, using the role list cached in
 * DemoCache. The role at index 0 supplies the rows: one row per function, each marked as held by
 * the owner. Roles at indices 1 and 2, when present, set the super-admin and admin flags on rows
 * with the same fid. The rows then replace the adapter's data.
 */
package com.gartavo.qiudai.module.uc.room;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.uc.room.bean.RoomRoleDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.RoomRoleBean;
import com.netease.nim.uikit.mode.RoomRoleDetailBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.werb.library.MoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerDetailActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.rvRoles)
    RecyclerView rvRoles;
    private MoreAdapter mAdapter;


    @Override
    public int layoutId() {
        return R.layout.activity_room_manager_detail;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_room_role_detail_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRoles.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter();
        mAdapter.register(RoomRoleDetailViewHolder.class, null, null);
        mAdapter.attachTo(rvRoles);
    }

    @Override
    public void initData() {
        List<RoomRoleDetail> list = new ArrayList<>();
        List<RoomRoleBean> roomRoles = DemoCache.getRoomRoles();
        // With no cached roles the method returns before touching the adapter, so the list stays
        // as it was.
        if (roomRoles == null || roomRoles.size() == 0) return;
        List<RoomRoleDetailBean> ownerList = roomRoles.get(0).getRoleFunList();
        for (int i = 0; i < ownerList.size(); i++) {
            RoomRoleDetailBean bean = ownerList.get(i);
            RoomRoleDetail role = new RoomRoleDetail();
            role.setRoleCode(bean.getCode());
            role.setRoletitle(bean.getTitle());
            role.setFid(bean.getFid());
            // The sub code and sub title are filled with the same code and title as the row
            // itself.
            role.setSubCode(bean.getCode());
            role.setSubTitle(bean.getTitle());
            role.setOwnerHas(true);
            list.add(role);
        }
        if (roomRoles.size() > 1) {
            List<RoomRoleDetailBean> superAdminList = roomRoles.get(1).getRoleFunList();
            for (int i = 0; i < superAdminList.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    // Rows are matched by fid, so a function held only by role 1 or 2 adds no row.
                    // For example, owner fids [1,2,3], super-admin [2,3] and admin [3] give these
                    // rows: 1 owner only; 2 owner and super-admin; 3 all three.
                    if (list.get(j).getFid() == superAdminList.get(i).getFid()) {
                        list.get(j).setSuperHas(true);
                    }
                }
            }
        }
        if (roomRoles.size() > 2) {
            List<RoomRoleDetailBean> adminList = roomRoles.get(2).getRoleFunList();
            for (int i = 0; i < adminList.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getFid() == adminList.get(i).getFid()) {
                        list.get(j).setAdminHas(true);
                    }
                }
            }
        }
        // The old rows are cleared first, so the adapter shows exactly this list.
        mAdapter.removeAllData();
        mAdapter.loadData(list);
    }
}
