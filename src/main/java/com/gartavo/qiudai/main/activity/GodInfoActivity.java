/*
 * Shows the profile page of one user, named by the "godUid" intent extra. onCreate binds the
 * views. init reads the extras, wires the click listeners and sets up the collapsing-header
 * effect. getData then fetches the profile from one of two endpoints, chosen by "isEightEnter". A
 * successful profile response fills the header (setUserData), builds the photo and video carousel
 * (initViewPagerData), and asks for page one of the gift wall; that first gift response builds the
 * tab fragments (initListData). mGodDetailBean, pics, mPicList and fragments are written in that
 * order and read later by click handlers, the dot indicator, the preview screen and the gift
 * refresh callbacks.
 */
package com.gartavo.qiudai.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.main.adapter.UserQualificationAdapter;
import com.gartavo.qiudai.main.adapter.ViewPagerAdapter;
import com.gartavo.qiudai.main.fragment.GodCategorysFragment;
import com.gartavo.qiudai.main.fragment.GodReceiveGiftsFragment;
import com.gartavo.qiudai.main.fragment.UserBaseInfoFragment;
import com.gartavo.qiudai.main.fragment.UserFragment;
import com.gartavo.qiudai.main.helper.MyCustomTitleView;
import com.gartavo.qiudai.main.model.GodPicOrVedioBean;
import com.gartavo.qiudai.main.model.UserLabelBean;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareGodInfo;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.pictureselector.PictureVideoPlayActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.CategoryDetial;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.GodGiftPoolBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.LoadingView;
import com.netease.nim.uikit.view.UserNoView;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.loader.VideoClickListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import okhttp3.Call;

public class GodInfoActivity extends UI implements ViewPager.OnPageChangeListener, View.OnClickListener, GodCategorysFragment.AdapterItemClickCallBack, LoadingView.OnReTryForLoadingView, GodReceiveGiftsFragment.GiftRefreshListener {
    /**
     * Request code for the order screen. onActivityResult finishes this activity when this screen,
     * or the one using REQUEST_CODE_MESSAGE, returns RESULT_OK.
     */
    private static final int REQUEST_CODE_ORDER = 4353;

    /**
     * Used for the chat session and for the qualification detail screen, so an OK result from
     * either one also closes this profile.
     */
    private static final int REQUEST_CODE_MESSAGE = 4354;

    @BindView(R.id.cl_content)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.layout_point)
    LinearLayout mPointLayout;
    /**
     * Index of the carousel dot currently drawn as selected; setCurDot compares against it and
     * updates it.
     */
    private int currentIndex;
    /**
     * Created by initPoint only when the carousel has at least two pages; with fewer pages it
     * stays null.
     */
    private ImageView[] points;

    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * One RelativeLayout page per entry in pics; cleared and rebuilt on every initViewPagerData
     * call.
     */
    private ArrayList<View> views;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;
    @BindView(R.id.userhead)
    RoundedImageView mUserHead;
    @BindView(R.id.iv_is_online)
    ImageView mIvOnLine;
    @BindView(R.id.tv_is_online)
    TextView mTvOnLine;
    @BindView(R.id.shiming)
    LinearLayout mShimingLayout;
    @BindView(R.id.sound)
    LinearLayout mSoundLayout;//音色标签
    @BindView(R.id.soundTv)
    TextView mSoundTv;
    @BindView(R.id.birthday)
    LinearLayout mBirthdayLayout;
    @BindView(R.id.iv_sex)
    ImageView mSex;
    @BindView(R.id.tv_age)
    TextView mAge;
    @BindView(R.id.tv_xingzuo)
    TextView mXingzuoTv;
    @BindView(R.id.attention)
    LinearLayout mAttentionLayout;
    @BindView(R.id.ivAttention)
    ImageView mAttentionIv;
    @BindView(R.id.tvAttention)
    TextView mAttentionTv;
    @BindView(R.id.tv_fans_num)
    TextView mFansNum;
    @BindView(R.id.iv_link)
    ImageView mIvLink;
    @BindView(R.id.tv_copy_link)
    TextView mTvLink;
    @BindView(R.id.yanzhi)
    LinearLayout mYanzhiLayout;
    @BindView(R.id.iv_caifu_level)
    ImageView mCaifuLevel;
    @BindView(R.id.iv_meili_level)
    ImageView mMeiliLevel;
    @BindView(R.id.btn_chart)
    LinearLayout mChartBtn;
    @BindView(R.id.btn_order)
    Button mOrderBtn;
    @BindView(R.id.animVoice)
    ImageView animVoice;
    @BindView(R.id.iv_in_live_room)
    LinearLayout mGoHerRoom;
    @BindView(R.id.layout_copy_link)
    LinearLayout mCopyLinkLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator mTabLayout;//标签
    @BindView(R.id.viewpager2)
    ViewPager mViewPager2;//viewpager
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    @BindView(R.id.layout_bottom)
    LinearLayout mBottomLayout;
    private UserBean mUserBean;
    @BindView(R.id.layout_god_info_top)
    LinearLayout mGodInfoLayout;
    @BindView(R.id.layout_content)
    RelativeLayout mContent;
    @BindView(R.id.layout_indicator)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.tv_god_name)
    TextView mGodName;
    @BindView(R.id.iv_god_head)
    RoundedImageView mGodHead;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_nickname)
    TextView mNickname;
    @BindView(R.id.tvNo)
    UserNoView tvNo;
    @BindView(R.id.iv_userlevel)
    MImageView mUserAvatarMic;

    /**
     * Gift wall page number. It starts at 1, refresh resets it to 1 and loadmore adds 1.
     * setErrorView acts only while it is 1, so a failed later page keeps the content already
     * shown.
     */
    int mPage = 1;
    /**
     * Page size sent with each gift wall request.
     */
    int mSize = 20;

    /**
     * Tab fragments in tab order: the categories fragment when categories exist, then base info,
     * then gifts. The gift wall code relies on the gifts fragment being last.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private String mGodUid;
    /**
     * Carousel URLs. They start as the wall pictures; buildHeadPic then puts the head picture
     * first, and buildPicWall puts the video cover before that. Example: wall ["a","b"], head "h",
     * cover "v" gives ["v","h","a","b"].
     */
    private String[] pics;
    private GodDetailBean mGodDetailBean;
    /**
     * Chooses between the two detail endpoints in getData, and is passed on to the order and
     * qualification screens.
     */
    private boolean isEightEnter;
    private boolean isNewOne;
    /**
     * Bitmap handed over by the share dialog's save action, kept here until the storage permission
     * result arrives.
     */
    private Bitmap shareBitmap;
    private TagAdapter<UserLabelBean> tagAdapter;

    /**
     * Items for the full-screen preview. When a video cover exists, the video entry comes first,
     * followed by one entry for each non-video carousel picture.
     */
    List<GodPicOrVedioBean> mPicList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind needs the layout set first, and init must run before getData because
        // getData reads mGodUid and isEightEnter, which init sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_v3);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);

        init();
        getData();

        //埋点
        StntsDataAPI.sharedInstance().onEvent(this, null, "大神主页", "open", "打开大神主页", mGodUid);

    }

    /**
     * Starts the loading view, then picks the endpoint. reload() calls this again when the loading
     * view's retry is used.
     */
    private void getData() {
        mLoadingView.start();

        if (!isEightEnter) {
            getGodDetail();

        } else {
            getEightGodDetail();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // The translucent status bar lets content draw underneath it, so the toolbar is padded
        // down by the status bar height.
        mToolbar.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);

        mIvBack.setOnClickListener(v -> finish());

        // Profile id to load. Compared with the signed-in user's uid to detect the user's own
        // profile.
        mGodUid = getIntent().getStringExtra("godUid");
        isEightEnter = getIntent().getBooleanExtra("isEightEnter", false);
        isNewOne = getIntent().getBooleanExtra("isNewOne", false);
        views = new ArrayList<>();
        // Signed-in user from preferences. When it is null the method returns at the next check,
        // skipping the own-profile layout, the header scroll listener and the carousel sizing.
        mUserBean = Preferences.getUser();

        mChartBtn.setOnClickListener(this);
        mOrderBtn.setOnClickListener(this);
        mGoHerRoom.setOnClickListener(this);
        mCopyLinkLayout.setOnClickListener(this);
        mAttentionLayout.setOnClickListener(this);
        if (mUserBean == null) {
            return;
        }
        //是自己
        if (mUserBean.getUid().equals(mGodUid)) {
            // On the user's own profile the bottom action bar is removed and the content fills the
            // parent with zero margins. The link icon becomes an edit icon; onClick then opens the
            // edit screen instead of sharing.
            mBottomLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            mCoordinatorLayout.setLayoutParams(layoutParams);
            mIvLink.setImageResource(R.mipmap.icon_edit_n);
        }

        // Holds the screen width. The carousel is made that tall below, so this is the header
        // height. couldOVffset is the scroll distance over which the toolbar fades, which is the
        // header height minus 65dp.
        int scrHeigth = Tools.getScreenWidth(this);
        int heightIndicator = Tools.dip2px(this, 100);
        int couldOVffset = scrHeigth - Tools.dip2px(this, 65);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Three bands of the scroll offset. At rest (0), the toolbar is transparent, the
                // compact name row is hidden and the big header content is shown. Up to
                // couldOVffset, alpha rises linearly toward 125. Past it, the toolbar is fully
                // opaque (255) and the big content is hidden.
                if (Math.abs(verticalOffset) <= 0) {
                    // mutate() gives this drawable its own state, so changing its alpha does not
                    // change other users of the same resource.
                    mToolbar.getBackground().mutate().setAlpha(0);
                    mGodInfoLayout.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);
                } else if (Math.abs(verticalOffset) <= couldOVffset && Math.abs(verticalOffset) > 0) {
                    mGodInfoLayout.setVisibility(View.VISIBLE);
                    // Example at 1080px width and density 3: couldOVffset = 1080 - 195 = 885. An
                    // offset of -442 gives 442 / 885 * 125 ≈ 62.4, which is cast to 62.
                    float alpha = (((float) Math.abs(verticalOffset)) / (float) couldOVffset) * 125;
                    // The header content is hidden once less than 100dp of the header is still
                    // visible. With 1080px and heightIndicator 300px, that happens once the offset
                    // passes 780px.
                    if (scrHeigth - Math.abs(verticalOffset) < heightIndicator) {
                        mContent.setVisibility(View.GONE);
                    } else {
                        mContent.setVisibility(View.VISIBLE);
                    }
                    mToolbar.getBackground().mutate().setAlpha((int) alpha);

                } else {
                    mToolbar.getBackground().mutate().setAlpha(255);
                    mGodInfoLayout.setVisibility(View.VISIBLE);
                    mContent.setVisibility(View.GONE);
                }

            }
        });

        // Makes the carousel square by setting its height to the screen width.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.height = Tools.getScreenWidth(this);
        mViewPager.setLayoutParams(layoutParams);

    }

    /**
     * 初始化头部数据
     */
    private void setUserData() {
        // Without a parsed profile there is nothing to show, so the header keeps its layout
        // defaults.
        if (mGodDetailBean == null) {
            return;
        }

        tvNo.setUserNo(mGodDetailBean.getNoLevel(), mGodDetailBean.getNoName(),
                mGodDetailBean.getUid(), true);

        mNickname.setText(mGodDetailBean.getNickName());

        String city = mGodDetailBean.getCity().equals(getString(R.string.city_sxq)) ?
                mGodDetailBean.getProvince() : mGodDetailBean.getCity();

        // ifOnline 0 maps to offline text, 2 to playing text, and any other value to online text.
        String onLine = mGodDetailBean.getIfOnline() == 0
                ? getString(R.string.msg_code_god_state_offline) :
                mGodDetailBean.getIfOnline() == 2 ? getString(R.string.msg_code_god_state_playing) : getString(R.string.msg_code_god_state_online);

        mGodHead.setImageUrl(mGodDetailBean.getHeadPic());
        mUserHead.setImageUrl(mGodDetailBean.getHeadPic());

        setUserAvatarMic();

        mGodName.setText(mGodDetailBean.getNickName());
        // The icon has only two states, so a value of 2 shows the online icon next to the playing
        // text.
        mIvOnLine.setImageResource(mGodDetailBean.getIfOnline() == 0 ? R.mipmap.icon_offline : R.mipmap.icon_online);
        mTvOnLine.setText(onLine);
        mShimingLayout.setVisibility(mGodDetailBean.getIfCertAuth() == 1 ? View.VISIBLE : View.GONE);
        // Sex value 1 shows the girl icon; every other value shows the boy icon.
        mSex.setImageResource(mGodDetailBean.getSex() == 1 ? R.mipmap.icon_sex_girl : R.mipmap.icon_sex_boy);
        mAge.setText("" + mGodDetailBean.getAge());
        if (TextUtils.isEmpty(mGodDetailBean.getConstellationName())) {
            mXingzuoTv.setVisibility(View.GONE);
        } else {
            mXingzuoTv.setText(mGodDetailBean.getConstellationName());
            mXingzuoTv.setVisibility(View.VISIBLE);
        }
        // A follow flag of 1 hides the plus icon and shows the followed text. onClick reads the
        // same flag to decide between follow and unfollow.
        mAttentionIv.setVisibility(mGodDetailBean.getIfFollow() == 1 ? View.GONE : View.VISIBLE);
        mAttentionTv.setText(mGodDetailBean.getIfFollow() == 1 ? DemoCache.getContext().getString(R.string.user_attentioned) : DemoCache.getContext().getString(R.string.attention_user));
        mFansNum.setText("" + mGodDetailBean.getFansNum());
        // Only the first timbre label is shown. With no labels, the sound row keeps its visibility
        // from the layout.
        if (mGodDetailBean.getMainTimbreJson() != null && mGodDetailBean.getMainTimbreJson().size() > 0) {
            mSoundLayout.setVisibility(View.VISIBLE);
            mSoundTv.setText(mGodDetailBean.getMainTimbreJson().get(0).getLabel());
        }

        mAttentionIv.setOnClickListener(this);

        // Level flags are compared as strings, with "1" meaning hidden. setImageResource(0) clears
        // the badge; otherwise the badge resource id comes from Tools.getResImg for the level.
        if ("1".equals(mGodDetailBean.getWealthHide())) {//为1说明隐藏
            mCaifuLevel.setImageResource(0);
        } else {
            int r1 = Tools.getResImg(mGodDetailBean.getWealthLevel(), 1);
            mCaifuLevel.setImageResource(r1);
        }

        if ("1".equals(mGodDetailBean.getCharmHide())) {
            mMeiliLevel.setImageResource(0);
        } else {
            int r2 = Tools.getResImg(mGodDetailBean.getGlamourLevel(), 0);
            mMeiliLevel.setImageResource(r2);
        }

    }

    /**
     * Reads the "2" entry of the mic-show picture map. URLs ending in ".gif" or ".GIF" load
     * through Glide as an animated GIF; any other URL, including mixed-case ".Gif", goes through
     * setImageUrl.
     */
    private void setUserAvatarMic() {
        if (mGodDetailBean.getMicShow() != null
                && mGodDetailBean.getMicShow().getPic() != null
                && mGodDetailBean.getMicShow().getPic().size() > 0
                && mGodDetailBean.getMicShow().getPic().get("2") != null) {

            String url = mGodDetailBean.getMicShow().getPic().get("2");

            if (!TextUtils.isEmpty(url) && (url.endsWith(".gif") || url.endsWith(".GIF"))) {
                Glide.with(DemoCache.getContext())
                        .asGif()
                        .load(StaticData.formatImageUrl(url))
                        .into(mUserAvatarMic);
            } else {
                mUserAvatarMic.setImageUrl(url);
            }

        }
    }

    /**
     * Puts headPic at the front of pics by joining everything with commas and splitting again.
     * Example: pics ["a","b"] with "h" gives "h,a,b", then ["h","a","b"]. With null or empty pics,
     * the result is just [headPic]. String.split drops trailing empty entries.
     */
    private void buildHeadPic(String headPic) {
        if (pics != null && pics.length > 0) {
            StringBuilder str = new StringBuilder();
            str.append(headPic).append(",");
            for (int i = 0; i < pics.length; i++) {
                str.append(pics[i]);
                if (i != pics.length - 1) {
                    str.append(",");
                }
            }
            pics = str.toString().split(",");
        } else {
            pics = new String[1];
            pics[0] = headPic;
        }
    }

    /**
     * Puts the video cover at the front of pics in the same join-and-split way. It also resets
     * mPicList and seeds it with the video entry, so preview indexes line up with carousel
     * indexes. When pics is null or empty, nothing changes.
     */
    private void buildPicWall(String videoPic, String videoUrl) {
        if (pics != null && pics.length > 0) {
            StringBuilder str = new StringBuilder();
            str.append(videoPic).append(",");
            for (int i = 0; i < pics.length; i++) {
                str.append(pics[i]);
                if (i != pics.length - 1) {
                    str.append(",");
                }
            }
            pics = str.toString().split(",");

            mPicList.clear();

            mPicList.add(new GodPicOrVedioBean(StaticData.fomatVedioUrl(videoUrl), StaticData.formatImageUrl(videoPic)));
        } else {
            return;
        }
    }

    /**
     * 初始化头部信息
     *
     * @param videoPic
     * @param videoUrl
     */
    private void initViewPagerData(String videoPic, String videoUrl) {
        // The head picture is added before the video cover, so the cover ends up at index 0 and
        // the head picture right after it.
        if (mGodDetailBean != null) {
            String headPic = mGodDetailBean.getHeadPic();
            buildHeadPic(headPic);
        }

        // The video badge row is shown only when a cover URL exists, and only then is the cover
        // added to the carousel.
        if (!TextUtils.isEmpty(videoPic)) {
            mYanzhiLayout.setVisibility(View.VISIBLE);
            buildPicWall(videoPic, videoUrl);
        } else {
            mYanzhiLayout.setVisibility(View.GONE);
        }

        // A single LayoutParams object is shared by every image; lp2 is shared by the play overlay
        // and lp3 by every page container.
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//播放按钮

        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Clears old pages so a reload rebuilds the carousel from the current pics.
        views.clear();

        for (int i = 0; i < pics.length; i++) {
            RelativeLayout layout = new RelativeLayout(this);
            layout.setLayoutParams(lp3);

            ImageView imageView = new ImageView(this);
            imageView.setId(i);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(lp);
            // Each image is loaded with Glide's memory cache skipped, so every load goes to the
            // disk cache or the network.
            Glide.with(DemoCache.getContext())
                    .applyDefaultRequestOptions(RequestOptions.skipMemoryCacheOf(true))
                    .asDrawable()
                    .load(StaticData.formatImageUrl(pics[i]))
                    .into(imageView);

            layout.addView(imageView);

            // Any page whose URL equals the cover gets a centered play overlay. It is not added to
            // mPicList because buildPicWall already added its video entry.
            if (pics[i].equals(videoPic)) {//添加视频
                ImageView imageView1 = new ImageView(this);
                imageView1.setImageResource(R.mipmap.ic_video_play);
                imageView1.setScaleType(ImageView.ScaleType.CENTER);
                lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView1.setLayoutParams(lp2);
                layout.addView(imageView1);
            } else {
                mPicList.add(new GodPicOrVedioBean(StaticData.formatImageUrl(pics[i])));
            }
            // Captures the loop index so each click handler knows its own page.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A page with an empty URL ignores clicks.
                    if (TextUtils.isEmpty(pics[finalI])) {
                        return;
                    }

                    // The video page opens the player directly instead of the image preview.
                    if (!TextUtils.isEmpty(pics[finalI]) && pics[finalI].equals(videoPic)) {
                        startVideo(StaticData.fomatVedioUrl(videoUrl));
                        return;
                    }

                    // Opens the full-screen preview on mPicList at the clicked index. When a video
                    // exists it sits at index 0 in both lists, so finalI points to the same item;
                    // videos inside the preview are played through startVideo.
                    GPreviewBuilder.from(GodInfoActivity.this)
                            .setData(mPicList)
                            .setUserFragment(UserFragment.class)
                            .setCurrentIndex(finalI)
                            .setSingleFling(true)
                            .setOnVideoPlayerListener(new VideoClickListener() {
                                @Override
                                public void onPlayerVideo(String path) {
                                    startVideo(path);
                                }
                            })
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
            views.add(layout);
        }

        // Page changes reach onPageSelected, which moves the dot indicator.
        mViewPagerAdapter = new ViewPagerAdapter(views);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        initPoint(pics.length);
    }

    /**
     * Logs the path and opens the video player, passing the path in the "video_path" extra.
     */
    private void startVideo(String videoPath) {
        MLog.e("onPlayerVideo", videoPath);
        Intent intent = new Intent(this, PictureVideoPlayActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivity(intent);
    }

    /**
     * 初始化引导点
     *
     * @param length
     */
    private void initPoint(int length) {
        // A single page needs no dots, so points is not created and no dots are added.
        if (length < 2) {
            return;
        }
        // All dots share one 5dp-square LayoutParams with a 5dp right margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Tools.dip2px(this, 5), Tools.dip2px(this, 5));
        points = new ImageView[length];
        for (int j = 0; j < length; j++) {
            points[j] = new ImageView(this);
            lp.rightMargin = Tools.dip2px(this, 5);
            points[j].setLayoutParams(lp);
            points[j].setImageResource(R.drawable.point_selector);
            points[j].setEnabled(true);//都设为灰色
            points[j].setTag(j);
            mPointLayout.addView(points[j]);
        }
        // Dot 0 starts selected, matching the pager's first page.
        currentIndex = 0;
        points[0].setEnabled(false);//设置位置0的引导点为选中状态
    }

    /**
     * 获取大神详情
     */
    private void getGodDetail() {
        // An empty id returns before any request is made, leaving the loading view as getData
        // started it.
        if (TextUtils.isEmpty(mGodUid)) {
            return;
        }
        // On success the chain is: header data, then pics from the wall, then the carousel, then
        // gift wall page one. The loading view is finished by the gift wall response, not by this
        // one.
        RequestClient.getGodDetailV4(mGodUid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                setErrorView();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Code 200 shows the profile; any other code shows the error view.
                if (stResponse.getCode() == 200) {
                    // getObject can yield null for an unparseable body; that case shows the error
                    // view instead of an empty page.
                    mGodDetailBean = stResponse.getObject(GodDetailBean.class);
                    if (mGodDetailBean == null) {
                        setErrorView();
                        return;
                    }
                    setUserData();
                    // pics must be set before initViewPagerData, because buildHeadPic builds on
                    // it.
                    pics = mGodDetailBean.getWallPic();
                    initViewPagerData(mGodDetailBean.getVideoPic(),mGodDetailBean.getVideoUrl());
                    getUserGiftWall(true);

                } else if (stResponse.getCode() == 400) {
                    // A 400 code also shows the server's message as a toast before the error view.
                    showToast(stResponse.getMessage());
                    setErrorView();
                } else {
                    setErrorView();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**
     * 获取礼物墙
     */
    private void getUserGiftWall(boolean isFirst) {
        // Same empty-id guard as the detail requests.
        if (TextUtils.isEmpty(mGodUid)) {
            return;
        }

        // Requests page mPage with mSize items. isFirst is true only from the detail responses and
        // false from refresh and loadmore.
        RequestClient.getUserGiftWall(mGodUid, mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Through setErrorView, a failure shows the full error view only on page one.
                setErrorView();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    GodGiftPoolBean bean = stResponse.getObject(GodGiftPoolBean.class);
                    // The first response builds all tabs. Later responses pass the current page
                    // and its gift list to the gifts fragment, which is the last entry in
                    // fragments.
                    if (isFirst) {//首次加载
                        initListData(bean);
                    } else {
                        // A null bean, or a last fragment that is not the gifts fragment, skips
                        // the update.
                        if (bean != null && fragments != null && fragments.size() > 0 && fragments.get(fragments.size() - 1) instanceof GodReceiveGiftsFragment) {
                            ((GodReceiveGiftsFragment) fragments.get(fragments.size() - 1)).setData(mPage, bean.getUserGiftPoolDetailVoList());
                        }
                    }

                    // Finishes the loading view with no message and no retry listener, where
                    // setErrorView passes its error text, true and this.
                    setLightModeWhite();
                    mLoadingView.finished(null, false, null);
                } else {
                    showToast(stResponse.getMessage());
                    setErrorView();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (fragments != null && fragments.size() > 0 && fragments.get(fragments.size() - 1) instanceof GodReceiveGiftsFragment) {
                    ((GodReceiveGiftsFragment) fragments.get(fragments.size() - 1)).finishRefesh();
                }
            }
        });
    }

    /**
     * 获取8号鉴赏获取大神详情
     */
    private void getEightGodDetail() {
        // Same flow as getGodDetail against the other detail endpoint, except that errors also
        // print their stack trace.
        if (TextUtils.isEmpty(mGodUid)) {
            return;
        }

        RequestClient.getEightGodDetailedV4(mGodUid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                setErrorView();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    mGodDetailBean = stResponse.getObject(GodDetailBean.class);
                    if (mGodDetailBean == null) {
                        setErrorView();
                        return;
                    }
                    setUserData();
                    pics = mGodDetailBean.getWallPic();
                    initViewPagerData(mGodDetailBean.getVideoPic(), mGodDetailBean.getVideoUrl());
                    getUserGiftWall(true);
                } else if (stResponse.getCode() == 400) {
                    showToast(stResponse.getMessage());
                    setErrorView();
                } else {
                    setErrorView();
                }
            }

        });
    }

    /**
     * Shows the network error text with this as the retry target, so the loading view's retry
     * calls reload(). It does nothing after the first gift page, or before the view is bound.
     */
    private void setErrorView() {
        if (mLoadingView == null || mPage != 1) {
            return;
        }
        setLightModeWhite();
        mLoadingView.finished(DemoCache.getContext().getString(R.string.msg_code_network_error), true, this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
        StntsDataAPI.sharedInstance().onEvent(this, null, "大神主页", "search", "滑动查看大神照片", mGodUid);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置游标状态
     *
     * @param positon
     */
    private void setCurDot(int positon) {
        // Ignores out-of-range positions and the already selected one. Example: moving from 0 to 2
        // disables points[2] (selected), re-enables points[0], and sets currentIndex to 2.
        if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {
            return;
        }
        points[positon].setEnabled(false);
        points[currentIndex].setEnabled(true);

        currentIndex = positon;

    }

    /**
     * 初始化fragment
     */
    private void initListData(GodGiftPoolBean bean) {
        // Needs the profile because the tabs are built from it.
        if (mGodDetailBean == null) {
            return;
        }

        // The gift total goes into the gift tab title, for example "(12)", and is 0 when the
        // response had no body.
        int count = bean != null ? bean.getGiftTotalCount() : 0;

        // Cleared so a reload does not stack a second set of tabs.
        fragments.clear();
        String[] titles;
        // With categories there are three tabs, with the categories fragment first. Without them
        // the order button is hidden and only info and gifts remain. The titles array follows the
        // same order as fragments.
        if (mGodDetailBean.getGodCategoryList().size() > 0) {
            titles = new String[]{
                    getString(R.string.msg_code_play_service_text),
                    getString(R.string.msg_code_title_user_info),
                    getString(R.string.msg_code_gift_wall_text) + "(" + count + ")"
            };
            GodCategorysFragment fragment = GodCategorysFragment.newInstance(mGodDetailBean);
            fragment.setAdapterItemClickCallBack(this);
            fragments.add(fragment);

        } else {
            mOrderBtn.setVisibility(View.GONE);
            titles = new String[]{
                    getString(R.string.msg_code_title_user_info),
                    getString(R.string.msg_code_gift_wall_text) + "(" + count + ")"
            };
        }
        UserBaseInfoFragment infoFragment = UserBaseInfoFragment.newInstance(mGodDetailBean);
        fragments.add(infoFragment);

        // The gifts fragment is added last and reports refresh and load-more back to this
        // activity.
        GodReceiveGiftsFragment giftsFragment = GodReceiveGiftsFragment.newInstance(bean);
        giftsFragment.setGiftRefreshListener(this);
        fragments.add(giftsFragment);
        //tab标签
        initMagicIndicator(titles);
        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // Keeping every tab offscreen-alive means switching tabs does not recreate any fragment.
        mViewPager2.setOffscreenPageLimit(fragments.size());
        mViewPager2.setAdapter(mMyTabFragmentPagerAdapter);

        // A non-empty room id shows the enter-room entry with an animated voice icon; otherwise
        // the entry is hidden.
        if (!TextUtils.isEmpty(mGodDetailBean.getRoomId())) {
            mGoHerRoom.setVisibility(View.VISIBLE);
            Glide.with(DemoCache.getContext()).asGif().load(R.drawable.anim_voice_6).thumbnail(0.8f).into(animVoice);
        } else {
            mGoHerRoom.setVisibility(View.GONE);
        }

    }

    /**
     * Clears drawables, sets white text, and picks one of six backgrounds by i % 6. Example: i = 7
     * gives 1, so bg_user_tag_2. A negative i gives a negative remainder in Java, for example -1,
     * which falls to the default background.
     */
    private void setTagBg(int i, TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        switch (i % 6) {
            case 0:
                textView.setBackgroundResource(R.drawable.bg_user_tag_1);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.bg_user_tag_2);
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.bg_user_tag_3);
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.bg_user_tag_4);
                break;
            case 4:
                textView.setBackgroundResource(R.drawable.bg_user_tag_5);
                break;
            case 5:
                textView.setBackgroundResource(R.drawable.bg_user_tag_6);
                break;
            default:
                textView.setBackgroundResource(R.drawable.bg_edit_god_tag_normal);
                break;
        }
    }

    /**
     * 1、服务 2、资料 3、礼物墙标签
     */

    private void initMagicIndicator(final String[] titles) {
        // Builds one title view per title. A tap jumps viewPager2 to that index, and
        // ViewPagerHelper.bind keeps the tab strip in step with swipes.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles array yields zero tabs.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyCustomTitleView titleView = new MyCustomTitleView(context);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#222222"));
                titleView.setTextSize(14);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager2.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator drawable is used, so selection shows only through the title colors.
                return null;
            }

        });
        mTabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTabLayout, mViewPager2);
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks by view id. Most branches need a loaded profile and return early
        // without one.
        switch (view.getId()) {
            case R.id.btn_chart: //私信
                if (mGodDetailBean == null) {
                    return;
                }
                // The chat account id is the IM head prefix plus the profile uid.
                // REQUEST_CODE_MESSAGE makes an OK result from chat close this page.
                NimUIKit.startP2PSession(this, StaticData.getIMHead() + mGodDetailBean.getUid(), mGodDetailBean.getNickName(), REQUEST_CODE_MESSAGE);

                //埋点
                StntsDataAPI.sharedInstance().onEvent(this, view, "大神主页", "click", "点击聊天", mGodUid);
                break;
            case R.id.layout_copy_link:
                // The share branch needs a loaded profile with a uid.
                if (mGodDetailBean == null || TextUtils.isEmpty(mGodDetailBean.getUid())) {
                    return;
                }

                // On the user's own profile this control opens the edit screen instead of sharing.
                if (mUserBean != null && mUserBean.getUid().equals(mGodUid)) {
                    startActivity(new Intent(this, EditUserInfoV3Activity.class));
                    return;
                }

                //分享大神
                String url = "";
                // The host is the test or production H5 head, depending on RequestClient.isTest.
                // The query sends the profile uid as both dsid and uid, plus the app channel id.
                if (RequestClient.isTest) {
                    url += StaticData.TEST_H5_HEAD;
                } else {
                    url += StaticData.H5_HEAD;
                }
                url += "/godInfo/index.html?dsid=" + mGodDetailBean.getUid() + "&uid=" + mGodDetailBean.getUid() + "&channelId=" + StaticData.APP_CHANNEL_ID;
                String id = mGodDetailBean.getUid();
                // The IM prefix is added only when it is missing, so an already prefixed uid is
                // not prefixed twice.
                if (!id.startsWith(StaticData.getIMHead())) {
                    id = StaticData.getIMHead() + id;
                }

                ShareDialog shareDialog = new ShareDialog();
                ShareGodInfo shareGodInfo = new ShareGodInfo(this, id, StaticData.formatImageUrl(mGodDetailBean.getHeadPic()), url, "【邀请函】" + mGodDetailBean.getNickName() + "邀请你一起聊聊天，上上分！", mGodDetailBean.getSpecificSign());
                shareDialog.setShareType(shareGodInfo);
                shareDialog.setGodDetailBean(mGodDetailBean);
                // Saving works in two steps: the bitmap is kept in shareBitmap, the storage
                // permission is requested, and the file is written in onBasicPermissionSuccess.
                shareDialog.setSaveLocalListener(bitmap -> {
                    shareBitmap = bitmap;
                    requestBasicPermission();
                });
                shareDialog.setShareItemListener((shareName, targetSource) -> {
                    //点击分享 到哪里
                    StntsDataAPI.sharedInstance().onEvent(GodInfoActivity.this, view, "大神分享", "click", "点击" + "分享" + shareName + "到" + targetSource, mGodUid);

                });
                shareDialog.show(getSupportFragmentManager());

                break;
            // Enters the room whose id came with the profile; the entry is visible only when
            // initListData found a non-empty room id.
            case R.id.iv_in_live_room:
            case R.id.tv_enter_room:
                //IM房间和直播房间
                ChatRoomEnterUtils.getInstance().enterRoomByGame(this, mGodDetailBean.getRoomId());
                break;
            case R.id.attention:
                if (mGodDetailBean == null) return;

                // true means the user is not following yet, so attention(true) follows and
                // attention(false) unfollows.
                boolean isFollowed = mGodDetailBean.getIfFollow() != 1;
                attention(isFollowed);
                break;
            case R.id.btn_order:
                //下单  判断当前大神是否有分类

                if (mGodDetailBean == null || mGodDetailBean.getGodCategoryList() == null || mGodDetailBean.getGodCategoryList().size() == 0) {
                    return;
                }
                // Orders start from the first category as the default choice, with the full
                // category list passed along so the order screen can offer the others.
                CategoryDetial categoryDetial = new CategoryDetial();
                categoryDetial.setUid(mGodDetailBean.getUid());
                categoryDetial.setNickName(mGodDetailBean.getNickName());
                categoryDetial.setHeadPic(mGodDetailBean.getHeadPic());
                categoryDetial.setGodCategoryList(mGodDetailBean.getGodCategoryList());
                categoryDetial.setCategoryId(mGodDetailBean.getGodCategoryList().get(0).getCategoryId());
                categoryDetial.setFullGiveStutas(mGodDetailBean.getGodCategoryList().get(0).getFullGiveStutas());
                startActivityForResult(new Intent(this, OrderActivity.class)
                                .putExtra("CategoryDetial", categoryDetial)
                                .putExtra("isEightEnter", isEightEnter)
                                .putExtra("isNewOne", isNewOne),
                        REQUEST_CODE_ORDER);

                //点击下单
                StntsDataAPI.sharedInstance().onEvent(this, view, "大神主页", "click", "点击下单", mGodUid);

                break;
            default:
                break;
        }
    }

    /**
     * 关注
     *
     * @param isFollowed true 进行关注操作  false 进行取消关注操作
     */
    private void attention(boolean isFollowed) {
        // On success, the local follow flag, icon and text are updated and the fan count goes up
        // by one (10 becomes 11). A server failure shows its message; a network error changes
        // nothing and shows nothing.
        if (isFollowed) {//关注

            //点击关注
            StntsDataAPI.sharedInstance().onEvent(this, null, "关注", "click", "用户", mGodDetailBean.getUid() + "");

            RequestClient.setFollower(mGodDetailBean.getUid(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        showToast(getString(R.string.msg_code_chat_attention_success));
                        mGodDetailBean.setIfFollow(1);
                        mAttentionIv.setVisibility(View.GONE);
                        mAttentionTv.setText(DemoCache.getContext().getString(R.string.user_attentioned));
                        mGodDetailBean.setFansNum(mGodDetailBean.getFansNum() + 1);
                        mFansNum.setText("" + mGodDetailBean.getFansNum());

                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            });
        } else {//取消关注

            //点击取消关注
            StntsDataAPI.sharedInstance().onEvent(this, null, "取消关注", "click", "用户", mGodDetailBean.getUid() + "");

            // On success this mirrors the follow branch, with the flag set to 0 and the fan count
            // reduced by one (11 becomes 10).
            RequestClient.cancelFollower(mGodDetailBean.getUid(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        showToast(getString(R.string.msg_code_chat_cancel_attention_success));
                        mGodDetailBean.setIfFollow(0);
                        mAttentionIv.setVisibility(View.VISIBLE);
                        mAttentionTv.setText(DemoCache.getContext().getString(R.string.attention_user));
                        mGodDetailBean.setFansNum(mGodDetailBean.getFansNum() - 1);
                        mFansNum.setText("" + mGodDetailBean.getFansNum());
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void reload() {
        getData();
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // Resets to page one and passes isFirst false, so the result goes to the existing gifts
        // fragment with mPage 1 instead of rebuilding the tabs.
        mPage = 1;
        getUserGiftWall(false);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadmore() {
        // Moves to the next page. If that page fails, setErrorView skips the error view because
        // mPage is no longer 1.
        mPage += 1;
        getUserGiftWall(false);
    }

    /**
     * 个人标签
     */
    private void getUserLabel() {
    }

    private void initTagListView(List<UserLabelBean> labels, HashMap<Integer, String> labelColorMap) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child screens leave this page open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_ORDER || requestCode == REQUEST_CODE_MESSAGE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void adapterItemClick(UserQualificationAdapter adapter, int pos) {
        GodCategory category = mGodDetailBean.getGodCategoryList().get(pos);
        if (category != null && adapter != null) {
            adapter.stopVoice();
            adapter.notifyItemChanged(pos);
            startActivityForResult(new Intent(this, GodQualificationDetailActivity.class).putExtra("uid", category.getUid())
                            .putExtra("categoryId", category.getCategoryId())
                            .putExtra("isNewOne", isNewOne)
                            .putExtra("isEightEnter", isEightEnter),
                    REQUEST_CODE_MESSAGE);

            //埋点
            StntsDataAPI.sharedInstance().onEvent(GodInfoActivity.this, null, "大神主页", "open", "打开大神资质主页", category.getCategoryId() + "&" + mGodUid);
        }
    }

    /**
     * Storage permissions asked for before the shared bitmap is written to external storage.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };


    private void requestBasicPermission() {
        // Request code 110 links this request to the @OnMPermission handlers below.
        MPermission.with(this)
                .setRequestCode(110)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissions == null) {
            return;
        }
        // MPermission routes the result to whichever method is annotated for code 110 and the
        // outcome.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @OnMPermissionGranted(110)
    public void onBasicPermissionSuccess() {
        saveBitmap(shareBitmap);
    }

    @OnMPermissionDenied(110)
    @OnMPermissionNeverAskAgain(110)
    public void onBasicPermissionFailed() {
        // Denied or never-ask-again both end with a toast, and no file is written.
        Toast.makeText(this, getString(R.string.msg_code_save_failed_for_nopermission), Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes Pictures/<current millis>.jpg under the external storage root as a JPEG at quality
     * 90. A media-scan broadcast then makes the file visible to galleries. Any failure, including
     * unmounted storage, is caught and printed without a toast.
     */
    private void saveBitmap(Bitmap bmp) {
        try {
            String status = Environment.getExternalStorageState();
            //判断是否SDCard存在
            if (!status.equals(Environment.MEDIA_MOUNTED)) {
                // Throwing here jumps straight to the catch, so nothing is written when storage is
                // not mounted.
                throw new Exception(getString(R.string.msg_code_create_file_failed));
            }
            File sdCardDir = Environment.getExternalStorageDirectory();
            String time = System.currentTimeMillis() + "";
            File file = new File(sdCardDir, "Pictures/" + time + ".jpg");

            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scan request makes the new file appear in gallery apps without a device rescan.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(this, getString(R.string.msg_code_chat_blind_save_ok), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void switchLiveRoom() {
        if (mGodDetailBean == null) {
            return;
        }
        Intent intent = new Intent("action_close_live");
        intent.putExtra("roomId", mGodDetailBean.getRoomId());
        sendBroadcast(intent);

    }
}
