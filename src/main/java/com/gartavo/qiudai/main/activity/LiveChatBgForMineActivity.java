/*
 * Shows the user's room backgrounds for one room as a three-column paged grid of 12 per page, with
 * pull-to-refresh and load-more. The room id comes from the "roomId" intent extra. Each response
 * also fills a header for the background in use, drawn as an SVGA animation or a static image
 * depending on its URL. Paging goes through getRoomList with the shared mPage counter, and onAfter
 * ends the indicators after each request. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and in between onRefreshLiveBackgroudEvent moves the in-use mark
 * within the grid.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RefreshLiveBackgroudEvent;
import com.gartavo.qiudai.main.adapter.TabChatRoomBackgroudAdapter;
import com.gartavo.qiudai.main.model.RoomBgBean;
import com.gartavo.qiudai.main.model.RoomBgListBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveChatBgForMineActivity extends UI implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_bg)
    RecyclerView mListView;
    @BindView(R.id.layout_in_use)
    LinearLayout mInUseLayout;
    @BindView(R.id.iv_pic_inuse)
    MImageView mIsUsePic;
    @BindView(R.id.tv_pic_name)
    TextView mInUsePicName;
    @BindView(2131296937)
    EmptyView mEmptyView;
    private TabChatRoomBackgroudAdapter mBbackgroudAdapter;
    @BindView(R.id.iv_svga_pic_inuse)
    SVGAImageView mIsUseSvgaPic;
    private int mPage = 1;
    private int mSize = 12;
    QMUITipDialog mTipDialog;
    /**
     * Read once in init. getRoomList sends no request while it is null.
     */
    private UserBean mUserBean;
    private String mRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat_my_backgroud);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        // Room id from the intent, passed both to the adapter and to every list request.
        mRoomId = getIntent().getStringExtra("roomId");
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_room_bg_mybg);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mUserBean = Preferences.getUser();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mBbackgroudAdapter = new TabChatRoomBackgroudAdapter(this, new ArrayList<>(), mRoomId);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mListView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(mBbackgroudAdapter);
        // The request's callbacks run later, so the loading state set on the next line is in place
        // before any response arrives. onAfter turns it off again.
        getRoomList();
        mEmptyView.show(true);
        // Load-more starts enabled. An empty first page switches it off in the response handler,
        // and within this class only init turns it on.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }

        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    public void refresh() {
        mPage = 1;
        getRoomList();
    }

    public void loadMore() {
        // Advanced before the request. onError moves it back, so a failed load-more asks for the
        // same page again.
        mPage++;
        getRoomList();
    }

    private void getRoomList() {
        if (mUserBean == null) {
            return;
        }
        // The 0 and 1 arguments are the same on every call; only mPage changes between requests.
        RequestClient.getRoomBgTypeList(mRoomId, 0, mPage, mSize, 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the title text is changed. On a later page the page number is rolled back,
                // and page 1 is never lowered.
                mEmptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_network_error));
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    RoomBgListBean bean = result.getObject(RoomBgListBean.class);
                    if (bean != null) {
                        // The header shows only when the response names a background in use.
                        // Otherwise it is hidden and the rest of this block is skipped.
                        mInUseLayout.setVisibility(bean.getIsUse() == null ? View.GONE : View.VISIBLE);
                        if (bean.getIsUse() != null) {
                            String url = bean.getIsUse().getAndroidTitlePic();
                            if (!TextUtils.isEmpty(url)) {
                                // The extension test ignores case, so a URL ending in .SVGA also
                                // plays as an animation. Only one of the two image views stays
                                // visible.
                                if (url.toLowerCase().endsWith(".svga")) {
                                    mIsUsePic.setVisibility(View.GONE);
                                    mIsUseSvgaPic.setVisibility(View.VISIBLE);
                                    playSvga(url);
                                } else {
                                    mIsUsePic.setVisibility(View.VISIBLE);
                                    mIsUseSvgaPic.setVisibility(View.GONE);
                                    mIsUsePic.setImageUrl(bean.getIsUse().getAndroidTitlePic());
                                }
                            } else {
                                // With no image URL, the header falls back to the bundled default
                                // background image.
                                mIsUsePic.setVisibility(View.VISIBLE);
                                mIsUseSvgaPic.setVisibility(View.GONE);
                                mIsUsePic.setImageResource(R.mipmap.icon_room_bg_default);
                            }
                            mInUsePicName.setText(getString(R.string.msg_code_room_bg_using) + bean.getIsUse().getName());
                        }
                    }
                    List<RoomBgBean> list = null;
                    // Example: page 1 with an empty list sets the no-purchase message, turns
                    // load-more off and returns without touching the adapter. Page 2 with an empty
                    // list hides the empty view and passes the empty list to setData. A missing
                    // bean or list reaches setData as null.
                    if (bean != null && bean.getList() != null) {
                        list = bean.getList();
                        if (mPage == 1 && (list == null || list.size() == 0)) {
                            mEmptyView.setTitleText(getString(R.string.msg_code_no_data_for_buy));
                            mRefreshLayout.setEnableLoadMore(false);
                            return;
                        } else {
                            mEmptyView.hide();
                        }
                    } else {
                        mEmptyView.hide();
                    }
                    mBbackgroudAdapter.setData(list, mPage);
                }
            }

            @Override
            public void onAfter(int id) {
                // Runs after either onResponse or onError, including after the early return above,
                // so the indicators stop and the loading state clears whatever the outcome.
                super.onAfter(id);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(1000);
                    mRefreshLayout.finishRefresh(1000);
                }
                mEmptyView.setLoadingShowing(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLiveBackgroudEvent(RefreshLiveBackgroudEvent event) {
        // Marks as in use only the items whose id and name both match the event, clears the mark
        // on all the others, then redraws the whole grid. The in-use header is not changed here.
        // Example: with items of id 3 and 5, an event with id 5 and item 5's name leaves only item
        // 5 marked.
        for (RoomBgBean bean : mBbackgroudAdapter.getListData()) {
            if (bean.getId() == event.getId() && event.getName().equals(bean.getName())) {
                bean.setUse(true);
            } else {
                bean.setUse(false);
            }
        }
        mBbackgroudAdapter.notifyDataSetChanged();
    }

    private void playSvga(String url) {
        SVGAParser parser = new SVGAParser(this);
        try {
            // The URL is the image host prefix from StaticData followed by the relative path from
            // the response. The parsed result arrives in the completion callback.
            parser.decodeFromURL(new URL(StaticData.getImageHead() + url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // Wraps the parsed animation in a drawable and starts it in the SVGA view,
                    // which was made visible before the call.
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mIsUseSvgaPic.setImageDrawable(drawable);
                    mIsUseSvgaPic.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            // A malformed URL only logs the stack trace, and nothing is shown.
            e.printStackTrace();
        }
    }
}
