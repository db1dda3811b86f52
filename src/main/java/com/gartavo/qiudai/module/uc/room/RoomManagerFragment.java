/*
 * Shows rooms in a pull-to-refresh list in one of two modes chosen by the "type" argument. Mode 0
 * loads a room list through getRooms into RoomManagerViewHolder rows; any other value loads a
 * single room through getMyRoom into BlackRoomManagerViewHolder rows. Item clicks are dispatched
 * by the clicked view's id to share, open records, edit, or enter the room. A
 * RefreshUpdateRoomEvent reloads the list when its type matches the mode.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RefreshUpdateRoomEvent;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.RoomListBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomManagerFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvRoom)
    RecyclerView rvRoom;
    @BindView(R.id.emptyview)
    EmptyView mEmptyView;

    private MoreAdapter chatRoomAdapter;
    /**
     * Stays 0 when no arguments were set; it picks the loader, the row holder and the edit
     * activity.
     */
    private int mType=0;
    public static RoomManagerFragment newInstance(int type) {
        Bundle args = new Bundle();
        RoomManagerFragment fragment = new RoomManagerFragment();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int layoutId() {
        return R.layout.fragment_room_manager;
    }

    @Override
    public void initView() {
        if(getArguments()!=null){
            mType = getArguments().getInt("type");
        }
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if(mType==0){
                getRooms();
            }else{
                getMyRoom();
            }
            // Called right after the request starts, so the refresh indicator closes after 500 ms
            // whatever the response.
            mRefreshLayout.finishRefresh(500);
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        rvRoom.setLayoutManager(linearLayoutManager);
        chatRoomAdapter = new MoreAdapter();
        // The holder must match the mode, because the edit branch picks its activity from the same
        // mType.
        if(mType==0){
            chatRoomAdapter.register(RoomManagerViewHolder.class, itemClick,null);
        }else{
            chatRoomAdapter.register(BlackRoomManagerViewHolder.class, itemClick,null);
        }
        chatRoomAdapter.attachTo(rvRoom);
        // Shown until a successful load with data hides it.
        mEmptyView.show(true);
    }

    @Override
    public void lazyLoad() {
        if(mType==0){
            getRooms();
        }else{
            getMyRoom();
        }
    }

    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if(view.getId()==R.id.tvShare||view.getId()==R.id.ivShare){
                RoomListBean.ContentBean ds = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                // Builds the share link. For example, room id 123 gives H5_HEAD +
                // "/room/index.html?roomid=123&channelId=" + APP_CHANNEL_ID, which is copied to
                // the clipboard as plain text.
                String url = StaticData.H5_HEAD + "/room/index.html?roomid=" + ds.getRoomid() + "&channelId=" + StaticData.APP_CHANNEL_ID;
                ClipboardManager cm = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);//获取剪贴板管理器
                ClipData mClipData = ClipData.newPlainText("Label", url);
                cm.setPrimaryClip(mClipData);
                showToast(getString(R.string.msg_res_room_share));
            }else if(view.getId()==R.id.tvSend||view.getId()==R.id.btnRecord){
                Intent intent2 = new Intent(getContext(),RoomManagerRecordActivity.class);
                RoomListBean.ContentBean cc = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                intent2.putExtra("roomId",cc.getRoomid());
                intent2.putExtra("roomName",cc.getName());
                startActivity(intent2);
            }else if(view.getId()==R.id.tvEdit||view.getId()==R.id.btnEdit){
                RoomListBean.ContentBean cc = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                Intent intent;
                if(mType==0){
                    intent = new Intent(getContext(),RoomManagerEditActivity.class);
                }else{
                    intent = new Intent(getContext(),BlackRoomManagerEditActivity.class);
                }
                intent.putExtra("roomId",cc.getRoomid());
                intent.putExtra("roomName",cc.getName());
                // Type, icon and background extras are added only when extInfo exists; otherwise
                // the edit screen falls back to its own defaults.
                if(cc.getExtInfo()!=null){
                    intent.putExtra("ctype",cc.getExtInfo().getCtype());
                    intent.putExtra("ptype",cc.getExtInfo().getPtype());
                    intent.putExtra("icon",cc.getExtInfo().getIcon());
                    if(cc.getExtInfo().getBackground()!=null){
                        intent.putExtra("roomBgName",cc.getExtInfo().getBackground().getB_name());
                    }
                }
                // A list refresh after a save arrives through RefreshUpdateRoomEvent, handled in
                // onRefreshEvent.
                startActivityForResult(intent,1);
            }else{
                RoomListBean.ContentBean cc = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                // Clicks elsewhere on a row enter the room and log an analytics event, but only
                // when the room id is non-empty.
                if (!TextUtils.isEmpty(cc.getRoomid())) {
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), cc.getRoomid());
                    StntsDataAPI.sharedInstance().onEvent(getActivity(), view, "房间管理", "open", "进入语聊房间", cc.getRoomid() + "");
                }
            }
        }
    };

    /**
     * A successful response with non-empty content replaces all adapter data. Null or empty
     * content shows the no-room message. A server failure shows its message as a toast, and a
     * network error shows in the empty view.
     */
    private void getRooms(){
        RequestClient.getRooms(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse rp = STResponse.init(response);
                if(rp.isSuccess()){
                    RoomListBean roomListBean = rp.getObject(RoomListBean.class);
                    if(roomListBean!=null&&roomListBean.getContent()!=null&&roomListBean.getContent().size()>0){
                        mEmptyView.hide();
                        chatRoomAdapter.removeAllData();
                        chatRoomAdapter.loadData(roomListBean.getContent());
                    }else{
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_no_room), null);
                    }
                }else{
                    showToast(rp.getMessage());
                }
            }
        });
    }

    /**
     * The data here is a single ContentBean loaded as one row. Code 408 is shown as no room rather
     * than as a toast. Network errors are only printed, leaving the view as it was.
     */
    private void getMyRoom(){
        RequestClient.getMyRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse rp = STResponse.init(response);
                if(rp.isSuccess()){
                    RoomListBean.ContentBean roomListBean = rp.getObject(RoomListBean.ContentBean.class);
                    if(roomListBean!=null){
                        mEmptyView.hide();
                        chatRoomAdapter.removeAllData();
                        chatRoomAdapter.loadData(roomListBean);
                    }else{
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_no_room), null);
                    }
                }else{
                    if(rp.getCode()==408){
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_no_room), null);
                    }else{
                        showToast(rp.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshUpdateRoomEvent event) {
        // Reloads only when the event type equals this fragment's mode; for example, the type-0
        // event from RoomManagerEditActivity reloads only mode-0 fragments.
        if(event.getType()==1&&mType==1){
            getMyRoom();
        }else if(event.getType()==0&&mType==0){
            getRooms();
        }
    }
}
