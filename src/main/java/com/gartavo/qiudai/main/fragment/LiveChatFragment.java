/*
 * Fragment that shows a collapsing header, made of a banner and the top avatar of four rankings,
 * above a tabbed pager of room lists. On view creation, init() sizes bars around the status bar,
 * loads the stored user and wires the refresh, load-more, click and collapse listeners. initData()
 * then fires the banner and ranking requests, and getRoomType() asynchronously builds one child
 * page per room type. The fragments list is shared by the pager adapter, the tab indicator and the
 * refresh handlers, and stays empty until room types arrive. Banner and ranking-head taps open
 * other screens.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.IGetDictFaildCallback;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.H5ActivityActivity;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.helper.GlideImageLoader;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.activity.RankListActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.main.model.Coupon;
import com.gartavo.qiudai.main.model.GlamourRankBean;
import com.gartavo.qiudai.main.model.GlamourRankListBean;
import com.gartavo.qiudai.main.model.LoveRankBean;
import com.gartavo.qiudai.main.model.LuckRankBean;
import com.gartavo.qiudai.main.model.WealthRankBean;
import com.gartavo.qiudai.main.model.WealthRankListBean;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

/**
 * 声撩列表
 */
public class LiveChatFragment extends TFragment implements OnBannerListener, View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.iv_banner)
    Banner mBannerImage;
    @BindView(R.id.app_barlayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Built only in initRoomLayout, from the same fragments list and title array that the
     * indicator uses, so page and tab positions match.
     */
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ballpulsefooter)
    BallPulseFooter mBallPulseFooter;
    @BindView(R.id.layout_live_room)
    LinearLayout mLiveRoomLyout;
    /**
     * Untyped because it holds either picture URLs taken from activities or a single drawable
     * resource id used as a fallback; it is handed to the banner as its image list.
     */
    private List bannerImgs = new ArrayList<>();
    /**
     * Replaced on each successful banner response; its positions match bannerImgs, so a banner
     * click position maps to the same activity.
     */
    private List<ActivityBean> mActivitys = new ArrayList<>();


    private List<RoomDetail> mChatRooms = new ArrayList<>();


    /**
     * Set in init() from stored preferences; every request takes its uid and access token from
     * here, so init() must run before initData().
     */
    private UserBean mUserBean;
    private int mBannerHeight;
    /**
     * One LiveChatForTypeFragment per tab, with index 0 as the recommendation page; the pager's
     * current item indexes straight into it in the refresh and load-more handlers.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.layout_head_01)
    RelativeLayout layoutTopHeadOne;
    @BindView(R.id.layout_head_02)
    RelativeLayout layoutTopHeadTwo;
    @BindView(R.id.layout_head_03)
    RelativeLayout layoutTopHeadThree;
    @BindView(R.id.layout_head_04)
    RelativeLayout layoutTopHeadFour;
    @BindView(R.id.layout_top_rank)
    ImageView topRankLayout;//头部排行榜
    @BindView(R.id.tv_head_01)
    ImageView topHeadOne;
    @BindView(R.id.tv_head_02)
    ImageView topHeadTwo;
    @BindView(R.id.tv_head_03)
    ImageView topHeadThree;
    @BindView(R.id.tv_head_04)
    ImageView topHeadFour;
    @BindView(R.id.iv_user_left_boy)
    RoundedImageView mIVRankLeftBoy;//男
    @BindView(R.id.iv_user_left_girl)
    RoundedImageView mIVRankLeftGirl;//女
    @BindView(R.id.iv_user_right)
    RoundedImageView mIVRankRight;//幸运
    @BindView(R.id.iv_user_center_left)
    RoundedImageView mIVRankCenterLeft;//财富
    @BindView(R.id.iv_user_center_right)
    RoundedImageView mIVRankCenterRight;//魅力


    public static LiveChatFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveChatFragment fragment = new LiveChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_vt2, container, false);
        // Binding must happen before onViewCreated, because init() reads the bound views right
        // away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: init() sets mUserBean, which every request in initData() reads.
        init();
        initData();
        getRoomType();
    }

    /**
     * Five independent async requests whose results may arrive in any order; each one fills only
     * its own view, so a failure in one leaves the others intact.
     */
    private void initData() {
        getBanner();
        getLoveRank();
        getLuckRank();
        getWealthRank();
        getGlamourRank();
    }

    /**
     * 获取语聊类型
     */
    private void getRoomType() {
        // On failure nothing is built, so the pager stays empty and pull-to-refresh reloads only
        // the header.
        Tools.getLiveDicts(new IGetDictFaildCallback() {
            @Override
            public void onSuccess(HashMap<Integer,RoomType> dicts, List<RoomType> types) {
                initRoomLayout(dicts, types);
            }

            @Override
            public void onFaided() {

            }
        });
    }


    /**
     * Titles are one longer than types because slot 0 is a recommendation page with type id 0.
     * Example: types [A, B] give titles [热门推荐, A, B] and three pages built with (0, 0), (A.id, 1),
     * (B.id, 2). Null or empty types build nothing.
     */
    private void initRoomLayout(HashMap<Integer, RoomType> dicts, List<RoomType> types) {
        if (types != null && types.size() > 0) {
            String[] ss = new String[types.size() + 1];
            ss[0] = "热门推荐";
            // Clearing first keeps fragments index-aligned with ss if this method runs more than
            // once.
            fragments.clear();
            LiveChatForTypeFragment fragment = new LiveChatForTypeFragment();
            fragment.setData(0, dicts,0);
            fragments.add(fragment);
            RoomType type;
            for (int i = 0; i < types.size(); i++) {
                type = types.get(i);
                fragment = new LiveChatForTypeFragment();
                ss[i + 1] = type.getText();
                fragment.setData(type.getId(), dicts, i + 1);
                fragments.add(fragment);
            }

            // The indicator takes its tab count from fragments.size(), so the list must be filled
            // before this call.
            initMagicIndicator(ss);
            mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, ss);
            // A limit equal to the page count keeps every created page alive, so switching tabs
            // does not rebuild page fragments.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(mMyTabFragmentPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * 获取爱心榜数据
     */
    private void getLoveRank() {
        // Uses only the first list entry; its own avatar goes to the left boy image and its
        // recipient avatar to the left girl image. An empty list leaves the previous images in
        // place.
        RequestClient.getLoveRankMesage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    List<LoveRankBean> list = st.getList(LoveRankBean.class);
                    if(list != null && list.size() > 0) {
                        LoveRankBean rankBean = list.get(0);
                        if(rankBean != null) {
                            mIVRankLeftBoy.setImageUrl(rankBean.getAvatar());
                            mIVRankLeftGirl.setImageUrl(rankBean.getRecipientAvatar());
                        }
                    }

                } else {
                    showToast(st.getMessage());
                }
            }
        });
    }

    /**
     * 获取幸运榜数据
     */
    private void getLuckRank() {
        // Only the first entry's avatar is shown, on the right image; an empty list changes
        // nothing.
        RequestClient.getLuckRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    List<LuckRankBean> list = st.getList(LuckRankBean.class);
                    if(list != null && list.size() > 0) {
                        LuckRankBean rankBean = list.get(0);
                        if(rankBean != null) {
                            mIVRankRight.setImageUrl(rankBean.getAvatar());
                        }
                    }
                } else {
                    showToast(st.getMessage());
                }
            }
        });
    }

    /**
     * 获取财富榜数据
     */
    private void getWealthRank() {
        // Unlike the love and luck ranks, the response is an object that wraps a weekly list; only
        // that list's first item is shown, on the center-left image.
        RequestClient.getWealthRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    WealthRankListBean rankBean = st.getObject(WealthRankListBean.class);
                    if(rankBean != null && rankBean.getWealthWeeekList() != null && rankBean.getWealthWeeekList().size() > 0) {
                        WealthRankBean itemBean = rankBean.getWealthWeeekList().get(0);
                        if(itemBean != null) {
                            mIVRankCenterLeft.setImageUrl(itemBean.getAvatar());
                        }
                    }
                } else {
                    showToast(st.getMessage());
                }
            }
        });
    }


    /**
     * 获取魅力榜数据
     */
    private void getGlamourRank() {
        // Same object-wrapping-weekly-list shape as the wealth rank; the first item's avatar goes
        // to the center-right image.
        RequestClient.getGlamourRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    GlamourRankListBean rankBean = st.getObject(GlamourRankListBean.class);;
                    if(rankBean != null && rankBean.getGlamourWeeekList() != null && rankBean.getGlamourWeeekList().size() > 0) {
                        GlamourRankBean itemBean = rankBean.getGlamourWeeekList().get(0);
                        if(itemBean != null) {
                            mIVRankCenterRight.setImageUrl(itemBean.getAvatar());
                        }
                    }
                } else {
                    showToast(st.getMessage());
                }
            }

            // onAfter runs once this request ends, whether it failed or succeeded, so the refresh
            // header always closes.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Only this request closes the refresh header, one second later; the other header
                // requests may still be in flight when it closes.
                mRefreshLayout.finishRefresh(1000);
            }
        });
    }


    private void init() {
        // The top bar grows by the status bar height, and the banner and footer are pushed down by
        // the same amount. Example: a 144 px bar with a 72 px status bar becomes 216 px, and the
        // banner's top margin becomes 72 px.
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());

        ViewGroup.LayoutParams params = mTopBar.getLayoutParams();
        params.height += statusBarHeight;
        mTopBar.setLayoutParams(params);
        mTopBar.setBackgroundResource(R.drawable.shape_gradient);

        // The cast requires the banner's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) mBannerImage.getLayoutParams();
        bannerParams.topMargin = statusBarHeight;
        mBannerImage.setLayoutParams(bannerParams);

        // This may be null when no user is stored; getBanner and getPacketAmount check for that
        // before sending.
        mUserBean = Preferences.getUser();

        // The cast requires the footer to sit directly inside the SmartRefreshLayout.
        SmartRefreshLayout.LayoutParams footerLp = (SmartRefreshLayout.LayoutParams) mBallPulseFooter.getLayoutParams();
        footerLp.topMargin = statusBarHeight;
        mBallPulseFooter.setLayoutParams(footerLp);
        mBallPulseFooter.setSpinnerStyle(SpinnerStyle.Scale);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                // Assumes every entry is a LiveChatForTypeFragment. Before room types load,
                // fragments is empty and only the header data is refreshed.
                if (fragments.isEmpty()) {
                    return;
                }
                // The cast relies on every page being a LiveChatForTypeFragment, which
                // initRoomLayout guarantees.
                LiveChatForTypeFragment fragment = (LiveChatForTypeFragment) fragments.get(viewPager.getCurrentItem());
                fragment.refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (fragments.isEmpty()) {
                    // With no pages yet, the footer is closed at once so it does not keep
                    // spinning.
                    refreshLayout.finishLoadMore();
                    return;
                }
                LiveChatForTypeFragment fragment = (LiveChatForTypeFragment) fragments.get(viewPager.getCurrentItem());
                // The current page gets the refresh layout so it can finish the load-more itself
                // when its data arrives.
                fragment.loadMore(mRefreshLayout);
            }
        });

        // Both each avatar and its surrounding layout route to onClick, so either tap target opens
        // the same ranking tab.
        topHeadOne.setOnClickListener(this);
        topHeadTwo.setOnClickListener(this);
        topHeadThree.setOnClickListener(this);
        topHeadFour.setOnClickListener(this);
        layoutTopHeadOne.setOnClickListener(this);
        layoutTopHeadTwo.setOnClickListener(this);
        layoutTopHeadThree.setOnClickListener(this);
        layoutTopHeadFour.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded, and an absolute offset of at least the
                // total scroll range means fully collapsed. Example: with a range of 600, an
                // offset of -600 shows the small ranking icon, while -300 or 0 hides it.
                if (verticalOffset == 0) {
                    // Fully expanded
                    topRankLayout.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Fully Collapsed
                    topRankLayout.setVisibility(View.VISIBLE);
                }else{
                    topRankLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * data must hold at least fragments.size() titles because getTitleView indexes it by tab
     * position; initRoomLayout builds both with equal length.
     */
    private void initMagicIndicator(final String[] data) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null==fragments?0:fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal to the selected color as
                // the pager scrolls between tabs.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff8e75"));
                simplePagerTitleView.setText(data[index]);
                // Each title gets 5 dp of side padding; the 15 dp divider set below adds the gap
                // between neighbouring titles.
                simplePagerTitleView.setPadding(Tools.dip2px(getContext(), 5), 0, Tools.dip2px(getContext(), 5), 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each tab jumps to its own page; the
                        // pager then drives the indicator through ViewPagerHelper.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with a 20 dp line width draws a fixed-width underline, whatever the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                linePagerIndicator.setColors(Color.parseColor("#ff8e75"));
                return linePagerIndicator;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A colorless ColorDrawable is used only as a spacer: its intrinsic width of 15 dp sets
        // the gap, and SHOW_DIVIDER_MIDDLE places it only between titles, not at the ends.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 15);
            }
        });
        // Forwards pager scroll and selection events to the indicator, so the underline follows
        // swipes.
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
    }


    private void getBanner() {
        // Without a stored user there are no credentials, so nothing is requested.
        if (null == mUserBean) {
            return;
        }
        RequestClient.getHomeConfig(mUserBean.getUid(), mUserBean.getAccessToken(), 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    // Cleared before refilling so a refresh replaces the pictures instead of
                    // appending duplicates.
                    bannerImgs.clear();
                    mActivitys = st.getList(ActivityBean.class);
                    if (mActivitys != null && mActivitys.size() > 0) {
                        for (ActivityBean activity : mActivitys) {
                            bannerImgs.add(activity.getPic());
                        }
                    } else {
                        // The fallback keeps the banner from being empty; mActivitys then has no
                        // entries, so taps on it are ignored by OnBannerClick.
                        bannerImgs.add(R.mipmap.bg_banner);
                    }

                    // Each successful response restarts the banner with the new image list, the
                    // Glide loader and this fragment as click listener.
                    mBannerImage.setImages(bannerImgs)
                            .setImageLoader(new GlideImageLoader())
                            .setIndicatorGravity(BannerConfig.CENTER)
                            .setOnBannerListener(LiveChatFragment.this)
                            .start();
                } else {
                    showToast(st.getMessage());
                }
            }
        });
    }


    /**
     * 获取用户红包数量
     */
    private void getPacketAmount() {
        // Requests the user's coupons and, on code 200, shows only the first one; other codes,
        // errors and an empty list do nothing visible.
        if (null == mUserBean) {
            return;
        }
        RequestClient.getCouponAmount(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.getCode() == 200) {//获取成功
                    List<Coupon> couponList = st.getList(Coupon.class);
                    if (couponList == null || couponList.size() == 0) {
                        return;
                    }

                    showRedPacket(couponList.get(0));
                }
            }
        });
    }

    /**
     * 显示红包
     */
    private void showRedPacket(Coupon coupon) {
        // A null coupon is skipped, and so is the case where getContext() returns null, such as
        // when the fragment is not attached.
        if (coupon == null) {
            return;
        }

        if (getContext() != null) {
            startActivity(new Intent(getContext(), RedPacketActivity.class).putExtra("Coupon", coupon));
        }
    }


    @Override
    public void OnBannerClick(int position) {//Banner点击事件
        // The bounds check guards against positions beyond the activity list, including the
        // fallback image when the list is empty.
        if (null != mActivitys && position >= 0 && position < mActivitys.size()) {
            // Entries with no URL have nothing to open, so the tap is ignored and no analytics
            // event is sent.
            if (null == mActivitys.get(position) || TextUtils.isEmpty(mActivitys.get(position).getUrl())) {
                return;
            }
            Intent intent = new Intent(getActivity(), H5ActivityActivity.class);
            intent.putExtra("activity", mActivitys.get(position));
            startActivity(intent);
            // The event is logged after the screen starts, with the activity id turned into a
            // string as its value.
            StntsDataAPI.sharedInstance().onEvent(getContext(), "首页", "click", "语聊列表-点击banner", mActivitys.get(position).getId() + "");
        }
    }

    @Override
    public void onClick(View view) {
        // Each head maps to a tab index passed as the "index" extra: 01 gives 0, 02 gives 3, 03
        // gives 4, and 04 gives 1. Any other view keeps the default of 1. Example: tapping
        // layout_head_03 sets index to 4 and opens RankListActivity with index 4.
        int index = 1;
        switch (view.getId()){
            case R.id.layout_head_01:
            case R.id.tv_head_01:
                index = 0;
                break;
            case R.id.layout_head_02:
            case R.id.tv_head_02:
                index = 3;
                break;
            case R.id.layout_head_03:
            case R.id.tv_head_03:
                index = 4;
                break;
            case R.id.layout_head_04:
            case R.id.tv_head_04:
                index = 1;
                break;
        }
        startActivity(new Intent(getContext(), RankListActivity.class).putExtra("index",index));
    }
}
