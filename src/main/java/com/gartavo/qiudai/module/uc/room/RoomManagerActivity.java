/*
 * Lists the rooms the user manages and routes taps on each row. getRooms fetches the list from the
 * backend. It replaces the adapter's data, or shows a network-error or no-room message in the
 * empty view. getRooms runs on start, on pull-to-refresh, and when the edit screen started with
 * request code 1 returns RESULT_OK. itemClick picks an action from the id of the tapped view: copy
 * a share link, open the management record, open room settings, or enter the room.
 */
package com.gartavo.qiudai.module.uc.room;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.RoomListBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 房间管理
 */
public class RoomManagerActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvRoom)
    RecyclerView rvRoom;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    private MoreAdapter chatRoomAdapter;

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_room_manager);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The refresh indicator is closed after a fixed 500 ms delay, whether or not the getRooms
        // response has arrived yet.
        mRefreshLayout.setOnRefreshListener(rl -> {
            getRooms();
            mRefreshLayout.finishRefresh(500);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRoom.setLayoutManager(layoutManager);
        chatRoomAdapter = new MoreAdapter();
        // itemClick receives every click from RoomManagerViewHolder rows, together with the
        // clicked view and the row position.
        chatRoomAdapter.register(RoomManagerViewHolder.class, itemClick, null);
        chatRoomAdapter.attachTo(rvRoom);
    }

    @Override
    public void initData() {
        mEmptyView.show(true);
        getRooms();
    }

    private void getRooms() {
        RequestClient.getRooms(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the list is left as it was and the empty view shows the
                // error text.
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    RoomListBean data = stResponse.getObject(RoomListBean.class);
                    // A null body, null content or zero rooms all lead to the no-room message. A
                    // failed response only shows a toast and leaves the list untouched.
                    if (data != null && data.getContent() != null && data.getContent().size() > 0) {
                        mEmptyView.hide();
                        // Clearing first makes a refresh replace the rows instead of appending a
                        // second copy.
                        chatRoomAdapter.removeAllData();
                        chatRoomAdapter.loadData(data.getContent());
                    } else {
                        mEmptyView.show(getString(R.string.msg_code_no_room), null);
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int i) {
            if (view.getId() == R.id.tvRoomShare) {
                RoomListBean.ContentBean bean = (RoomListBean.ContentBean) chatRoomAdapter.getData(i);
                // The share link is StaticData.H5_HEAD + "/room/index.html?roomid=" + id +
                // "&channelId=" + StaticData.APP_CHANNEL_ID. For room 123 it ends in
                // "/room/index.html?roomid=123&channelId=" followed by the channel id. It is
                // copied to the clipboard as plain text.
                String url = StaticData.H5_HEAD + "/room/index.html?roomid=" + bean.getRoomid() + "&channelId=" + StaticData.APP_CHANNEL_ID;
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", url);
                cm.setPrimaryClip(mClipData);
                showToast(getString(R.string.msg_res_room_share));
            } else if (view.getId() == R.id.tvManagerRecord) {
                Intent inRgc = new Intent(RoomManagerActivity.this, RoomManagerRecordActivity.class);
                RoomListBean.ContentBean bean = (RoomListBean.ContentBean) chatRoomAdapter.getData(i);
                inRgc.putExtra("roomId", bean.getRoomid());
                inRgc.putExtra("roomName", bean.getName());
                startActivity(inRgc);
            } else if (view.getId() == R.id.tvRoomSetting) {
                Intent in = new Intent(RoomManagerActivity.this, RoomManagerEditActivity.class);
                RoomListBean.ContentBean bean = (RoomListBean.ContentBean) chatRoomAdapter.getData(i);
                in.putExtra("roomId", bean.getRoomid());
                in.putExtra("roomName", bean.getName());
                // Type, icon and background extras are added only when the row has extra info, and
                // the background name only when a background exists. Otherwise the edit screen
                // falls back to its own defaults.
                if (bean.getExtInfo() != null) {
                    in.putExtra("ctype", bean.getExtInfo().getCtype());
                    in.putExtra("ptype", bean.getExtInfo().getPtype());
                    in.putExtra("icon", bean.getExtInfo().getIcon());
                    if (bean.getExtInfo().getBackground() != null) {
                        in.putExtra("roomBgName", bean.getExtInfo().getBackground().getB_name());
                    }
                }
                // Request code 1 is what onActivityResult checks before reloading.
                startActivityForResult(in, 1);
            } else {
                // Any other tapped view enters the room, but only if the row has a non-empty room
                // id. It also records an analytics event for opening the room from room
                // management.
                RoomListBean.ContentBean bean = (RoomListBean.ContentBean) chatRoomAdapter.getData(i);
                if (!TextUtils.isEmpty(bean.getRoomid())) {
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(RoomManagerActivity.this, bean.getRoomid());
                    StntsDataAPI.sharedInstance().onEvent(RoomManagerActivity.this, view,
                            "房间管理", "open",
                            "进入语聊房间", bean.getRoomid() + ""
                    );
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unsuccessful edit does not trigger a refetch. Only request 1 with
        // RESULT_OK does.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                getRooms();
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_room_manager;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
