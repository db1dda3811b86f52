/*
 * Shows a paged, filterable list of players in a RecyclerView, with a category row placed after
 * the first three players on page 1. lazyLoad sets the sex filter and restarts at page 1. EventBus
 * filter and refresh events change the shared fields and pageIndex before calling getPlayList. A
 * response goes through loadData, which builds the rows, clears the adapter for page 1 and appends
 * them. Failures on page 1 post a false loading event and show one EmptyBean row. Row taps open a
 * private chat, follow the user, or open a room or profile.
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
import com.gartavo.qiudai.module.bean.HomeCateBean;
import com.gartavo.qiudai.module.bean.HomePlayBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.HomeFilterEvent;
import com.gartavo.qiudai.module.event.HomeLoadingEvent;
import com.gartavo.qiudai.module.home.holder.HomeCateViewHolder;
import com.gartavo.qiudai.module.home.holder.HomePlayViewHolder;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 玩家列表
 */
public class HomePlayerFragment extends BaseFragment {

    @BindView(R.id.rvPlayer)
    RecyclerView rvPlayer;
    /**
     * Assigned only in initView. The request callbacks and the click listener all use this
     * adapter.
     */
    private MoreAdapter playAdapter;
    /**
     * One-based page number sent with each request. It also decides in loadData whether the
     * category row is inserted and whether the old rows are cleared.
     */
    private int pageIndex = 1;
    /**
     * Filter values sent as strings. Empty strings are passed as-is, and minAge stays "18" until a
     * filter event replaces it.
     */
    private String sex = "";
    private String minAge = "18";
    private String maxAge = "";
    private String ifVideo = "";

    public static HomePlayerFragment newInstance() {
        Bundle bundle = new Bundle();
        HomePlayerFragment homePlayerFragment = new HomePlayerFragment();
        homePlayerFragment.setArguments(bundle);
        return homePlayerFragment;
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
        // Only player rows carry the click listener; category and empty rows are registered with
        // null listeners.
        playAdapter.register(HomePlayViewHolder.class, itemClick, null);
        playAdapter.register(HomeCateViewHolder.class, null, null);
        playAdapter.register(EmptyViewHolder.class, null, null);
        playAdapter.attachTo(rvPlayer);
    }

    @Override
    public void lazyLoad() {
        UserBean user = Preferences.getUser();
        if (user != null) {
            // Sends "1" when the stored user's sex is 0 and "0" otherwise. Without a stored user,
            // the empty default is kept.
            sex = user.getSex() == 0 ? "1" : "0";
        }
        // lazyLoad always starts over from the first page, whatever page was shown before.
        pageIndex = 1;
        getPlayList();
    }

    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The cast relies on this listener being registered only for player rows.
            HomePlayBean item = (HomePlayBean) playAdapter.getData(position);
            if (v.getId() == R.id.tvChat) {
                if (v.getId() == R.id.tvChat) {
                    // The uid gets the IM head prefix unless it already has it. The chat account
                    // is then the head plus what Tools extracts from that prefixed id.
                    String account = item.getUid();
                    if (!account.startsWith(StaticData.getIMHead())) {
                        account = StaticData.getIMHead() + account;
                    }
                    StntsDataAPI.sharedInstance().onEvent((Activity) HomePlayerFragment.this.getContext(),
                            v, "首页-附近", "open", "打开私聊", item.getUid() + "");
                    Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                    intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
                    intent.putExtra("nickname", item.getNickname());
                    intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                    // The chat screen is opened with request code 1.
                    startActivityForResult(intent, 1);
                }
            } else if (v.getId() == R.id.ivAttention) {
                // position is passed so the follow callback can rebind this row.
                setFollow(item.getUid(), position);
            } else {
                // A user in a chat room with room info is taken into that room. Anyone else opens
                // the profile screen with isEightEnter set to false.
                if (item != null && item.getUserStatus() != null && item.getUserStatus().isInChatRoom() && item.getUserStatus().getRoomInfo() != null) {
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(HomePlayerFragment.this.getContext(), item.getUserStatus().getRoomInfo().getRoomid());
                } else {
                    startActivity(new Intent(getContext(), GodInfoActivity.class).putExtra("godUid", item.getUid())
                            .putExtra("isEightEnter", false));
                }
            }
        }
    };

    private void getPlayList() {
        // Each call reads the current fields, so pageIndex and the filters must already be set.
        RequestClient.getPlayList(pageIndex + "", sex, minAge, maxAge, ifVideo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                if (pageIndex == 1) {
                    // A failure on page 1 posts a false loaded signal and shows an error row. A
                    // failed later page raises the toast and steps the page back.
                    EventBus.getDefault().post(new HomeLoadingEvent(false));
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
                    // Success posts true whatever page was loaded; the failure paths post false
                    // only on page 1.
                    EventBus.getDefault().post(new HomeLoadingEvent(true));
                    List<HomePlayBean> playBeanList = stResponse.getList(HomePlayBean.class);
                    // Clearing and the category row for page 1 are both handled in loadData, not
                    // here.
                    loadData(playBeanList);
                } else {
                    showToast(stResponse.getMessage());
                    // A rejected later page keeps the existing rows and pageIndex and only raises
                    // the toast.
                    if (pageIndex == 1) {
                        EventBus.getDefault().post(new HomeLoadingEvent(false));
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
        StntsDataAPI.sharedInstance().onEvent(HomePlayerFragment.this.getActivity(), null,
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
                        // The id is added to the shared followed list in HomeStaticData before the
                        // row at position is rebound.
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
     * On page 1, a category row goes right after the first three players, or after all of them if
     * there are fewer than three. For example, 10 players give 3 players, the category row and 7
     * players, which is 11 rows. 2 players give those 2 and then the category row. Later pages add
     * no category row.
     */
    private void loadData(List<HomePlayBean> playBeanList) {
        List<Object> onlinePlayList = new ArrayList<>();
        if (playBeanList.size() >= 3) {
            List<HomePlayBean> topList = playBeanList.subList(0, 3);
            List<HomePlayBean> bottomList = playBeanList.subList(3, playBeanList.size());
            onlinePlayList.addAll(topList);
            if (pageIndex == 1) onlinePlayList.add(new HomeCateBean());
            onlinePlayList.addAll(bottomList);
        } else {
            onlinePlayList.addAll(playBeanList);
            if (pageIndex == 1) onlinePlayList.add(new HomeCateBean());
        }
        // The old rows are cleared only for page 1, after the new rows are built, so later pages
        // are appended.
        if (pageIndex == 1) {
            playAdapter.removeAllData();
        }
        playAdapter.loadData(onlinePlayList);
    }

    /**
     * 首页筛选
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HomeFilterEvent event) {
        // Only filter events for tab 0 apply here. They restart at page 1, and ifVideo becomes "1"
        // when set and empty otherwise.
        if (event.getTabPosition() == 0) {
            pageIndex = 1;
            sex = event.getSex();
            minAge = event.getMinAge() + "";
            maxAge = event.getMaxAge() + "";
            ifVideo = event.isVideo() ? "1" : "";
            getPlayList();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBtn(HomeCategoryRefreshEvent event) {
        // Handles events for position 0 only. Refresh type 1 restarts at page 1, and any other
        // type requests the next page.
        if (event.getPosition() == 0) {
            if (event.getRefreshType() == 1) {//刷新
                pageIndex = 1;
                getPlayList();
            } else {//加载更多
                // The page is advanced before the request and is restored if the request fails on
                // the network.
                pageIndex++;
                getPlayList();
            }
        }
    }
}
