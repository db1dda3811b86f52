/*
 * Shows the box's gifts in a centred dialog with swipeable pages, one page per gift, opening on
 * the page the caller chose. The caller must call setData before showing it and may add an
 * OpenBoxCallBack with setOpenBoxCallBack; both setters return the dialog so they can be chained.
 * bindView builds every page up front and gives them to a small pager adapter that only adds and
 * removes those ready views. A page's open button reports a single open with a null box and closes
 * the dialog, while its close icon only closes it.
 */
package com.gartavo.qiudai.module.chat.box;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.module.widget.MedalRotationPageTransformer;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class LuckBoxGiftDetailDialog extends BaseBottomDialog {

    /**
     * Index of the page shown first, 0 unless setData sets it.
     */
    private int position = 0;
    private List<BoxGiftBean> mData;
    private ViewPager vpMedal;
    /**
     * Pages built in bindView, in the same order as mData, so a page index equals a gift index.
     */
    private List<View> mViews = new ArrayList<>();

    private OpenBoxCallBack openBoxCallBack;

    public LuckBoxGiftDetailDialog setData(int position, List<BoxGiftBean> giftBeanList) {
        this.position = position;
        this.mData = giftBeanList;
        return this;
    }

    /**
     * Applies the dialogStyle theme with a normal frame before the dialog is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialogStyle);
    }

    /**
     * Sizes the window each time the dialog starts: full width, the height from getHeight when it
     * is positive and wrap content otherwise, centred, with the screen behind dimmed by
     * getDimAmount.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (getHeight() > 0) {
            lp.height = getHeight();
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void bindView(View v) {
        // With no gifts there is nothing to page through, so the dialog closes itself at once.
        if (mData == null || mData.size() == 0) {
            dismiss();
            return;
        }
        vpMedal = v.findViewById(R.id.vpMedal);
        vpMedal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Each gift gets its own inflated page, and views are looked up inside that page, so the
        // same ids on different pages do not clash.
        for (int i = 0; i < mData.size(); i++) {
            BoxGiftBean gift = mData.get(i);
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_luck_box_gift_detail, null);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ImageView ivGift = view.findViewById(R.id.imageView14);
            ImageView ivBigWish = view.findViewById(R.id.imageView15);
            ImageView ivNew = view.findViewById(R.id.imageView16);
            TextView tvTitle = view.findViewById(R.id.textView59);
            TextView tvDiamond = view.findViewById(R.id.textView49);
            TextView tvProb = view.findViewById(R.id.tvProb);
            Button btnOpen = view.findViewById(R.id.btnOpen);

            GlideApp.with(ivGift).load(StaticData.formatImageUrl(gift.getGiftIcon())).into(ivGift);
            // Big prize outranks wish: a gift with both flags shows only the big-prize badge, and
            // resource 0 clears the image.
            if (gift.getIsBig() == 1) {
                ivBigWish.setImageResource(R.mipmap.icon_big_prize);
            } else if (gift.getIsWish() == 1) {
                ivBigWish.setImageResource(R.mipmap.icon_wish);
            } else {
                ivBigWish.setImageResource(0);
            }
            if (gift.getIsNew() == 1) {
                ivNew.setImageResource(R.mipmap.icon_luck_box_new2);
            } else {
                ivNew.setImageResource(0);
            }
            tvTitle.setText(gift.getGiftTitle());
            // The diamond amount is formatted into an HTML string resource and shown as styled
            // text.
            tvDiamond.setText(Html.fromHtml(getContext().getString(R.string.msg_res_luck_box_gift_new, "" + gift.getDiamondAmount())));
            // A missing or "0" probability leaves the line blank; any other value is shown after a
            // fixed label.
            if(TextUtils.isEmpty(gift.getShowOddNew()) || "0".equals(gift.getShowOddNew())) {
                tvProb.setText("");
            } else {
                tvProb.setText("中奖概率：" + gift.getShowOddNew());
            }
            btnOpen.setOnClickListener(view1 -> {
                if (openBoxCallBack != null) {
                    // The box argument is always null from here, so the receiver must use a box it
                    // already holds.
                    openBoxCallBack.open(1, null);
                }
                dismiss();
            });
            ivClose.setOnClickListener(view12 -> {
                dismiss();
            });

            mViews.add(view);
        }

        vpMedal.setAdapter(new MyPagerAdapter(mViews));
        // Keeps up to three pages on each side of the current one attached, so nearby pages stay
        // laid out while swiping.
        vpMedal.setOffscreenPageLimit(3);
        vpMedal.setPageMargin(0);
        vpMedal.setCurrentItem(position);
        vpMedal.setPageTransformer(true, new MedalRotationPageTransformer());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gift_detail_show;
    }

    @Override
    public float getDimAmount() {
        return 0.8f;
    }


    /**
     * Optional; without it the open button only closes the dialog.
     */
    public LuckBoxGiftDetailDialog setOpenBoxCallBack(OpenBoxCallBack openBoxCallBack) {
        this.openBoxCallBack = openBoxCallBack;
        return this;
    }

    /**
     * Serves the ready views: instantiateItem attaches the view at that position and returns the
     * view itself as the page key, destroyItem detaches the same view, and isViewFromObject
     * compares by identity. Because views stay in the list, a page that is detached and added
     * again keeps its loaded image and listeners.
     */
    private class MyPagerAdapter extends PagerAdapter {

        private List<View> viewList;

        public MyPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
