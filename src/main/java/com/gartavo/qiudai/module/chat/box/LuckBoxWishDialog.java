/*
 * A bottom-sheet dialog fragment with one tab per wish group, filled from a server query. setData
 * must run before the dialog is shown: initView dismisses if mData is empty, otherwise it queries
 * with the first entry's box id. On success, initTab splits the wishes by luckyNum 1 to 3 and
 * records one ruleDetailId per group in LuckBoxCache. It then builds a WishItemFragment page and a
 * numbered tab for each present group, with the pager and tabs linked both ways.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemLuckBoxWishBinding;
import com.gartavo.qiudai.module.base.BaseDialogFragment;
import com.gartavo.qiudai.module.bean.LuckBoxWishBean;
import com.gartavo.qiudai.module.bean.WishBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LuckBoxWishDialog extends BaseDialogFragment {
    @BindView(R.id.tabWish)
    TabLayout tabWish;
    @BindView(R.id.vpWish)
    ViewPager vpWish;

    /**
     * 0:无数据
     * 1：一个心愿
     * 2：两个心愿
     * 3：三个心愿
     */
    private int size = 0;
    /**
     * Buckets for luckyNum 1, 2 and 3; a wish with any other luckyNum lands in none of them and
     * gets no tab.
     */
    private List<WishBean> Wish1 = new ArrayList<>();
    private List<WishBean> Wish2 = new ArrayList<>();
    private List<WishBean> Wish3 = new ArrayList<>();

    private List<LuckBoxWishBean.WishListBean> mData;
    /**
     * Passed unchanged into every WishItemFragment page.
     */
    private int currWishValue;

    public  LuckBoxWishDialog setData( List<LuckBoxWishBean.WishListBean> mData, int currWishValue) {
        this.mData = mData;
        this.currWishValue = currWishValue;
        return this;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_luck_boxs_wish;
    }

    @Override
    protected boolean userButterKnife() {
        return true;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window tweaks go here because the dialog and its window exist by this point.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        //屏幕底部弹出
        wlp.windowAnimations = R.style.NoAnimationDialog;
        window.setAttributes(wlp);

    }

    @Override
    protected int getContextRect(Activity context) {
        // Returns 460dp converted to pixels.
        return dp2px(460);
    }

    @Override
    protected void initView(View view) {
        if (mData == null || mData.size() == 0){
            dismiss();
        }else {
            queryUserWishGift();
        }

    }

    private void initTab(List<WishBean> data) {
        // The three cache ids are cleared first, so a group with no wishes leaves its id empty.
        size = 0;
        LuckBoxCache.ruleDetailId1 = "";
        LuckBoxCache.ruleDetailId2 = "";
        LuckBoxCache.ruleDetailId3 = "";
        for (WishBean item : data) {
            if (item.getLuckyNum() == 1){
                Wish1.add(item);
            }
            if (item.getLuckyNum() == 2){
                Wish2.add(item);
            }
            if (item.getLuckyNum() == 3){
                Wish3.add(item);
            }
        }
        // A group's cached id is its used wish's ruleDetailId, else its first wish's. Example:
        // rule ids 11 (unused) and 12 (used) give "12"; with neither used, "11".
        if (Wish1.size() > 0){
            size++;
            boolean hsaUsed = false;
            for (WishBean wish1 : Wish1) {
                if (wish1.getIsUsed() == 1){
                    LuckBoxCache.ruleDetailId1 = wish1.getRuleDetailId()+"";
                    hsaUsed = true;
                    break;
                }
            }
            if (!hsaUsed){
                LuckBoxCache.ruleDetailId1 = Wish1.get(0).getRuleDetailId()+ "";
            }
        }
        if (Wish2.size() > 0){
            size++;
            boolean hsaUsed = false;
            for (WishBean wish2 : Wish2) {
                if (wish2.getIsUsed() == 1){
                    LuckBoxCache.ruleDetailId2 = wish2.getRuleDetailId()+"";
                    hsaUsed = true;
                    break;
                }
            }
            if (!hsaUsed){
                LuckBoxCache.ruleDetailId2 = Wish2.get(0).getRuleDetailId()+ "";
            }
        }
        if (Wish3.size() > 0){
            size++;
            boolean hsaUsed = false;
            for (WishBean wish3 : Wish3) {
                if (wish3.getIsUsed() == 1){
                    LuckBoxCache.ruleDetailId3 = wish3.getRuleDetailId()+"";
                    hsaUsed = true;
                    break;
                }
            }
            if (!hsaUsed){
                LuckBoxCache.ruleDetailId3 = Wish3.get(0).getRuleDetailId()+"";
            }
        }

        List<Fragment> fs = new ArrayList<>();

        // Tab i takes its choice from the i-th non-empty group, so the present groups need not be
        // contiguous from 1.
        List<List<WishBean>> groups = new ArrayList<>();
        if (Wish1.size() > 0) groups.add(Wish1);
        if (Wish2.size() > 0) groups.add(Wish2);
        if (Wish3.size() > 0) groups.add(Wish3);
        // Example: only groups 1 and 3 present gives size 2; tab 0 takes Wish1 and tab 1 takes
        // Wish3 with luckyNum 3, yet the tabs read "心愿1" and "心愿2" because labels count by
        // position.
        for (int i = 0; i < size; i++) {
            String choice =  groups.get(i).get(0).getLuckyValue() + "";
            // Each page receives the full wish list, its group's first luckyValue as the choice,
            // and the luckyValue of the first mData entry.
            WishItemFragment fragment = WishItemFragment.newInstance(data, choice, currWishValue, mData.get(0).getLuckyValue(), groups.get(i).get(0).getLuckyNum());
            // Any page's callback closes the whole wish dialog.
            fragment.setCallBack(() -> {
                dismiss();
            });
            fs.add(fragment);
        }

        vpWish.setOffscreenPageLimit(3);
        // The fragments are built up front; the empty destroyItem keeps pages from being removed
        // when they leave the offscreen range.
        vpWish.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public Fragment getItem(int position) {
                return fs.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });

        // Tabs are added by hand with custom views rather than generated from the pager, which is
        // why the two listeners below link pager and tabs in both directions.
        for(int i = 0;i<size;i++){
            TabItemLuckBoxWishBinding tabItemLuckBoxWishBinding = TabItemLuckBoxWishBinding.inflate(LayoutInflater.from(getContext()), tabWish, false);
            tabItemLuckBoxWishBinding.setTabName("心愿"+(i+1));
            TabLayout.Tab tab = tabWish.newTab().setCustomView(tabItemLuckBoxWishBinding.getRoot());
            tabWish.addTab(tab);
        }

        vpWish.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabWish));
        tabWish.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpWish));



    }

    private void queryUserWishGift() {
        RequestClient.queryUserWishGift(mData.get(0).getBoxId() + "", new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                // Uses the application-wide context, since the fragment may already be detached
                // when the request fails.
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String str, int i) {
                // The reply can arrive after the fragment is gone or being removed; it is then
                // dropped so no views are touched.
                if (getActivity() != null && getContext() != null && !isRemoving()) {
                    STResponse response = STResponse.init(str);
                    //判断服务端请求结果
                    if (response.isSuccess()) {
                        List<WishBean> wishList = response.getList(WishBean.class);
                        // An empty or missing list leaves the dialog open with no tabs.
                        if (wishList != null && wishList.size() > 0){
                            initTab(wishList);
                        }
                    } else {
                        // A failure reported by the server shows the server's own message.
                        Toast.makeText(DemoCache.getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


}
