/*
 * Shows the people the signed-in user follows, with a short list of recommended users above it.
 * Both lists load from the server on lazy load. They reload together on pull-to-refresh and after
 * a follow or unfollow succeeds. The isGod flag is read once from the stored user in initView.
 * When it is set, the recommendation area is hidden and empty or failed follow lists show the
 * EmptyView instead of just hiding the list. The field page is shared by refresh, load-more and
 * the follow-list callback: page 1 replaces the follow rows, and higher pages append to them. A
 * tap on an item opens a chat, a voice room or a profile, depending on the row and the view
 * tapped.
 */
package com.gartavo.qiudai.module.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.FollowBean;
import com.gartavo.qiudai.module.bean.RecomendUserBean;
import com.gartavo.qiudai.module.message.holder.MessageFollowViewHolder;
import com.gartavo.qiudai.module.message.holder.MessageInterestedViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.UserBean;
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

import java.util.List;

import okhttp3.Call;

public class UserFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rlRecomend)
    View rlRecomend;
    @BindView(R.id.rvInterested)
    RecyclerView rvInterested;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.rvFollow)
    RecyclerView rvFollow;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    /**
     * Holds RecomendUserBean rows for rvInterested; itemRecommendClick reads a row back from its
     * list by the clicked position.
     */
    private MoreAdapter interestedAdapter;
    /**
     * Holds FollowBean.ContentBean rows for rvFollow; itemClick casts its list entries to that
     * type.
     */
    private MoreAdapter followAdapter;
    /**
     * Null when no user is stored; isGod then stays false and the non-god layout is used.
     */
    private UserBean mSTUserBean;
    /**
     * One-based page number sent to getFollower. A response handled while it is 1 clears the list
     * first, and any other value appends.
     */
    private int page = 1;
    private boolean isGod = false;

    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_follow_user;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        // isGod is set here and read by getRecommend and by every follow-list callback, so it has
        // to be set before either request runs.
        mSTUserBean = Preferences.getUser();
        if (mSTUserBean != null) {
            isGod = mSTUserBean.getIfGod() == 1;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvInterested.setLayoutManager(layoutManager);
        interestedAdapter = new MoreAdapter();
        interestedAdapter.register(MessageInterestedViewHolder.class, itemRecommendClick, null);
        interestedAdapter.attachTo(rvInterested);


        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        rvFollow.setLayoutManager(gridLayoutManager);
        followAdapter = new MoreAdapter();
        followAdapter.register(MessageFollowViewHolder.class, itemClick, null);
        followAdapter.attachTo(rvFollow);

        // Refresh resets page to 1 so the follow callback clears and refills the list. The spinner
        // closes after 500 ms whether or not the requests have returned.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getRecommend();
            getFollower();
            mRefreshLayout.finishRefresh(500);
        });
        // page is advanced before the request. A later page that fails on the network is rolled
        // back, so the next load-more asks for it again; an empty one is not.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Like refresh, the load-more spinner closes on a fixed 500 ms delay rather than when
            // the response arrives.
            mRefreshLayout.finishLoadMore(500);
            page++;
            getFollower();
        });
        tvMore.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), RecommendUserActivity.class));
        });
    }

    @Override
    public void lazyLoad() {
        getRecommend();
        getFollower();
    }

    /**
     * 获取推荐用户
     */
    private void getRecommend() {
        if (isGod) {
            rlRecomend.setVisibility(View.GONE);
            rvInterested.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
            return;
        }
        // The three string arguments are passed unchanged. A successful reply replaces the whole
        // recommendation list.
        RequestClient.getRecommendUser("1", "3", "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                rlRecomend.setVisibility(View.GONE);
                rvInterested.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<RecomendUserBean> list = stResponse.getList(RecomendUserBean.class);
                    if (list != null && list.size() != 0) {
                        rlRecomend.setVisibility(View.VISIBLE);
                        rvInterested.setVisibility(View.VISIBLE);
                    } else {
                        rlRecomend.setVisibility(View.GONE);
                        rvInterested.setVisibility(View.GONE);
                    }
                    // Old rows are cleared on every successful reply, even when the new list is
                    // empty, so stale recommendations never remain.
                    interestedAdapter.removeAllData();
                    interestedAdapter.loadData(list);
                } else {
                    rlRecomend.setVisibility(View.GONE);
                    rvInterested.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getFollower() {
        // The callbacks test page when they run, not the value sent here, so they act on whatever
        // page holds at that moment.
        RequestClient.getFollower(String.valueOf(page), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // For example, a network error on page 1 hides the list, and for a god user it
                // shows the network-error text. A network error on page 3 sets page back to 2.
                if (page == 1) {
                    tvFollow.setVisibility(View.GONE);
                    rvFollow.setVisibility(View.GONE);
                    if (isGod) {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    FollowBean followBean = stResponse.getObject(FollowBean.class);
                    // Page 1 starts by clearing the list. If content is null or has zero items,
                    // the empty state is applied. Otherwise the rows are loaded and the list is
                    // made visible.
                    if (page == 1) {
                        followAdapter.removeAllData();
                        if (followBean == null || followBean.getContent() == null || followBean.getContent().size() <= 0) {
                            tvFollow.setVisibility(View.GONE);
                            rvFollow.setVisibility(View.GONE);
                            if (isGod) {
                                emptyView.setVisibility(View.VISIBLE);
                                emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_data));
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            if (!isGod) {
                                tvFollow.setVisibility(View.VISIBLE);
                            }
                            rvFollow.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            List<FollowBean.ContentBean> list = followBean.getContent();
                            followAdapter.loadData(list);
                        }
                    } else {
                        // An empty later page appends nothing and leaves page advanced.
                        if (followBean == null || followBean.getContent() == null || followBean.getContent().size() <= 0) {
                        } else {
                            List<FollowBean.ContentBean> list = followBean.getContent();
                            followAdapter.loadData(list);
                        }
                    }
                } else {
                    // An unsuccessful reply hides the follow list whatever page was asked for, and
                    // page is not rolled back here.
                    tvFollow.setVisibility(View.GONE);
                    rvFollow.setVisibility(View.GONE);
                    if (isGod) {
                        emptyView.setVisibility(View.VISIBLE);
                        // Like the other branches, this one uses DemoCache's context, so it does
                        // not need the fragment to still be attached when the callback arrives.
                        emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_data));
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Logs an analytics event before the request. On success it shows a toast and reloads both
     * lists from page 1, so follow state in both lists reflects the change. A server rejection
     * shows the server's message, and a network error is ignored.
     */
    private void setFollow(String uid) {
        StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "关注", "click", "用户", uid + "");
        RequestClient.setFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_attention_success));
                    page = 1;
                    getRecommend();
                    getFollower();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * position indexes interestedAdapter's list. On the tvFollow view, getIfFocused() == 0 chooses
     * follow and any other value chooses unfollow. A tap anywhere else on the row opens a chat.
     */
    private MoreClickListener itemRecommendClick = new MoreClickListener() {
        @Override
        public void onItemClick(View clickView, int position) {
            RecomendUserBean bean = (RecomendUserBean) interestedAdapter.getList().get(position);
            if (clickView.getId() == R.id.tvFollow) {
                if (bean.getIfFocused() == 0) {
                    //关注
                    setFollow(bean.getUid());
                } else {
                    //取消
                    cancelFollower(bean.getUid(), position);
                }
            } else {
                //点击项
                String imAccount = bean.getUid();
                // Adds StaticData.getIMHead() in front of the uid unless it is already there, so
                // an unprefixed uid like "123" becomes the head followed by "123".
                if (!imAccount.startsWith(StaticData.getIMHead())) {
                    imAccount = StaticData.getIMHead() + imAccount;
                }
                StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), clickView, "私聊", "open", "关注用户页-打开私聊", bean.getUid() + "");
                Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                // The chat account is the IM head followed by what
                // Tools.getDaiDaiNumberFromAccount returns for the prefixed account.
                intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(imAccount));
                intent.putExtra("nickname", bean.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                startActivityForResult(intent, 1);
            }
        }
    };

    /**
     * The checks run in order. A row with both a room name and a room id enters the room whichever
     * view was tapped, even ivIcon. A row without both enters the room only when tvJoinRoom is
     * tapped.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View clickView, int position) {
            FollowBean.ContentBean bean = (FollowBean.ContentBean) followAdapter.getList().get(position);
            if ((!TextUtils.isEmpty(bean.getRoomName()) && !TextUtils.isEmpty(bean.getRoomid())) || clickView.getId() == R.id.tvJoinRoom) {
                //正在语聊
                StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), clickView, "语聊房间", "open", "关注用户页-进入语聊房间", bean.getRoomid() + "");
                // The room id is passed exactly as the row holds it.
                ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), bean.getRoomid());
            } else if (clickView.getId() == R.id.ivIcon) {
                //大神主页
                StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), clickView, "大神主页", "open", "关注用户页-打开大神主页", bean.getUid() + "");
                // Opens GodInfoActivity keyed by the row's uid, with isEightEnter false.
                startActivity(new Intent(getContext(), GodInfoActivity.class).putExtra("godUid", bean.getUid()).putExtra("isEightEnter", false));
            } else {
                //点击项
                String imAccount = bean.getUid();
                // Builds the chat account the same way as in itemRecommendClick.
                if (!imAccount.startsWith(StaticData.getIMHead())) {
                    imAccount = StaticData.getIMHead() + imAccount;
                }
                StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), clickView, "私聊", "open", "关注用户页-打开私聊", bean.getUid() + "");
                Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(imAccount));
                intent.putExtra("nickname", bean.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                startActivityForResult(intent, 1);
            }
        }
    };

    /**
     * Logs an analytics event, then asks the server to unfollow. On success both lists reload from
     * page 1, the same as after a follow. A server rejection shows its message, and a network
     * error is ignored.
     */
    private void cancelFollower(String uid, int position) {
        StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "取消关注", "click", "用户", uid + "");
        RequestClient.cancelFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    page = 1;
                    getRecommend();
                    getFollower();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

}
