/*
 * Lists the current user's fans in a paged list with pull-to-refresh and load-more, all fetched
 * through getFans using a shared page counter. A first-page response replaces the adapter's rows
 * and switches between the list and the empty view, while later pages append. A tap on a row first
 * marks an unread fan as read, then acts by the tapped view: toggle follow, open the fan's
 * profile, or open a private chat. The follow, unfollow and read calls change the row object at
 * the tapped position and redraw that row only when the server reports success.
 */
package com.gartavo.qiudai.module.message;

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
import com.gartavo.qiudai.module.bean.FollowBean;
import com.gartavo.qiudai.module.message.holder.MessageFansViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 粉丝列表
 */

public class FansFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvFans)
    RecyclerView rvFans;
    @BindView(R.id.emptyView)
    EmptyView emptyView;

    private MoreAdapter fansAdapter;
    /**
     * 1-based page number shared by refresh, load-more, lazyLoad and the visibility hook. The
     * callbacks read it when the response arrives, not when the request was sent.
     */
    private int page = 1;

    /**
     * One listener serves both the whole row and its child views; position is the adapter position
     * at tap time.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            FollowBean.ContentBean fanBean = (FollowBean.ContentBean) fansAdapter.getData(position);
            // Readed 0 means unread; the read call is sent in addition to whatever action the tap
            // then takes.
            if (fanBean.getReaded() == 0) {
                setFanRead(fanBean.getUid(), position);
            }
            if (view.getId() == R.id.tvAttention) {
                // IfFriend 1 means already followed, so the tap unfollows; any other value
                // follows.
                if (fanBean.getIfFriend() != 1) {
                    setFollow(fanBean.getUid(), position);
                } else {
                    cancelFollower(fanBean.getUid(), position);
                }
            } else if (view.getId() == R.id.ivAvator) {
                StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "大神主页", "open", "粉丝页-打开大神主页",fanBean.getUid() + "");
                Intent godIntent = new Intent(getContext(), GodInfoActivity.class);
                godIntent.putExtra("godUid", fanBean.getUid()).putExtra("isEightEnter", false);
                startActivity(godIntent);
            } else {
                String uid = fanBean.getUid();
                // The IM prefix is added only when missing, e.g. "123" becomes prefix + "123"
                // while an already prefixed uid is kept.
                if (!uid.startsWith(StaticData.getIMHead())) {
                    uid = StaticData.getIMHead() + uid;
                }
                StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "私聊", "open", "粉丝页-打开私聊",fanBean.getUid() + "");
                Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                // The chat account is rebuilt from the prefix plus the number Tools extracts from
                // the prefixed uid.
                intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(uid));
                intent.putExtra("nickname",fanBean.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                startActivityForResult(intent, 1);
            }
        }
    };

    public static FansFragment newInstance() {
        Bundle args = new Bundle();
        FansFragment fragment = new FansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Set on the first fetch, so setUserVisibleHint reloads only after lazyLoad has already loaded
     * once.
     */
    private boolean hasLoadData = false;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFans.setLayoutManager(layoutManager);
        fansAdapter = new MoreAdapter();
        fansAdapter.register(MessageFansViewHolder.class, itemClick, null);
        fansAdapter.attachTo(rvFans);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Back to page 1, so the response clears the old rows instead of appending.
            page = 1;
            getFans();
            // Ends the refresh animation after 500 ms, whatever the request's outcome.
            mRefreshLayout.finishRefresh(500);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mRefreshLayout.finishLoadMore(500);
            // The page is raised before the request and lowered again on a network error, not on
            // an empty page, so a load that failed asks for that page next time.
            page++;
            getFans();
        });
    }

    @Override
    public void lazyLoad() {
        getFans();
    }

    private void getFans() {
        hasLoadData = true;
        RequestClient.getMyFans(String.valueOf(page), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed first page shows the network error; a failed later page steps the
                // counter back.
                if (page == 1) {
                    rvFans.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_network_error));
                } else {
                    page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    FollowBean followBean = stResponse.getObject(FollowBean.class);
                    if (followBean != null) {
                        List<FollowBean.ContentBean> fans = followBean.getContent();
                        // Only page 1 decides between list and empty view; an empty later page
                        // leaves the current rows visible.
                        if (page == 1) {
                            if (fans == null || fans.size() == 0) {
                                rvFans.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_fans));
                            } else {
                                rvFans.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                        if (page == 1) {
                            fansAdapter.removeAllData();
                        }
                        fansAdapter.loadData(fans);

                    } else {
                        // A null body, like a failed response, shows the empty-fans state on any
                        // page and hides the list.
                        rvFans.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_fans));
                    }
                } else {
                    rvFans.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_fans));
                }

            }
        });
    }

    /**
     * On success marks the row as followed (ifFriend 1) and redraws only that row.
     */
    private void setFollow(String uid, int position) {
        // The analytics event is sent before the request, whatever its result.
        StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "关注", "click", "用户",uid + "");
        RequestClient.setFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_attention_success));
                    ((FollowBean.ContentBean) fansAdapter.getData(position)).setIfFriend(1);
                    fansAdapter.notifyItemChanged(position);
                } else {
                    showToast(stResponse.getMessage());
                }

            }
        });

    }

    /**
     * 取消关注
     */
    private void cancelFollower(String uid, int position) {
        StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "取消关注", "click", "用户",uid + "");
        // On success sets ifFriend back to 0; failures show the server's message.
        RequestClient.cancelFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    ((FollowBean.ContentBean) fansAdapter.getData(position)).setIfFriend(0);
                    fansAdapter.notifyItemChanged(position);
                } else {
                    showToast(stResponse.getMessage());
                }

            }
        });

    }

    //设置粉丝信息为已读
    private void setFanRead(String uid, int position) {
        // On success marks the row read; errors and failures leave it as unread.
        RequestClient.setFanRead(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    ((FollowBean.ContentBean) fansAdapter.getData(position)).setReaded(1);
                    fansAdapter.notifyItemChanged(position);
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 when the fragment becomes visible again after the first load. Once more
        // pages are loaded, page is above 1 and no reload happens.
        if (isVisibleToUser && hasLoadData && page == 1) {
            page = 1;
            getFans();
        }
    }
}
