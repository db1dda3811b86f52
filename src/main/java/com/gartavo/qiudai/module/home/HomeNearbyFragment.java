/*
 * Shows a paged, filterable list of nearby users in a RecyclerView and handles taps on each row.
 * lazyLoad sets the sex filter from the stored user and requests the first page. After that,
 * EventBus filter and refresh events update the shared filter fields and pageIndex, then call
 * getNearbyList again. Each successful response replaces the rows on page 1 or appends them on
 * later pages. An error or an empty page 1 is shown as a single EmptyBean row. Row taps open a
 * private chat, follow the user, or open the user's room or profile.
 */
package com.gartavo.qiudai.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.base.EmptyViewHolder;
import com.gartavo.qiudai.module.bean.EmptyBean;
import com.gartavo.qiudai.module.bean.HomeNearbyBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.HomeFilterEvent;
import com.gartavo.qiudai.module.event.HomeLoadingEvent;
import com.gartavo.qiudai.module.home.holder.HomeCateViewHolder;
import com.gartavo.qiudai.module.home.holder.HomeNearbyViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNearbyFragment extends BaseFragment {

    @BindView(R.id.rvPlayer)
    RecyclerView rvPlayer;
    /**
     * Assigned only in initView. The request callbacks and the click listener all use this
     * adapter.
     */
    private MoreAdapter playAdapter;
    /**
     * One-based page number sent with every request. Filter and refresh events reset it to 1, load
     * more raises it, and a later page that fails on the network lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Filter values sent as strings with every request. Empty strings are passed unchanged, and
     * minAge stays "18" until a filter event replaces it.
     */
    private String sex = "";
    private String minAge = "18";
    private String maxAge = "";
    private String ifGod = "";
    private String ifVideo = "";

    public static HomeNearbyFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeNearbyFragment homeNearbyFragment = new HomeNearbyFragment();
        homeNearbyFragment.setArguments(bundle);
        return homeNearbyFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_home_player;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvPlayer.setLayoutManager(linearLayoutManager);
        playAdapter = new MoreAdapter();
        // Only nearby rows get the click listener; category and empty rows are registered with
        // null listeners.
        playAdapter.register(HomeNearbyViewHolder.class, itemClick, null);
        playAdapter.register(HomeCateViewHolder.class, null, null);
        playAdapter.register(EmptyViewHolder.class, null, null);
        playAdapter.attachTo(rvPlayer);
    }

    @Override
    public void lazyLoad() {
        UserBean user = Preferences.getUser();
        if (user != null) {
            // Sends "1" when the stored user's sex is 0 and "0" for any other value. With no
            // stored user, the empty default is kept.
            sex = user.getSex() == 0 ? "1" : "0";
        }
        getNearbyList();
    }

    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The cast relies on this listener being registered only for nearby rows.
            HomeNearbyBean item = (HomeNearbyBean) playAdapter.getData(position);
            if (v.getId() == R.id.tvChat) {
                String account = item.getUid();
                // The uid gets the IM head prefix unless it already starts with it. The chat
                // account is then rebuilt as the head plus whatever Tools extracts from that
                // prefixed id.
                if (!account.startsWith(StaticData.getIMHead())) {
                    account = StaticData.getIMHead() + account;
                }
                StntsDataAPI.sharedInstance().onEvent((Activity) HomeNearbyFragment.this.getContext(),
                        v, "首页-附近", "open", "打开私聊", item.getUid() + "");
                Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
                intent.putExtra("nickname", item.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                // The chat screen is opened with request code 1.
                startActivityForResult(intent, 1);
            } else if (v.getId() == R.id.ivAttention) {
                // position is passed along so the follow callback can rebind this row.
                setFollow(item.getUid(), position);
            } else {
                // A user who is in a chat room with room info is taken into that room by its id.
                // Anyone else opens the profile screen with the uid and isEightEnter set to false.
                if (item != null && item.getUserStatus() != null && item.getUserStatus().isInChatRoom() && item.getUserStatus().getRoomInfo() != null) {
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(HomeNearbyFragment.this.getContext(), item.getUserStatus().getRoomInfo().getRoomid());
                } else {
                    startActivity(new Intent(getContext(), GodInfoActivity.class).putExtra("godUid", item.getUid())
                            .putExtra("isEightEnter", false));
                }
            }
        }
    };

    private void getNearbyList() {
        // Each call reads the current fields, so callers must set pageIndex and the filters before
        // calling.
        RequestClient.getNearbyList(pageIndex + "", sex, minAge, maxAge, ifGod, ifVideo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                // A failed page 1 replaces the list with an error row; a failed later page keeps
                // the items already shown and steps the page back so it is requested again.
                if (pageIndex == 1) {
                    playAdapter.removeAllData();
                    playAdapter.loadData(new EmptyBean(DemoCache.getContext().getString(R.string.msg_code_network_error)));
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // Only a successful response posts a loading event, always with true. The
                    // error paths in this callback post none.
                    EventBus.getDefault().post(new HomeLoadingEvent(true));
                    List<HomeNearbyBean> nearbyBeanList = stResponse.getList(HomeNearbyBean.class);
                    if (pageIndex == 1) {
                        // Page 1 clears the adapter first so a refresh replaces the rows. An empty
                        // page 1 gets an EmptyBean row, and then the list is passed on. Later
                        // pages are appended after the existing rows.
                        playAdapter.removeAllData();
                        if (nearbyBeanList == null || nearbyBeanList.size() == 0) {
                            playAdapter.loadData(new EmptyBean(DemoCache.getContext().getString(R.string.msg_res_data_empty)));
                        }
                    }
                    loadData(nearbyBeanList);
                } else {
                    showToast(stResponse.getMessage());
                    // A rejected later page leaves the shown rows and pageIndex as they are and
                    // only raises the toast.
                    if (pageIndex == 1) {
                        playAdapter.removeAllData();
                        playAdapter.loadData(new EmptyBean(stResponse.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Logs an analytics click, then asks the server to follow otherId. A failed request ends in
     * the empty onError, with no toast and no row change.
     */
    private void setFollow(String otherId, final int position) {
        StntsDataAPI.sharedInstance().onEvent(HomeNearbyFragment.this.getActivity(), null,
                "关注", "click", "用户", otherId + "");
        RequestClient.setFollower(otherId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after the fragment is destroyed, so the toast and adapter
                // update are skipped in that case.
                if (!isDestroyed()) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        showToast(getString(R.string.msg_code_chat_attention_success));
                        // The id is added to the shared followed list in HomeStaticData, then only
                        // the row at position is rebound.
                        HomeStaticData.getMyFocusedIdData().add(otherId);
                        playAdapter.notifyItemChanged(position);
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Appends the page exactly as received. Any clearing for page 1 is done by the caller first.
     */
    private void loadData(List<HomeNearbyBean> nearbyBeanList) {
        playAdapter.loadData(nearbyBeanList);
    }

    /**
     * 首页筛选
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HomeFilterEvent event) {
        // Only filter events for tab 1 apply here, and they restart at page 1 with the new values.
        // ifGod and ifVideo become "1" when set and empty otherwise, and ages are turned into
        // strings; for example, a max age of 30 is sent as "30".
        if (event.getTabPosition() == 1) {
            pageIndex = 1;
            sex = event.getSex();
            minAge = event.getMinAge() + "";
            maxAge = event.getMaxAge() + "";
            ifGod = event.isGod() ? "1" : "";
            ifVideo = event.isVideo() ? "1" : "";
            getNearbyList();
        }
    }

    /**
     * Handles events for position 1 only. Refresh type 1 restarts at page 1, and any other type
     * requests the next page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBtnEvent(HomeCategoryRefreshEvent event) {
        // 首页的点击事件
        if (event.getPosition() == 1) {
            // 根据类型判断是刷新还是加载更多
            if (event.getRefreshType() == 1) {// 刷新
                pageIndex = 1;
                getNearbyList();
            } else {// 加载更多
                // Load more increments the page before the request. A later page that fails with a
                // network error is rolled back, so the next load more asks for it again.
                pageIndex++;
                getNearbyList();
            }
        }
    }

}
