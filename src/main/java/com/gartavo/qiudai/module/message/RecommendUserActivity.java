/*
 * Shows recommended users as a paged list, 15 per request, in a RecyclerView backed by a
 * MoreAdapter. Pull-to-refresh resets the shared page counter to 1, and load-more advances it
 * before calling getRecommend. getRecommend replaces the list on page 1 and appends on later
 * pages, showing the empty view on errors or an empty first page. Tapping an item either follows
 * or unfollows that user, and then updates that row in place, or opens a one-to-one chat with
 * them.
 */
package com.gartavo.qiudai.module.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.RecomendUserBean;
import com.gartavo.qiudai.module.message.holder.MessageInterestedViewHolder;
import com.gartavo.qiudai.module.search.SearchActivity;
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

public class RecommendUserActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvInterested)
    RecyclerView rvInterested;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private MoreAdapter interestedAdapter;
    /**
     * 1-based page counter shared by the refresh and load-more listeners and read by getRecommend,
     * both when it builds the request and when the response arrives.
     */
    private int page = 1;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    @Override
    public int layoutId() {
        return R.layout.activity_recommend_user;
    }

    @Override
    public void initView() {
        tvSearch.setOnClickListener(v -> {
            startActivity(new Intent(this, SearchActivity.class));
        });
        ivSearch.setOnClickListener(v -> {
            startActivity(new Intent(this, SearchActivity.class));
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvInterested.setLayoutManager(linearLayoutManager);
        interestedAdapter = new MoreAdapter();
        // itemRecommendClick is a field initializer, so it already holds its listener when the
        // activity is constructed, before initView registers it here.
        interestedAdapter.register(MessageInterestedViewHolder.class, itemRecommendClick, null);
        interestedAdapter.attachTo(rvInterested);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getRecommend();
            // The spinner stops after 500 ms no matter how the request ends; the list is updated
            // separately, in getRecommend's callback.
            refreshlayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(500);
            // Incremented before the request, so the first load-more asks for page 2.
            page = page + 1;
            getRecommend();
        });
    }


    @Override
    public void initData() {
        getRecommend();
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Takes a View so it can be used as a click handler; it just finishes the activity.
     */
    public void close(View view) {
        finish();
    }

    private MoreClickListener itemRecommendClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Looks up the tapped row's bean by adapter position and casts it, so every item in
            // the adapter must be a RecomendUserBean.
            RecomendUserBean recomendUserBean = (RecomendUserBean) interestedAdapter.getList().get(position);
            if (view.getId() == R.id.tvFollow) {
                //关注或取消关注
                if (recomendUserBean.getIfFocused() == 0) {
                    setFollow(recomendUserBean.getUid(), position);
                } else {
                    cancelFollower(recomendUserBean.getUid(), position);
                }
            } else {
                // Adds the IM prefix only if the uid lacks it: with prefix H, uid "123" becomes
                // "H123" and "H123" stays as it is, then the chat account is H plus whatever
                // getDaiDaiNumberFromAccount extracts from that.
                String account = recomendUserBean.getUid();
                if (!account.startsWith(StaticData.getIMHead())) {
                    account = StaticData.getIMHead() + account;
                }
                StntsDataAPI.sharedInstance().onEvent(RecommendUserActivity.this, view, "私聊", "open", "关注用户页-打开私聊", recomendUserBean.getUid() + "");
                Intent intent = new Intent(RecommendUserActivity.this, P2PMessageActivity.class);
                intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
                intent.putExtra("nickname", recomendUserBean.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                startActivityForResult(intent, 1);
            }
        }
    };

    private void getRecommend() {
        // Sends the current page as a string, with a page size of "15"; the third argument is
        // passed as "0".
        RequestClient.getRecommendUser(page + "", "15", "0", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                rvInterested.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_recommend_empty));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<RecomendUserBean> recomendUserBeans = stResponse.getList(RecomendUserBean.class);
                    // The adapter is cleared and the empty check is made only on page 1; later
                    // pages are appended without changing the list or empty-view visibility.
                    if (page == 1) {
                        interestedAdapter.removeAllData();
                        if (recomendUserBeans == null || recomendUserBeans.size() == 0) {
                            rvInterested.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_recommend_empty));
                        } else {
                            rvInterested.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    interestedAdapter.loadData(recomendUserBeans);
                } else {
                    rvInterested.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(getString(R.string.msg_code_recommend_empty));
                }
            }
        });
    }

    /**
     * Logs an analytics event and then sends the follow request. On success it shows a toast, sets
     * the bean's flag to 1 and redraws only that row, so the button changes without a reload.
     */
    private void setFollow(String uid, int position) {
        StntsDataAPI.sharedInstance().onEvent(RecommendUserActivity.this, null, "关注", "click", "用户", uid + "");
        RequestClient.setFollower(uid, new StringCallback() {
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_chat_attention_success));
                    RecomendUserBean recomendUserBean = (RecomendUserBean) interestedAdapter.getList().get(position);
                    recomendUserBean.setIfFocused(1);
                    interestedAdapter.notifyItemChanged(position);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Mirrors setFollow but shows no toast on success; it sets the flag back to 0, and on failure
     * it shows the server's message.
     */
    private void cancelFollower(String uid, int position) {
        StntsDataAPI.sharedInstance().onEvent(RecommendUserActivity.this, null, "取消关注", "click", "用户", uid + "");
        RequestClient.cancelFollower(uid, new StringCallback() {
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    RecomendUserBean recomendUserBean = (RecomendUserBean) interestedAdapter.getList().get(position);
                    recomendUserBean.setIfFocused(0);
                    interestedAdapter.notifyItemChanged(position);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }
}
