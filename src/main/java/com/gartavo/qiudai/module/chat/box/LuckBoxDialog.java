/*
 * Shows a dialog where the user opens prize boxes, with one tab and one pager page for each box
 * type passed in the arguments, a scrolling marquee of recent winners and a popup menu for records
 * and rules. An open request from a page, from the new-gift dialog or from a result dialog's retry
 * goes through openAnimCheck (coupon choice and cost), then isInsufficient (checked against the
 * cached balance), then openAnim (optional SVGA animation), and ends in openBox (server call and
 * result dialog). The fields couponList, mDiamondAmount, openBoxNeed, couponNo and isOpen hold
 * state across these asynchronous steps. The balance is reloaded on every resume, and the open
 * buttons stay disabled from the start of an animation until the server replies.
 */
package com.gartavo.qiudai.module.chat.box;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.fragment.BoxRecrodsDialogFragment;
import com.gartavo.qiudai.avchart.helper.ComplexViewMF;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.BoxWinBean;
import com.gartavo.qiudai.avchart.model.BoxWinListBean;
import com.gartavo.qiudai.databinding.TabItemLuckBoxBinding;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.module.base.BaseDialogFragment;
import com.gartavo.qiudai.module.bean.BoxCouponBean;
import com.gartavo.qiudai.module.bean.LuckBoxCouponBean;
import com.gartavo.qiudai.module.constant.BoxCache;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.marqueen.MarqueeFactory;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.BindPhoneDialog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The layout and view binding come from the base class through layoutId and userButterKnife; the
 * bound views below are usable only after binding, which is why some methods check them for null.
 */
public class LuckBoxDialog extends BaseDialogFragment {

    /**
     * Argument keys: the box-type list is stored as a Serializable and the room id as a string.
     */
    private static final String ARG_PARAM1 = "boxType";
    private static final String ARG_PARAM2 = "roomId";

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast throws.
     */
    public static LuckBoxDialog newInstance(List<BoxTypeBean> boxTypes, String roomId) {
        Bundle args = new Bundle();
        LuckBoxDialog fragment = new LuckBoxDialog();
        args.putSerializable(ARG_PARAM1, (Serializable) boxTypes);
        args.putString(ARG_PARAM2, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Outer area of the dialog; tapping it dismisses the dialog unless an open is in progress.
     */
    @BindView(R.id.clRoot)
    View clRoot;
    /**
     * Inner panel; it gets an empty click listener in initView.
     */
    @BindView(R.id.clBox)
    View clBox;
    @BindView(R.id.tabBox)
    TabLayout tabBox;
    @BindView(R.id.vpBox)
    ViewPager vpBox;
    @BindView(R.id.marqueeView)
    MarqueeView<LinearLayout, BoxWinBean> marqueeView;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.sivBox)
    SVGAImageView sivBox;

    /**
     * Box types from the arguments, one per tab and page; the same list is also published to
     * BoxCache.
     */
    private List<BoxTypeBean> mBoxTypes;
    private UserBean mUserBean;
    private List<LuckBoxFragment> fragments;
    /**
     * Popup anchored to ivMore with the record and rule entries.
     */
    private PopupWindow morePop;//更多 (抽奖记录和规则)

    private LuckBoxResultDialog resultDialog;
    /**
     * One-based page position, where 0 or less means the first page; every setCurrentItem call
     * converts it with mIndex - 1.
     */
    private int mIndex;
    private ArrayList<BoxCouponBean> couponList = new ArrayList<>();

    /**
     * Cached diamond balance from getDiamond; it stays 0 until the first successful reply, so
     * every open counts as insufficient until then.
     */
    private long mDiamondAmount;
    /**
     * Cost of the pending open, set in openAnimCheck and lowered by a discount coupon.
     */
    private int openBoxNeed = 0;
    private String couponNo = "";
    private String roomId;

    /**
     * True while an open is running (set by enableOpenBtn), which blocks the outside-tap dismiss.
     */
    private boolean isOpen = false;

    public LuckBoxDialog() {

    }

    /**
     * Converts a box type id into a one-based page position. For example, with type ids 5, 7 and
     * 9, passing 7 matches at i = 1, so mIndex becomes 2 and page 1 is shown. If no type matches,
     * the given value is kept and used as a position.
     */
    public void setmIndex(int inx) {
        mIndex = inx;

          if (mBoxTypes != null&&mBoxTypes.size()>0) {
            for (int i = 0; i < mBoxTypes.size(); i++) {
                if(mBoxTypes.get(i).getId()==inx){
                    mIndex=i+1;
                    break;
                }
            }
        }
// Before the views are bound vpBox is null, so only mIndex is stored; the posted runnable in
// initView applies it later.
if(vpBox!=null){

    vpBox.setCurrentItem(mIndex > 0 ? mIndex - 1 : 0);
}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Unchecked cast of the list stored by newInstance.
            mBoxTypes = (List<BoxTypeBean>) getArguments().getSerializable(ARG_PARAM1);
            BoxCache.mBoxTypes = mBoxTypes;
            roomId = getArguments().getString(ARG_PARAM2);
        }
        // A null user makes getWinMessage, getDiamond and openBox return without any request.
        mUserBean = Preferences.getUser();
    }

    @Override
    protected void initView(View view) {
        clRoot.setOnClickListener(v -> {
            if (!isOpen) {
                dismiss();
            }
        });
        // Giving the panel a click listener makes it consume taps, so taps inside the box area do
        // not reach clRoot and close the dialog.
        clBox.setOnClickListener(v -> {

        });

        // Emptied here and refilled by getCoupon, which initTab starts at its end.
        couponList.clear();
        initTab();
        getWinMessage();
        initMorePop();
        ivMore.setOnClickListener(v -> {
            morePop.showAsDropDown(ivMore, 0, 0);
        });
        // Checks for new gifts 800 ms after setup, once the dialog and its pages are shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkNew();
            }
        }, 800);
        // Posted so it runs after the current layout pass, and without smooth scrolling, so an
        // index set through setmIndex before binding still selects the right page.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                vpBox.setCurrentItem(mIndex > 0 ? mIndex - 1 : 0, false);
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_luck_boxs;
    }

    @Override
    protected boolean userButterKnife() {
        return true;
    }

    /*    核对新品*/
    private void checkNew() {
        // The delayed call may run after the fragment is detached.
        if (getContext() == null) {
            return;
        }
        // Nothing to show without box types, so the dialog closes.
        if (mBoxTypes == null||mBoxTypes.size()==0) {
            dismiss();
            return;
        }
        String dateString = TimeUtil.getDateString(System.currentTimeMillis());
        List<BoxGiftBean> mDatas = new ArrayList<>();
        BoxTypeBean boxTypeBean = new BoxTypeBean();
String key="";
String key2="";

        for (int i = 0; i < mBoxTypes.size(); i++) {
            for (int j = 0; j < mBoxTypes.get(i).getBoxGiftVoList().size(); j++) {
                 key=  "new_dialog_" + mBoxTypes.get(i).getBoxGiftVoList().get(j).getGiftId();
                  key2=  "new_dialog_" + mBoxTypes.get(i).getBoxGiftVoList().get(j).getGiftId();
                boolean isNew = mBoxTypes.get(i).getBoxGiftVoList().get(j).getIsNew() == 1;
                if (!Preferences.getBoolean(key)&&isNew) {
                    Preferences.saveBoolean(key2, true);
                    BoxGiftBean boxGiftBean = mBoxTypes.get(i).getBoxGiftVoList().get(j);
                    boxGiftBean.setBoxName(mBoxTypes.get(i).getBoxName());
                    boxGiftBean.setBoxId("" + mBoxTypes.get(i).getId());
                    mDatas.add(boxGiftBean);
                }
            }
        }
        boxTypeBean.setBoxGiftVoList(mDatas);
        if (boxTypeBean.getBoxGiftVoList().size() > 0) {
            LuckBoxNewDialog dialog = new LuckBoxNewDialog(getContext(), boxTypeBean);
            dialog.setOpenBoxCallBack((count, boxType) -> {
                setmIndex(boxType.getId());
                openAnimCheck(count, boxType);
            });
            dialog.show();
        }
    }

    /**
     * The record entry casts the host to LiveActivity, so this dialog must be shown from that
     * activity.
     */
    private void initMorePop() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_luck_box_pop, null, false);
        TextView tvRecord = view.findViewById(R.id.tvRecord);
        TextView tvRule = view.findViewById(R.id.tvRule);
        tvRecord.setOnClickListener(v -> {
            if (getActivity() != null) {
                BoxRecrodsDialogFragment boxRecrodsDialogFragment = new BoxRecrodsDialogFragment();
                ((LiveActivity) getActivity()).goFragment(boxRecrodsDialogFragment);
            }
        });
        tvRule.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), H5CommonActivity.class);
            intent.putExtra("title", "宝箱规则");
            intent.putExtra("url", StaticData.boxRulesUrl);
            startActivityForResult(intent, 1);
        });
        // Focusable, with a transparent background and outside touch enabled, so a tap outside the
        // popup closes it.
        morePop = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);   //默认获得焦点
        morePop.setBackgroundDrawable(new ColorDrawable(0));
        morePop.setOutsideTouchable(true);
        morePop.setTouchable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance each time the fragment resumes, for example after returning from
        // DiamondRechargeActivity.
        getDiamond();
    }

    private void initTab() {
        // Without box types there are no pages, so the dialog closes.
        if (mBoxTypes == null||mBoxTypes.size()==0) {
            dismiss();
            return;
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        // Cleared before refilling so that repeated setup does not leave earlier ids in the shared
        // set.
        LuckBoxCache.bigPrizeId.clear();
        for (int i = 0; i < mBoxTypes.size(); i++) {
            if (mBoxTypes.get(i).getBoxGiftVoList().size() > 0) {
                // The first gift of each box type is marked as that box's big prize and its id is
                // recorded in LuckBoxCache.
                mBoxTypes.get(i).getBoxGiftVoList().get(0).setIsBig(1);
                LuckBoxCache.bigPrizeId.add(mBoxTypes.get(i).getBoxGiftVoList().get(0).getGiftId());
            }

            LuckBoxFragment luckBoxFragment = LuckBoxFragment.newInstance(mBoxTypes.get(i), roomId);
            // Each page reports open requests here; a null box type is ignored.
            luckBoxFragment.setCallBack((count, boxType) -> {
                if (boxType == null) {
                    return;
                }
                openAnimCheck(count, boxType);
            });
            fragments.add(luckBoxFragment);
        }
        // Keeps all pages alive at once; with a single type the value is 0, which ViewPager raises
        // to its default of 1.
        vpBox.setOffscreenPageLimit(fragments.size()-1);
        vpBox.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Equal to fragments.size(), because exactly one fragment was added for each type.
                return mBoxTypes.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // One custom tab view for each box type, built from the data-binding layout with the box
        // name.
        for (int i = 0; i < mBoxTypes.size(); i++) {
            TabItemLuckBoxBinding binding = TabItemLuckBoxBinding.inflate(LayoutInflater.from(getContext()), tabBox, false);
            binding.setTabName(mBoxTypes.get(i).getBoxName());
            TabLayout.Tab tab = tabBox.newTab().setCustomView(binding.getRoot());
            tabBox.addTab(tab);
        }
        // The two listeners keep the tab strip and the pager in step in both directions.
        vpBox.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabBox));//同步两个滚动
        tabBox.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpBox));//同步两个滚动
        vpBox.setCurrentItem(mIndex > 0 ? mIndex - 1 : 0);//选中对应的groupPosition

        // Coupons are requested only after the fragments exist, because the reply is pushed to
        // every fragment.
        getCoupon();
    }

    /*    打开动画检测*type（传1是单抽，如果传10就是十连抽）*/
    private void openAnimCheck(int type, BoxTypeBean data) {
        openBoxNeed = (type > 1 ? data.getTenDiamond() : data.getOnceDiamond());
        List<BoxCouponBean> couponBeans = new ArrayList<>();
        for (BoxCouponBean couponBean : couponList) {
            if (data.getId() == couponBean.getCategoryType() || couponBean.getCategoryType() == 0) {
                if (type == couponBean.getOpenType()) {
                    couponBeans.add(couponBean);
                }
            }
        }
        // The coupon dialog is not shown while the fragment is being removed or has no context.
        if (couponBeans.size() > 0 && !isRemoving() && getContext() != null) {
            LuckBoxCouponDialog boxCouponListDialog = new LuckBoxCouponDialog(getContext(), couponBeans);
            boxCouponListDialog.setCallBack(new LuckBoxCouponDialog.CouponCallBack() {
                @Override
                public void open(BoxCouponBean couponBean) {
                    // A null choice means the user opened without a coupon; couponNo is reset so
                    // an earlier coupon is not sent again.
                    if (couponBean == null) {
                        couponNo = "";
                        if (isInsufficient(openBoxNeed)) {
                            return;
                        }
                        openAnim(type, data, couponNo);
                    } else {
                        if (couponBean.getDiscountType() == 1) {//满减优惠券
                            // The discount is multiplied by 100 before it is subtracted; for
                            // example, a cost of 1000 with discountSub 2 becomes 1000 - 200 = 800,
                            // and that is the amount checked against the balance.
                            openBoxNeed = (int) (openBoxNeed - couponBean.getDiscountSub() * 100);
                        }
                        couponNo = couponBean.getCouponNo();
                        if (isInsufficient(openBoxNeed)) {
                            return;
                        }
                        openAnim(type, data, couponNo);
                    }
                }
            });
            boxCouponListDialog.show();
        } else {
            couponNo = "";
            if (isInsufficient(openBoxNeed)) {
                return;
            }
            openAnim(type, data, couponNo);
        }
    }

    /*    开启动画*/
    private void openAnim(int type, BoxTypeBean data, String couponNo) {
        if (getActivity() == null) {
            return;
        }
        enableOpenBtn(false);
        String filePath = getFilePath(type, data);
        if (TextUtils.isEmpty(filePath)) {
            openBox(type, data, couponNo);
            return;
        }
        sivBox.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(getActivity());
        // A full http or https URL is decoded from the network, and any other path is read from
        // the app assets.
        if (filePath.startsWith("http")) {
            try {
                parser.decodeFromURL(new URL(filePath), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        openBox(type, data, couponNo);
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        sivBox.setImageDrawable(drawable);
                        sivBox.startAnimation();
                    }
                });
            } catch (Exception e) {
                openBox(type, data, couponNo);
            }
        } else {
            try {
                parser.decodeFromAssets(filePath, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        openBox(type, data, couponNo);
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        sivBox.setImageDrawable(drawable);
                        sivBox.startAnimation();
                    }
                });
            } catch (Exception e) {
                openBox(type, data, couponNo);
            }
        }
        // The finish callback sends the open request; the other callbacks are unused.
        sivBox.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                openBox(type, data, couponNo);
            }

            @Override
            public void onRepeat() {
            }
        });

    }

    /*获取中奖信息*/
    private void getWinMessage() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getWinMessage(mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    BoxWinListBean boxWinListBean = response.getObject(BoxWinListBean.class);
                    getAllWinner(boxWinListBean);
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /*判断余额是否不足*/
    private boolean isInsufficient(int needDiamond) {
        if (needDiamond > mDiamondAmount) {
            ((LiveActivity) getActivity()).showRechargeDialog(needDiamond, true, 3);
            return true;
        }
        return false;
    }

    /*获取红包*/
    private void getCoupon() {
        RequestClient.getGiftCouponV2(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    LuckBoxCouponBean luckBoxCouponBean = response.getObject(LuckBoxCouponBean.class);
                    couponList.clear();
                    if (luckBoxCouponBean != null && luckBoxCouponBean.getList() != null && luckBoxCouponBean.getList().size() > 0) {
                        couponList.addAll(luckBoxCouponBean.getList());

                        for (LuckBoxFragment fragment : fragments) {
                            fragment.forceRefresh(couponList);
                        }
                    } else {
                        for (LuckBoxFragment fragment : fragments) {
                            fragment.forceRefresh(couponList);
                        }
                    }
                }
            }
        });
    }

    /*获取钻石余额*/
    private void getDiamond() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    WalletItem balanceBean = response.getObject(WalletItem.class);
                    if (balanceBean != null) {
                        mDiamondAmount = balanceBean.getDiamondAmount();
                    }
                }
            }
        });
    }

    /**
     * Top winners are placed before public ones in the marquee; null or empty lists are skipped,
     * and an empty result still starts the marquee.
     */
    private void getAllWinner(BoxWinListBean boxWinListBean) {
        if (boxWinListBean == null) {
            return;
        }
        List<BoxWinBean> boxWinBeans = new ArrayList<>();
        List<BoxWinBean> winPublicList = boxWinListBean.getWinPublicList();
        List<BoxWinBean> winTopList = boxWinListBean.getWinTopList();
        if (winTopList != null && winTopList.size() > 0) {
            boxWinBeans.addAll(winTopList);
        }
        if (winPublicList != null && winPublicList.size() > 0) {
            boxWinBeans.addAll(winPublicList);
        }
        setUpView(boxWinBeans);
    }

    private void setUpView(List<BoxWinBean> list) {
        if (getActivity() != null) {
            MarqueeFactory<LinearLayout, BoxWinBean> marqueeFactory = new ComplexViewMF(getActivity());
            marqueeFactory.setData(list);
            // New entries slide in from the bottom and old ones leave at the top.
            marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
            marqueeView.setMarqueeFactory(marqueeFactory);
            marqueeView.startFlipping();
        }
    }

    /**
     * A count of exactly 10 selects the ten-draw animation and any other count selects the single
     * one. The relative name from the box type is prefixed with the image host, and an empty name
     * returns "", which makes openAnim skip the animation.
     */
    private String getFilePath(int count, BoxTypeBean data) {
        String filePath = "";//十连抽动画
        if (count == 10) {
            if (TextUtils.isEmpty(data.getAnimationAppTen())) {
                return filePath;
            }
            filePath = StaticData.getImageHead() + data.getAnimationAppTen();
        } else {
            if (TextUtils.isEmpty(data.getAnimationApp())) {
                return filePath;
            }
            //抽奖
            filePath = StaticData.getImageHead() + data.getAnimationApp();
        }
        return filePath;
    }

    /**
     * Sends the open request with the box id, draw count, room and optional coupon number; all
     * replies are handled in the callbacks below.
     */
    public void openBox(int type, BoxTypeBean data, String couponNo) {
        if (mUserBean == null) {
            return;
        }
        RequestClient.openBox(mUserBean.getUid(), mUserBean.getAccessToken(), data.getId(), type, roomId, couponNo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                // Buttons come back on a network error so the user can try again.
                enableOpenBtn(true);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after both success and error and hides the animation view whatever the
                // outcome.
                sivBox.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(String s, int i) {
                // The reply may arrive after the dialog was detached or hidden, so the reply is
                // not handled then.
                if (getActivity() == null || getContext() == null||isHidden()) {
                    return;
                }
                enableOpenBtn(true);
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    MLog.e("devtag,getActivity()", "" + getActivity());

                    if (getActivity() == null) {
                        return;
                    }
                    // A used coupon is consumed on the server, so the list is reloaded to drop it
                    // from the pages.
                    if (!TextUtils.isEmpty(couponNo)) {//如果使用成功了我在把红包占位激活
                        getCoupon();
                    }
                    List<BoxGiftBean> list = response.getList(BoxGiftBean.class);
                    if (list != null && list.size() > 0) {
                        if (type == 1) {
                            resultDialog = new LuckBoxResultDialog(getActivity(), list, isVisible());
                            // Retry repeats the full flow with the same count and box, including
                            // coupon choice and the balance check.
                            resultDialog.setRetryCallBack(() -> openAnimCheck(type, data));
                            resultDialog.show();

                            List<Integer> ids = new ArrayList<>();
                            ids.add(list.get(0).getGiftId());

                        }
                        // Only counts 1 and 10 produce a result dialog; any other count shows
                        // nothing here.
                        if (type == 10) {
                            resultDialog = new LuckBoxResultDialog(getActivity(), list, isVisible());
                            resultDialog.setRetryCallBack(() -> openAnimCheck(type, data));
                            resultDialog.show();

                            List<Integer> ids = new ArrayList<>();
                            for (BoxGiftBean boxGiftBean : list) {
                                ids.add(boxGiftBean.getGiftId());
                            }


                        }

                        ((LiveActivity) getActivity()).getUserBoxGift();
                        // Remembers the draw count of the last successful open.
                        mType = type;
                    }
                } else if (response.getCode() == 2) {
                    // Code 2 means the server found the balance too low, so a recharge prompt is
                    // shown.
                    showRechargeDialog(true);
                } else if (response.getCode() == 3) {
                    // Code 3 shows the phone-binding dialog; a single instance is reused and never
                    // shown twice at once.
                    if (bindPhoneDialog == null) {
                        bindPhoneDialog = new BindPhoneDialog(getActivity());
                    }
                    if (!bindPhoneDialog.isShowing()) {
                        bindPhoneDialog.show();
                    }
                } else {
                    // The application context is used so the toast still works whatever the state
                    // of this fragment.
                    Toast.makeText(DemoCache.getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private BindPhoneDialog bindPhoneDialog;

    private int mType;

    @Override
    public void dismiss() {
        if (resultDialog != null) {
            resultDialog.setShowRetry(false);
        }
        super.dismiss();
    }

    /**
     * Turns every page's open button on or off, allows outside-tap cancel only while enabled, and
     * sets isOpen to the opposite, which clRoot checks before dismissing.
     */
    private void enableOpenBtn(boolean enable) {
        for (LuckBoxFragment fragment : fragments) {
            fragment.enable(enable);
        }
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(enable);
        }
        isOpen = !enable;
    }

    /**
     * With true the user confirms in an MDialog before DiamondRechargeActivity starts; with false
     * the recharge screen opens directly. Both use request code 1.
     */
    private void showRechargeDialog(boolean isInsufficient) {
        if (getContext() == null) {
            return;
        }
        if (isInsufficient) {
            MDialog dialog = new MDialog(getContext());
            dialog.setMessage(getString(R.string.msg_code_chat_yue_notenought_for_recharge));
            dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButtonTextColor(Color.parseColor("#826cf6"));
            dialog.setPositiveButton("充值", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getContext(), DiamondRechargeActivity.class), 1);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            startActivityForResult(new Intent(getContext(), DiamondRechargeActivity.class), 1);
        }
    }
}
