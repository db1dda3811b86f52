/*
 * Builds the home screen, where each section is filled by its own asynchronous request: game
 * category pages, a swipe stack of popular players, a grid of recommended players, six fixed game
 * sections, the banner and a horizontal chat-room list. onViewCreated runs init() first, because
 * it creates the adapters, the six section views and mUserBean that the requests rely on, and then
 * issues every request; pull-to-refresh resets the paging counters and issues them again.
 * mFavourList is shown four cards at a time and mRecommendList six at a time, with mFavoursPageNum
 * and mPageNumber as their 1-based pages. A scroll listener, attached once the banner's height is
 * known, fades the top bar in.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.H5ActivityActivity;
import com.gartavo.qiudai.avchart.helper.GlideImageLoader;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.GodListActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.main.adapter.CardAdapter;
import com.gartavo.qiudai.main.adapter.ChatRoomAdapter;
import com.gartavo.qiudai.main.adapter.GameAdapter;
import com.gartavo.qiudai.main.adapter.RecommendGridAdapter;
import com.gartavo.qiudai.main.adapter.ViewPagerAdapter;
import com.gartavo.qiudai.main.model.Coupon;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.main.model.RecommendBean;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.gartavo.qiudai.widget.GradationScrollView;
import com.gartavo.qiudai.widget.MGridView;
import com.gartavo.qiudai.widget.ScrollViewPager;
import com.gartavo.qiudai.widget.swipecardsview.SwipeCardsView;
import com.gartavo.qiudai.widget.view.GameGridTypeView;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements three listener interfaces: the scroll callback fades the top bar, the page callback
 * moves the category dots, and the banner callback opens a banner's web page.
 */
public class HomeIndexFragment extends TFragment implements GradationScrollView.ScrollViewListener, ViewPager.OnPageChangeListener, OnBannerListener {

    private ChatRoomAdapter mChatRoomAdapter;
    @BindView(R.id.iv_banner)
    Banner mBannerImage;//轮播图
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ballpulsefooter)
    BallPulseFooter mBallPulseFooter;
    @BindView(R.id.swipCardsView)
    SwipeCardsView mSwipeCardsView;
    @BindView(R.id.scrollview)
    GradationScrollView mScrollView;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.topbar2)
    QMUITopBar mTopBar2;
    @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;
    @BindView(R.id.horizontalListView)
    RecyclerView mRoomListview;
    @BindView(R.id.vp_game)
    ScrollViewPager mGameViewPager;
    @BindView(R.id.layout_point)
    LinearLayout mPointLayout;

    @BindView(R.id.layout_grid)
    LinearLayout mGridContent;


    @BindView(R.id.gridview_recommend)
    GridView mRecommendGridView;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * One indicator dot per category page, built by initPoint; it stays null until some load
     * yields at least two pages.
     */
    private ImageView[] points;
    /**
     * Index of the dot currently shown as selected, which is the disabled one.
     */
    private int currentIndex;
    private RecommendGridAdapter mRcommendAdapter;
    private CardAdapter mCardAdapter;
    /**
     * Banner height in pixels, read after the first layout; onScrollChanged fades the top bar over
     * this distance.
     */
    private int mBannerHeight;
    private GameAdapter mGameAdapter;
    /**
     * Full category list from getAllCategory, split into pages of ten for the pager.
     */
    private List<GameBean> mGameList;
    private List<RecommendPlayer> mFavourList;//人气陪玩列表
    private List<RecommendPlayer> mRecommendList;//推荐列表
    private List<RecommendPlayer> mSubRecommendList = new ArrayList<>();//截取推荐列表
    private List<RecommendPlayer> mSubFavoursList = new ArrayList<>();//截取人气陪玩列表
    /**
     * Counts sent to getHomeRecommend; together with the page sizes of four and six they bound how
     * many pages exist.
     */
    private int mFavourSize = 20;//初始取人气陪玩数量
    private int mRecommendSize = 60;//初始取推荐数量
    private int mPageNumber = 1;
    private int mFavoursPageNum = 1;
    /**
     * Last card index reported by onShow; swipeToPre steps back from it.
     */
    private int curIndex;
    private List<ActivityBean> mActivitys;//轮播图
    private UserBean mUserBean;
    /**
     * Shared with mViewPagerAdapter; getAllCategory clears and refills it with one inflated grid
     * per ten categories.
     */
    private List<View> mGameViews = new ArrayList<>();
    /**
     * Six section views in the order of getShowGameList; getGameData and getRecommendById address
     * them by that index.
     */
    private GameGridTypeView[] mGameGridTypeView;
    @BindView(R.id.tv_exchange)
    TextView mRecommendexchange;
    /**
     * Set once the card stack has run out and been reloaded; from then on card indexes are off by
     * one, and onCardVanish and onItemClick correct for it.
     */
    private boolean isRetry;
    /**
     * Untyped because it holds picture URLs from the server or, when there are none, the local
     * drawable resource id.
     */
    private List bannerImgs = new ArrayList();

    public static HomeIndexFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeIndexFragment fragment = new HomeIndexFragment();
        // The bundle is empty; the fragment takes no arguments.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding right after inflation makes every @BindView field non-null before onViewCreated
        // uses it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must come first: the requests below fill adapters it creates, getGameData indexes
        // mGameGridTypeView, and getPacket, getBanner and getRoomList return at once when the
        // mUserBean it reads is null.
        init();
        initScrollListener();
        getAllCategory();
        getHomeRecommend();//人气陪玩列表+推荐列表
        getPacket();//检查优惠券
        getGameData();
        getBanner();//getConfig
        getRoomList();
    }

    private void init() {
        // The layout sits beneath the status bar, so the top bars grow by its height and the
        // banner and load footer are pushed down by it.
        final int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());

        ViewGroup.LayoutParams layoutParams1 = mTopBar.getLayoutParams();
        // For example, a 48px bar with a 24px status bar becomes 72px, and the layout below takes
        // the same height with 24px top padding.
        layoutParams1.height += statusBarHeight;
        mTopBar.setLayoutParams(layoutParams1);
        mTopBar.setBackgroundResource(R.drawable.shape_gradient);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mTopBarLayout.getLayoutParams();
        layoutParams2.height = layoutParams1.height;
        mTopBarLayout.setPadding(0, statusBarHeight, 0, 0);
        mTopBarLayout.setLayoutParams(layoutParams2);
        mTopBarLayout.setBackgroundResource(R.drawable.shape_gradient);
        mTopBar2.setBackgroundResource(0);
        mTopBar2.setTitleGravity(Gravity.LEFT);
        // mutate() keeps the alpha change local to this view's drawable; the bar starts fully
        // transparent and onScrollChanged raises it.
        mTopBarLayout.getBackground().mutate().setAlpha(0);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mBannerImage.getLayoutParams();
        layoutParams3.topMargin = statusBarHeight;
        mBannerImage.setLayoutParams(layoutParams3);

        // A null user means no coupon, banner or room requests are ever made.
        mUserBean = Preferences.getUser();

        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mBallPulseFooter.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        mBallPulseFooter.setLayoutParams(layoutParams);
        mBallPulseFooter.setSpinnerStyle(SpinnerStyle.Scale);
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts both lists at their first page and leaves retry mode. Only
                // getHomeRecommend's callbacks end the refresh spinner.
                isRetry = false;
                mSwipeCardsView.setRetry(false);
                mFavoursPageNum = 1;
                mPageNumber = 1;
                getAllCategory();
                getHomeRecommend();//人气陪玩列表+推荐列表
                getPacket();//检查优惠券
                getGameData();
                getRoomList();
                getBanner();//getConfig
            }
        });

        // The adapter holds the shared mGameViews list, which is empty until the categories
        // arrive.
        mViewPagerAdapter = new ViewPagerAdapter(mGameViews);
        mGameViewPager.setAdapter(mViewPagerAdapter);
        mGameViewPager.addOnPageChangeListener(this);


        mChatRoomAdapter = new ChatRoomAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Puts a 15dp white gap between room items.
        mRoomListview.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(getContext(), 15), 0, getResources().getColor(R.color.white)));
        mRoomListview.setLayoutManager(layoutManager);
        mRoomListview.setAdapter(mChatRoomAdapter);
        mSwipeCardsView.retainLastCard(true);//是否保留最后一张卡片
        mSwipeCardsView.enableSwipe(true);
        mSwipeCardsView.setCardsSlideListener(new SwipeCardsView.CardsSlideListener() {
            @Override
            public void onShow(int index) {
                // Remembered for swipeToPre.
                curIndex = index;
                MLog.e("onShow" + index);
            }

            @Override
            public void onCardVanish(int index, SwipeCardsView.SlideType type) {
                MLog.e("onCardVanish" + index);

                switch (type) {
                    default:
                        // Detects the end of the current four-card page: on the first pass the
                        // last card is size-1, once isRetry is set it is size, and -1 also counts.
                        // For four cards, vanishing index 3 first time reloads the next page
                        // through doRetry; after that index 4 does.
                        if (index == (isRetry ? mSubFavoursList.size() : (mSubFavoursList.size() - 1)) || index == -1) {
                            isRetry = true;
                            mSwipeCardsView.setRetry(true);
                            doRetry();//重新显示
                        }
                        // Logged for every vanished card, whether or not a reload happened.
                        StntsDataAPI.sharedInstance().onEvent(getContext(), "首页", "search", "首页-滑动人气陪玩");
                        break;
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                // -1 maps to the last card; in retry mode positions run one ahead of
                // mSubFavoursList, so with isRetry true a tap at position 2 opens list item 1.
                if (position == -1) {
                    position = mSubFavoursList.size() - 1;
                } else {
                    position = isRetry ? position - 1 : position;
                }

                RecommendPlayer vo = mSubFavoursList.get(position);
                if (vo == null) {
                    return;
                }
                startActivity(new Intent(getContext(), GodInfoActivity.class)
                        .putExtra("godUid", vo.getUid()));
                StntsDataAPI.sharedInstance().onEvent(getContext(), "首页", "click", "首页-点击人气陪玩", vo.getUid());
            }
        });

        // Exactly six sections, matching the six entries getShowGameList returns in either mode; a
        // longer list would overrun this array in getGameData.
        mGameGridTypeView = new GameGridTypeView[6];
        for (int i = 0; i < mGameGridTypeView.length; i++) {
            mGameGridTypeView[i] = new GameGridTypeView(getContext());
            mGridContent.addView(mGameGridTypeView[i]);
        }

        mRcommendAdapter = new RecommendGridAdapter(getContext(), new ArrayList<>());
        // Puts the grid adapter in favour mode before it receives data.
        mRcommendAdapter.setFavour(true);
        mRecommendGridView.setAdapter(mRcommendAdapter);
        mRecommendexchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Change batch" button. It steps through pages of six recommended players and
                // wraps back to 1 after the last full page. For example, 60 players give 10 pages,
                // so page 10 goes back to 1. Nothing happens until mRecommendList has been
                // loaded from getHomeRecommend.
                if (mRecommendList == null) {
                    return;
                }
                // Integer division drops a partial page: 63 players still give 10 pages and the
                // last three are never shown. With fewer than six, this is 0, so the page resets
                // to 1 and showRecomend shows the whole list.
                int totalPageNumber = mRecommendList.size() / 6;
                if (mPageNumber >= totalPageNumber) {
                    mPageNumber = 1;
                } else {
                    mPageNumber++;
                }
                StntsDataAPI.sharedInstance().onEvent(getContext(), "首页", "click", "首页-点击实时推荐换一批");
                showRecomend();
            }
        });

        mRecommendGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, so it is whichever page is currently shown.
                RecommendPlayer vo = (RecommendPlayer) parent.getAdapter().getItem(position);
                if (vo == null) {
                    return;
                }
                startActivity(new Intent(getContext(), GodInfoActivity.class)
                        .putExtra("godUid", vo.getUid()));
                StntsDataAPI.sharedInstance().onEvent(getContext(), "首页", "click", "首页-点击实时推荐陪玩", vo.getUid());
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void onPageSelected(int position) {
        // Keeps the dot row in step with the category pager.
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Out-of-range and unchanged positions are ignored; otherwise the new dot is disabled to look
     * selected and the old one is enabled again.
     */
    private void setCurDot(int position) {
        if (position < 0 || position > points.length - 1 || currentIndex == position) {
            return;
        }
        points[position].setEnabled(false);
        points[currentIndex].setEnabled(true);
        currentIndex = position;
    }


    private void initPoint(int count) {
        // One page needs no indicator, so no dots are built and any from an earlier load stay in
        // place.
        if (count < 2) {
            return;
        }
        mPointLayout.removeAllViews();
        // 小圆点的布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(getContext(), 10), Tools.dip2px(getContext(), 10));
        points = new ImageView[count];
        for (int i = 0; i < count; i++) {
            points[i] = new ImageView(getContext());
            params.rightMargin = Tools.dip2px(getContext(), 10);
            points[i].setLayoutParams(params);
            points[i].setImageResource(R.drawable.point_selector_game);
            points[i].setEnabled(true);
            points[i].setTag(i);
            mPointLayout.addView(points[i]);
        }
        // The pager has just been given its adapter again, so the first dot starts selected.
        currentIndex = 0;
        points[currentIndex].setEnabled(false);
    }

    /**
     * Exact-name linear search over mGameList; returns null when the list isn't loaded yet, the
     * name is empty, or nothing matches.
     */
    private GameBean getCategoryByName(String name) {
        if (mGameList == null || TextUtils.isEmpty(name)) {
            return null;
        }

        int count = mGameList.size();
        for (int i = 0; i < count; i++) {
            if (mGameList.get(i).getName().equals(name)) {
                return mGameList.get(i);
            }
        }
        return null;
    }

    /**
     * Slides the top card out from code; the vanish then goes through the same onCardVanish
     * handling as a swipe.
     */
    public void doLeftOut() {
        mSwipeCardsView.slideCardOut(SwipeCardsView.SlideType.LEFT);
    }


    public void doRightOut() {
        mSwipeCardsView.slideCardOut(SwipeCardsView.SlideType.RIGHT);
    }

    /**
     * Puts the full mFavourList back into the card adapter and redisplays from the card before
     * curIndex; on the first card it only shows a toast.
     */
    public void swipeToPre() {
        if (mFavourList != null) {
            mCardAdapter.setData(mFavourList);
            if (curIndex > 0) {
                mSwipeCardsView.notifyDatasetChanged(curIndex - 1);
            } else {
                showToast("已经是第一张卡片了");
            }
        }
    }

    //重新显示
    public void doRetry() {
        // Moves the stack to the next page of four, wrapping to 1 after the last full page. With
        // 20 favours there are 5 pages; from page 1 it goes to 2, shown as items 4 to 7, and from
        // page 5 back to 1. Fewer than four favours give 0 pages, so the whole list is set without
        // replacing the adapter.
        if (mFavourList != null) {
            int totalPageNumber = mFavourList.size() / 4;
            if (totalPageNumber == 0) {
                mCardAdapter.setData(mFavourList);
                return;
            }
            mFavoursPageNum++;
            if (mFavoursPageNum > totalPageNumber) {
                mFavoursPageNum = 1;
            }
            mSubFavoursList.clear();
            mSubFavoursList.addAll(mFavourList.subList((mFavoursPageNum - 1) * 4, mFavoursPageNum * 4));
            mCardAdapter.setData(mSubFavoursList);
            // Setting the adapter again rebuilds the stack from its first card.
            mSwipeCardsView.setAdapter(mCardAdapter);
        }
    }

    /**
     * The isAdded check drops results that arrive after the fragment has left its activity. It
     * shows the first four favours, or all of them if fewer, as page 1, so the first doRetry moves
     * to page 2.
     */
    private void showCard() {
        if (!isAdded()) {
            return;
        }

        mSubFavoursList.clear();
        if (mFavourList.size() < 4) {
            mSubFavoursList.addAll(mFavourList);
        } else {
            mSubFavoursList.addAll(mFavourList.subList(0, 4));
        }
        // Both branches build a fresh CardAdapter around mSubFavoursList and hand it to the view.
        if (mCardAdapter == null) {
            mCardAdapter = new CardAdapter(mSubFavoursList, getContext());
            mSwipeCardsView.setAdapter(mCardAdapter);
        } else {
            mCardAdapter = new CardAdapter(mSubFavoursList, getActivity());
            mSwipeCardsView.setAdapter(mCardAdapter);
        }
    }


    private void getHomeRecommend() {
        // Asks for mFavourSize popular players and mRecommendSize recommended players in one call.
        RequestClient.getHomeRecommend(mFavourSize, mRecommendSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Both outcomes end the pull-to-refresh animation after a 1000ms delay.
                mRefreshLayout.finishRefresh(1000);
            }

            @Override
            public void onResponse(String response, int i) {
                mRefreshLayout.finishRefresh(1000);
                STResponse response1 = STResponse.init(response);
                if (response1.getCode() == 200) {
                    RecommendBean bean = response1.getObject(RecommendBean.class);
                    if (bean == null) {
                        return;
                    }

                    // Both lists are replaced by each response; the card stack is only rebuilt
                    // when favours are present, while the grid is always redrawn.
                    mFavourList = bean.getFavourGodShowList();
                    mRecommendList = bean.getActualGodShowList();

                    if (mFavourList != null && mFavourList.size() != 0) {
                        showCard();
                    }
                    showRecomend();
                }
            }
        });
    }

    /**
     * Shows page mPageNumber of six recommendations. Page 3 shows items 12 to 17. Fewer than six
     * shows the whole list, and a page past the last full page leaves the grid unchanged.
     */
    private void showRecomend() {
        int totalPageNumber = mRecommendList.size() / 6;
        if (totalPageNumber == 0) {
            mRcommendAdapter.setData(mRecommendList);
            return;
        }
        if (mPageNumber > totalPageNumber) {
            return;
        }
        mSubRecommendList.clear();
        mSubRecommendList.addAll(mRecommendList.subList((mPageNumber - 1) * 6, mPageNumber * 6));
        mRcommendAdapter.setData(mSubRecommendList);
    }

    /**
     * Requests the first page of nine players for one category and type and fills the section at
     * index; failures and null lists leave the section as it was.
     */
    private void getRecommendById(int index, GameBean bean) {
        if (bean == null) {
            return;
        }
        RequestClient.getRecommendById(1, 9,
                bean.getCategoryId(), "all", "",
                bean.getType(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        STResponse response1 = STResponse.init(response);
                        if (response1.getCode() == 200) {
                            List<RecommendPlayer> list = response1.getList(RecommendPlayer.class);
                            if (list == null) {
                                return;
                            }

                            mGameGridTypeView[index].setData(list, bean.getType());

                        }
                    }
                });
    }


    /**
     * The red packet flow only continues when the user's coupon list comes back empty; any
     * existing coupon stops it here.
     */
    private void getPacket() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getCoupon(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                STResponse response1 = STResponse.init(response);
                if (response1.getCode() == 200) {
                    List<Coupon> list = response1.getList(Coupon.class);
                    if (list == null || list.size() == 0) {
                        getPacketAmount();
                    }
                }
            }
        });
    }

    /**
     * Opens the red packet screen with the first coupon returned; an empty result shows nothing.
     */
    private void getPacketAmount() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getCouponAmount(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int i) {
                STResponse response1 = STResponse.init(response);
                if (response1.getCode() == 200) {
                    List<Coupon> list = response1.getList(Coupon.class);
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    showRedPacket(list.get(0));
                }
            }
        });
    }

    private void showRedPacket(Coupon bean) {
        if (bean == null) {
            return;
        }
        // getContext() is null once the fragment is detached, and then no activity is started.
        if (getContext() != null) {
            startActivity(new Intent(getContext(), RedPacketActivity.class)
                    .putExtra("Coupon", bean));
        }
    }

    /**
     * The six fixed sections for the home page; RequestClient.isTest picks between two sets whose
     * id strings and order differ.
     */
    private List<GameBean> getShowGameList() {
        List<GameBean> list = new ArrayList<>();
        if (RequestClient.isTest) {
            list.add(new GameBean("LOL陪玩", "3", 1));
            list.add(new GameBean("绝地求生陪玩", "6", 1));
            list.add(new GameBean("王者荣耀陪玩", "2", 1));
            list.add(new GameBean("荒野行动陪玩", "12", 1));
            list.add(new GameBean("哄睡服务", "13", 2));
            list.add(new GameBean("叫醒服务", "21", 2));
        } else {
            list.add(new GameBean("LOL陪玩", "14", 1));
            list.add(new GameBean("绝地求生陪玩", "15", 1));
            list.add(new GameBean("叫醒服务", "20", 2));
            list.add(new GameBean("刺激战场陪玩", "16", 1));
            list.add(new GameBean("王者荣耀陪玩", "17", 1));
            list.add(new GameBean("唱歌单", "21", 2));
        }

        return list;
    }

    /**
     * Titles are set at once, while each section's players arrive later through getRecommendById.
     */
    private void getGameData() {
        List<GameBean> beanList = getShowGameList();
        for (int i = 0; i < beanList.size(); i++) {
            getRecommendById(i, beanList.get(i));
            mGameGridTypeView[i].setTitle(beanList.get(i).getName());
        }
    }

    /**
     * Replaces mGameList and rebuilds the category pager on each success; a null list or a
     * detached fragment leaves the old pages in place.
     */
    private void getAllCategory() {
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                STResponse response1 = STResponse.init(response);
                if (response1.getCode() == 200) {
                    List<GameBean> list = response1.getList(GameBean.class);
                    if (list == null || getContext() == null) {
                        return;
                    }
                    mGameList = list;

                    //把List切割成n个列表，每页10个
                    int pageNumber = mGameList.size() % 10 == 0 ? (mGameList.size() / 10) : (mGameList.size() / 10 + 1);

                    // Cleared first so a refresh does not append a second set of pages.
                    mGameViews.clear();

                    for (int j = 0; j < pageNumber; j++) {
                        // The end index is clamped to the list size, so the last page may hold
                        // fewer than ten.
                        List<GameBean> sublist = mGameList.subList(j * 10, (j + 1) * 10 > mGameList.size() ? mGameList.size() : (j + 1) * 10);
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_game, null);
                        final MGridView mGridView = view.findViewById(R.id.gridview_game);
                        mGridView.setAdapter(new GameAdapter(getContext(), sublist));
                        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                GameBean vo = (GameBean) parent.getAdapter().getItem(pos);
                                if (vo == null) {
                                    return;
                                }
                                StntsDataAPI.sharedInstance().onEvent(getContext(), "首页", "click", "首页-点击品类入口", vo.getCategoryId());
                                startActivity(new Intent(getContext(), GodListActivity.class)
                                        .putExtra("GameBean", vo));
                            }
                        });
                        mGameViews.add(view);
                    }

                    mViewPagerAdapter.setData(mGameViews);
                    // Setting the adapter again makes the pager rebuild its pages, after which
                    // initPoint builds one dot per page.
                    mGameViewPager.setAdapter(mViewPagerAdapter);
                    initPoint(pageNumber);


                }
            }
        });
    }


    private void initScrollListener() {
        // Waits for a layout pass so the banner has a real height; the scroll listener is attached
        // only after that.
        ViewTreeObserver vto = mBannerImage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTopBar2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mBannerHeight = mBannerImage.getHeight();
                mScrollView.setScrollViewListener(HomeIndexFragment.this);
            }
        });
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {

        // The title is blank and the bar transparent at the very top, and both change once the
        // view scrolls.
        if (y <= 0) {   //设置标题的背景颜色
            mTopBarLayout.getBackground().mutate().setAlpha(0);
            mTopBar2.setTitle("");
        } else if (y > 0 && y <= mBannerHeight) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
            // Alpha grows linearly with scroll: with a 500px banner, y = 250 gives 255 * 0.5, or
            // 127 after truncation. Past the banner height the bar stays fully opaque.
            float scale = (float) y / mBannerHeight;
            float alpha = (255 * scale);
            mTopBarLayout.getBackground().mutate().setAlpha((int) alpha);
            mTopBar2.setTitle("首页");
        } else {
            mTopBarLayout.getBackground().mutate().setAlpha(255);
            mTopBar2.setTitle("首页");
        }
    }

    /**
     * Loads the banner pictures for the signed-in user; the argument 2 is passed on to
     * getHomeConfig unchanged.
     */
    private void getBanner() {
        if(mUserBean == null){
            return;
        }
        RequestClient.getHomeConfig(mUserBean.getUid(), mUserBean.getAccessToken(), 2,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        STResponse response1 = STResponse.init(response);
                        MLog.e("chaisheng", "getHomeConfig" + response1.getData());
                        if (response1.isSuccess()) {
                            // Cleared on each success so a refresh replaces the images instead of
                            // adding to them.
                            bannerImgs.clear();
                            mActivitys = response1.getList(ActivityBean.class);
                            if (mActivitys != null && mActivitys.size() > 0) {
                                for (ActivityBean item : mActivitys) {
                                    bannerImgs.add(item.getPic());
                                }
                            } else {
                                // With no activities a single local image is shown, and mActivitys
                                // stays empty or null, so taps on it are ignored.
                                bannerImgs.add(R.mipmap.bg_banner);
                            }

                            mBannerImage.setImages(bannerImgs).setImageLoader(new GlideImageLoader())
                                    .setIndicatorGravity(6)
                                    .setOnBannerListener(HomeIndexFragment.this)
                                    .start();
                        } else {
                            // A failed response shows the server's message and keeps the current
                            // banner.
                            showToast(response1.getMessage());
                        }
                    }
                });
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes mActivitys directly, which matches the image order built in getBanner.
        if (mActivitys == null || position < 0 || position >= mActivitys.size()) {
            return;
        }
        // Only activities with a non-empty URL open a page; others ignore taps.
        if (mActivitys.get(position) == null || TextUtils.isEmpty(mActivitys.get(position).getUrl())) {
            return;
        }
        Intent intent = new Intent(getActivity(), H5ActivityActivity.class);
        intent.putExtra("activity", mActivitys.get(position));
        startActivity(intent);
    }

    private void getRoomList() {
        if(mUserBean == null){
            return;
        }
        // Fetches the first page of up to 30 rooms for the signed-in user.
        RequestClient.getRoomList(mUserBean.getUid(), mUserBean.getAccessToken(), 1, 30, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                STResponse response1 = STResponse.init(response);
                if (response1.isSuccess()) {
                    List<RoomDetail> list = response1.getList(RoomDetail.class);
                    // An empty or null list keeps the rooms already shown.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    mChatRoomAdapter.setData(list);
                }
            }
        });
    }


}
