/*
 * Shows a dialog that pages through every gift in a BoxTypeBean's gift list, one inflated page per
 * gift in a ViewPager, and lets the user open the box behind the page in view. initVP builds the
 * pages and a page listener that keeps currentIndex, the arrow images and the title in step with
 * the pager, while the arrow buttons step currentIndex and move the pager. Pressing open copies
 * the current page's box id and name onto the same BoxTypeBean and passes it to the
 * OpenBoxCallBack with a count of 1. setOpenBoxCallBack must be called before the user taps, or
 * the tap does nothing.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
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
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

import java.util.ArrayList;
import java.util.List;

public class LuckBoxNewDialog extends Dialog {


    /**
     * setDialogTheme runs here, before onCreate calls setContentView, because requestWindowFeature
     * must be called before any content is set.
     */
    public LuckBoxNewDialog(Context context, BoxTypeBean boxBean) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
        this.boxBean = boxBean;
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//除去系统默认的Title
        // A fully transparent background lets only the layout's own shapes show, while
        // FLAG_DIM_BEHIND darkens the screen behind the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置背景变暗
        getWindow().setWindowAnimations(R.style.luckBoxAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_luck_box_gift_new);
        // Full screen width with content height, set after setContentView so the window keeps
        // these values.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvTitle = findViewById(R.id.tvTitle);
        ivLeft = findViewById(R.id.ivLeft);
        ivRight = findViewById(R.id.ivRight);
        btnOpen = findViewById(R.id.btnOpen);
        vpGift = findViewById(R.id.vpGift);

        initVP();

        btnOpen.setOnClickListener(v->{
            if (openBoxCallBack != null){
                // The pager index also indexes getBoxGiftVoList, because initVP made one page per
                // gift in list order; the box id is parsed with Integer.parseInt, so a non-numeric
                // id throws NumberFormatException out of this click handler.
                boxBean.setId(Integer.parseInt(boxBean.getBoxGiftVoList().get(vpGift.getCurrentItem()).getBoxId()));
                boxBean.setBoxName(boxBean.getBoxGiftVoList().get(vpGift.getCurrentItem()).getBoxName());
                // The caller's BoxTypeBean is changed in place, so after this it carries the
                // chosen page's box id and name.
                openBoxCallBack.open(1, boxBean);
                dismiss();
            }
        });

        // One gift hides both arrows (INVISIBLE keeps their layout space); otherwise the arrows
        // start in the first-page state, with left gray and right active.
        if (boxBean.getBoxGiftVoList().size() == 1){
            ivLeft.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.mipmap.left_arrow_gray);
            ivRight.setImageResource(R.mipmap.right_arrow_gray);
        }else {
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivLeft.setImageResource(R.mipmap.left_arrow_gray);
            ivRight.setImageResource(R.mipmap.right_arrow_n);
        }
        ivLeft.setOnClickListener(v -> {
            // On the first page a left tap only repaints the arrows; otherwise it steps back and
            // moves the pager, whose onPageSelected then sets currentIndex again and repaints from
            // the position.
            if (currentIndex == 0){
                ivLeft.setImageResource(R.mipmap.left_arrow_gray);
                ivRight.setImageResource(R.mipmap.right_arrow_n);
            }else if (currentIndex > 0 ){
                currentIndex --;
                ivLeft.setImageResource(R.mipmap.left_arrow_n);
                ivRight.setImageResource(R.mipmap.right_arrow_n);
                vpGift.setCurrentItem(currentIndex);
            }
        });
        ivRight.setOnClickListener(v -> {
            // Mirror of the left arrow: with 3 gifts and currentIndex 2, 2 == size-1, so the tap
            // only grays the right arrow; at index 1 it steps to 2.
            if (currentIndex == boxBean.getBoxGiftVoList().size()-1){
                ivLeft.setImageResource(R.mipmap.left_arrow_n);
                ivRight.setImageResource(R.mipmap.right_arrow_gray);
            }else if (currentIndex < boxBean.getBoxGiftVoList().size()-1){
                currentIndex ++;
                ivLeft.setImageResource(R.mipmap.left_arrow_n);
                ivRight.setImageResource(R.mipmap.right_arrow_n);
                vpGift.setCurrentItem(currentIndex);
            }

        });

        // currentIndex is still 0 here, so the title starts with the first gift's box name;
        // onPageSelected updates it on each page change.
        tvTitle.setText(boxBean.getBoxGiftVoList().get(currentIndex).getBoxName()+"上新了！");
    }

    private void initVP() {
        for (BoxGiftBean boxGiftBean : boxBean.getBoxGiftVoList()) {
            // Inflated without a parent so the pager adapter can attach the view itself in
            // instantiateItem.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_luck_box_new, null);

            ImageView ivGift = (ImageView) view.findViewById(R.id.ivGift);
            TextView tvGiftName = (TextView) view.findViewById(R.id.tvGiftName);
            TextView tvDiamond = (TextView) view.findViewById(R.id.tvDiamond);

            GlideApp.with(ivGift)
                    .load(StaticData.formatImageUrl(boxGiftBean.getGiftIcon()))
                    .into(ivGift);
            tvGiftName.setText(boxGiftBean.getGiftTitle());
            // The diamond amount is turned into a string, placed into the resource string and
            // parsed as HTML, so markup in the resource renders as styling.
            tvDiamond.setText(Html.fromHtml(getContext().getString(R.string.msg_res_luck_box_gift_new, boxGiftBean.getDiamondAmount()+"")));
            mViews.add(view);
        }
        vpGift.setAdapter(new MyPagerAdapter(mViews));
        // Keeps up to 3 pages on each side attached; all page views are already built and held in
        // mViews regardless.
        vpGift.setOffscreenPageLimit(3);
        vpGift.setCurrentItem(currentIndex);
        vpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and arrow taps alike. With 3 pages: position 0 grays the left
                // arrow, 1 makes both active, 2 grays the right; a single page takes the first
                // branch.
                currentIndex = position;
                if (position == 0){
                    ivLeft.setImageResource(R.mipmap.left_arrow_gray);
                    ivRight.setImageResource(R.mipmap.right_arrow_n);
                }else if (position < mViews.size()-1){
                    ivLeft.setImageResource(R.mipmap.left_arrow_n);
                    ivRight.setImageResource(R.mipmap.right_arrow_n);
                }else {
                    ivLeft.setImageResource(R.mipmap.left_arrow_n);
                    ivRight.setImageResource(R.mipmap.right_arrow_gray);
                }
                tvTitle.setText(boxBean.getBoxGiftVoList().get(position).getBoxName()+"上新了！");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {


            }
        });
    }

    /**
     * One view per gift, in gift-list order, so a page index equals a gift index.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * Shared by the arrow handlers, the page listener and the open button.
     */
    private int currentIndex = 0;
    private TextView tvTitle;
    private ImageView ivLeft;
    private ImageView ivRight;
    private Button btnOpen;
    private ViewPager vpGift;
    private BoxTypeBean boxBean;

    private OpenBoxCallBack openBoxCallBack;

    public LuckBoxNewDialog setOpenBoxCallBack(OpenBoxCallBack openBoxCallBack) {
        this.openBoxCallBack = openBoxCallBack;
        return this;
    }

    /**
     * Adapter over a fixed list of prebuilt views: instantiateItem attaches the stored view and
     * returns it as the page key, so isViewFromObject is an identity check, and destroyItem only
     * detaches the view, keeping it in the list for reuse.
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
